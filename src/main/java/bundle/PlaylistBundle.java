package bundle;

import R.TaskRunnable;

import android.net.Uri;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** One playlist: its entries, as last read from its URI. */
public final class PlaylistBundle {
    public final Uri uri;
    public final Handler handler;
    public boolean loadPending;
    public List<String> entries = new ArrayList<>();
    public IOException error;

    public PlaylistBundle(Uri uri, Handler handler) {
        this.uri = uri;
        this.handler = handler;
    }

    // A deferred load runs once, however often it is asked for before it runs.
    public final void loadPlaylist(boolean allowDeferred) {
        if (loadPending) {
            return;
        }
        if (allowDeferred) {
            loadPending = true;
            handler.post(new TaskRunnable(6, this, uri));
        } else {
            loadPlaylistNow(uri);
        }
    }

    // Lines that start with # are tags; the others are the entries.
    public final void loadPlaylistNow(Uri uri) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(uri.toString()).openStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            error = e;
            return;
        }
        entries = lines;
        error = null;
    }
}
