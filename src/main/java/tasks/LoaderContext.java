package tasks;

import loading.LockedBuffer;
import loading.TaskLoader;

/** A loader with the buffer that it fills. */
public final class LoaderContext {
    public final TaskLoader loader;
    public final LockedBuffer buffer;

    public LoaderContext(TaskLoader loader, LockedBuffer buffer) {
        this.loader = loader;
        this.buffer = buffer;
    }
}
