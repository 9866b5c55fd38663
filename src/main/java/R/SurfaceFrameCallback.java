/*
 * Tears down one camera input surface once its request delivers a result. It clears the request's
 * transformation listener and executor under the request lock, detaches and releases the
 * SurfaceTexture and Surface, then lowers the owning processor's inputSurfaceCount and calls
 * releaseIfIdle. TaskRunnable kind 1 builds it and raises that count.
 */
package R;

import camera.SurfaceRequest;
import camera.SurfaceResult;

import functional.ValueConsumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceFrameCallback implements ValueConsumer {
    public final SurfaceProcessor owner;
    public final SurfaceRequest entry;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceFrameCallback(SurfaceProcessor owner, SurfaceRequest entry, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.entry = entry;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceProcessor surfaceProvider = this.owner;
        SurfaceRequest frame = this.entry;
        SurfaceTexture surfaceTexture = this.texture;
        Surface surface = this.surface;
        SurfaceResult result = (SurfaceResult) obj;

        synchronized (frame.lock) {
            frame.transformationListener = null;
            frame.transformationExecutor = null;
        }

        // The frame listener is removed before release, so the processor gets no more frame
        // callbacks for this texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();

        surfaceProvider.inputSurfaceCount = surfaceProvider.inputSurfaceCount - 1;
        surfaceProvider.releaseIfIdle();
    }
}
