package camera;

import R.SurfaceOutput;

/** An output's request to be closed. */
public final class OutputSurfaceEvent {
    public final SurfaceOutput output;

    public OutputSurfaceEvent(SurfaceOutput output) {
        this.output = output;
    }
}
