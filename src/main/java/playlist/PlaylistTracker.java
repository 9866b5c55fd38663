package playlist;

import java.util.HashMap;

/** Keeps a bundle per playlist URI. */
public final class PlaylistTracker {
    // A tracker that keeps its own bundles is its own parent.
    public PlaylistTracker parent = this;
    public final HashMap bundles = new HashMap();
}
