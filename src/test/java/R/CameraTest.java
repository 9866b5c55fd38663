package R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import camera.SurfaceRequest;
import camera.TransformationInfo;

import dualprocessing.DualGlRenderer;
import dualprocessing.DualSurfaceProcessor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // What the platform does when the camera has queued a frame.
    private static void frameQueued(SurfaceTexture texture) throws Exception {
        Method post = SurfaceTexture.class.getDeclaredMethod("postEventFromNative", WeakReference.class);
        post.setAccessible(true);
        post.invoke(null, new WeakReference<>(texture));
        idle();
    }

    @Test
    public void inputSurfaceDrawsToOutputsUntilReleased() throws Exception {
        GlRenderer renderer = new GlRenderer();
        renderer.init();
        SurfaceProcessor processor = new SurfaceProcessor(glHandler, renderer);
        Surface outputSurface = new Surface(new SurfaceTexture(7));
        SurfaceOutput output = new SurfaceOutput(outputSurface);
        new TaskRunnable(0, processor, output).run();
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480), true);
        TransformationInfo info = new TransformationInfo();
        request.transformationInfo = info;

        new TaskRunnable(1, processor, request).run();
        idle();
        assertEquals(1, processor.inputSurfaceCount);
        assertNotNull(request.surface);
        assertSame(info, processor.transformationInfo);
        frameQueued(((SurfaceFrameCallback) request.releaseCallback).texture);
        assertEquals(outputSurface, renderer.drawnTo.get(0));

        output.requestClose();
        idle();
        assertTrue(processor.outputSurfaces.isEmpty());
        assertTrue(renderer.outputSurfaces.isEmpty());

        processor.release();
        assertTrue(renderer.initialized);
        request.surfaceReleased();
        idle();
        assertNull(request.transformationListener);
        assertNull(request.transformationExecutor);
        assertEquals(0, processor.inputSurfaceCount);
        assertFalse(renderer.initialized);
    }

    @Test
    public void dualProcessorKeepsATexturePerCamera() throws Exception {
        DualGlRenderer renderer = new DualGlRenderer();
        renderer.init();
        DualSurfaceProcessor processor = new DualSurfaceProcessor(glHandler, renderer);
        SurfaceRequest primary = new SurfaceRequest(new Size(640, 480), true);
        SurfaceRequest secondary = new SurfaceRequest(new Size(320, 240), false);
        SurfaceOutput output = new SurfaceOutput(new Surface(new SurfaceTexture(7)));

        new TaskRunnable(3, processor, primary).run();
        new TaskRunnable(3, processor, secondary).run();
        new TaskRunnable(4, processor, output).run();
        assertEquals(2, processor.inputSurfaceCount);
        assertNotSame(processor.primaryTexture, processor.secondaryTexture);
        assertEquals(1, processor.outputSurfaces.size());
        frameQueued(processor.primaryTexture);
        assertTrue(renderer.drawnTo.isEmpty());
        frameQueued(processor.secondaryTexture);
        assertEquals(output.surface, renderer.drawnTo.get(0));

        primary.surfaceReleased();
        idle();
        assertEquals(1, processor.inputSurfaceCount);
    }

    @Test
    public void inputNeedsAnInitializedRendererOnItsThread() throws Exception {
        GlRenderer renderer = new GlRenderer();
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480), true);
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(1, new SurfaceProcessor(glHandler, renderer), request).run());
        Thread other = new Thread(renderer::init);
        other.start();
        other.join();
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(1, new SurfaceProcessor(glHandler, renderer), request).run());
    }
}
