package R;

import functional.ValueConsumer;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** A consumer's surface, such as a preview's, that a processor draws into. */
public final class SurfaceOutput {
    public final Surface surface;
    public Executor executor;
    public ValueConsumer listener;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    // The listener hears on the executor when the consumer asks to close this output.
    public final Surface getSurface(Executor executor, ValueConsumer listener) {
        this.executor = executor;
        this.listener = listener;
        return surface;
    }

    public final void requestClose() {
        executor.execute(new TaskRunnable(this, new AtomicReference(listener)));
    }
}
