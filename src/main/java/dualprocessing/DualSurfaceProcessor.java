package dualprocessing;

import R.SurfaceProcessor;

import android.graphics.SurfaceTexture;
import android.os.Handler;

/** A processor with a primary and a secondary camera input; a secondary frame draws both. */
public final class DualSurfaceProcessor extends SurfaceProcessor<DualGlRenderer> {
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualSurfaceProcessor(Handler glHandler, DualGlRenderer renderer) {
        super(glHandler, renderer);
    }
}
