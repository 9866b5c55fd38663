package playlist;

import media.GeneralHolder;

/** Reloads playlists of the tracker that its holder holds as primary. */
public final class PlaylistLoader {
    public final GeneralHolder holder;

    public PlaylistLoader(GeneralHolder holder) {
        this.holder = holder;
    }
}
