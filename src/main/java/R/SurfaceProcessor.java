package R;

import camera.TransformationInfo;

import executor.GlExecutor;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.HashMap;

/**
 * Draws the camera's input texture to every registered output surface, on the GL thread. Kinds 0
 * and 1 of TaskRunnable add its outputs and inputs.
 */
public class SurfaceProcessor<T extends GlRenderer> implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler glHandler;
    public final GlExecutor glExecutor;
    public final T renderer;
    public final HashMap outputSurfaces = new HashMap();
    public int inputSurfaceCount;
    public boolean releaseRequested;
    public TransformationInfo transformationInfo;

    public SurfaceProcessor(Handler glHandler, T renderer) {
        this.glHandler = glHandler;
        this.glExecutor = new GlExecutor(glHandler);
        this.renderer = renderer;
    }

    public final void release() {
        releaseRequested = true;
        releaseIfIdle();
    }

    // The renderer stays while an input surface still draws into it.
    public final void releaseIfIdle() {
        if (releaseRequested && inputSurfaceCount == 0) {
            renderer.release();
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
        renderer.drawFrame();
    }
}
