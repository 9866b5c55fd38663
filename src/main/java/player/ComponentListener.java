package player;

/** Listens to the player's components for it. */
public final class ComponentListener {
    public final PlayerCore player;

    public ComponentListener(PlayerCore player) {
        this.player = player;
    }
}
