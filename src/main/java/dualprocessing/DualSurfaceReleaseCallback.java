/*
 * Runs once the camera is done with an input surface: it frees that surface's texture and surface,
 * then lowers the owner's input count so that a requested release can go ahead.
 */
package dualprocessing;

import functional.ValueConsumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Release callback for an input surface of DualSurfaceProcessor; it undoes kind 3's setup. */
public final class DualSurfaceReleaseCallback implements ValueConsumer {
    public final DualSurfaceProcessor owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualSurfaceReleaseCallback(DualSurfaceProcessor owner, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object result) {
        // Detaching the listener first keeps frame callbacks from reaching a released texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // The renderer is released only once this count is zero and release was asked for.
        owner.inputSurfaceCount--;
        owner.releaseIfIdle();
    }
}
