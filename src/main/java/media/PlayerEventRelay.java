package media;

import player.ComponentListener;

/** Relays a renderer's video events to the player. */
public final class PlayerEventRelay {
    public final ComponentListener componentListener;

    public PlayerEventRelay(ComponentListener componentListener) {
        this.componentListener = componentListener;
    }
}
