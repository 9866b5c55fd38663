package gl;

/** GL calls are only valid on an initialized renderer, on the thread that owns its context. */
public final class GlChecks {
    public static void checkInitialized(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException("Renderer initialized: " + actual);
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
