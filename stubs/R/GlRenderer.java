package R;

import android.view.Surface;

import java.util.ArrayList;

/**
 * Stand-in for the GL renderer: there is no GL here, so it keeps its outputs and records each
 * surface that a frame is drawn to.
 */
public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public int textureId = 1;
    public final ArrayList<Surface> outputSurfaces = new ArrayList<>();
    public final ArrayList<Surface> drawnTo = new ArrayList<>();

    // The thread that calls this is the GL thread from then on.
    public void init() {
        initialized = true;
        glThread = Thread.currentThread();
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(Surface surface) {
        outputSurfaces.remove(surface);
    }

    public void drawFrame() {
        drawnTo.addAll(outputSurfaces);
    }

    public void release() {
        initialized = false;
        outputSurfaces.clear();
    }
}
