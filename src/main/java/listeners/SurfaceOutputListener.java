package listeners;

import R.SurfaceOutput;
import R.SurfaceProcessor;

import functional.ValueConsumer;

import android.view.Surface;

/**
 * Closes an output when it asks to be closed. Kind 1 serves a single and kind 2 a dual processor;
 * both keep their outputs alike.
 */
public final class SurfaceOutputListener implements ValueConsumer {
    public final int kind;
    public final SurfaceProcessor processor;
    public final SurfaceOutput output;

    public SurfaceOutputListener(int kind, SurfaceProcessor processor, SurfaceOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public final void accept(Object event) {
        Surface surface = (Surface) processor.outputSurfaces.remove(output);
        processor.renderer.unregisterOutputSurface(surface);
    }
}
