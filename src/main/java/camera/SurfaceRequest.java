package camera;

import functional.ValueConsumer;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** The camera's request for an input surface of one resolution. */
public final class SurfaceRequest {
    public final Object lock = new Object();
    public final Size resolution;
    public final boolean isPrimary;
    public ValueConsumer transformationListener;
    public Executor transformationExecutor;
    public TransformationInfo transformationInfo;
    public Surface surface;
    public Executor releaseExecutor;
    public ValueConsumer releaseCallback;

    public SurfaceRequest(Size resolution, boolean isPrimary) {
        this.resolution = resolution;
        this.isPrimary = isPrimary;
    }

    public final void provideSurface(Surface surface, Executor executor, ValueConsumer releaseCallback) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaseCallback = releaseCallback;
    }

    // The camera calls this once it no longer draws into the surface.
    public final void surfaceReleased() {
        releaseExecutor.execute(() -> releaseCallback.accept(new SurfaceResult()));
    }
}
