package player;

/** Names a listener that an event was meant for. */
public final class ListenerToken {
}
