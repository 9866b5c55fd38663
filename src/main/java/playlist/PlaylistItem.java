package playlist;

import android.net.Uri;

/** One playlist of a tracker, by its URI. */
public final class PlaylistItem {
    public final Uri uri;

    public PlaylistItem(Uri uri) {
        this.uri = uri;
    }
}
