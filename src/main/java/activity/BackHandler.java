package activity;

/** Handles back presses for the host that it is bound to. */
public final class BackHandler {
    public ComponentHost host;
}
