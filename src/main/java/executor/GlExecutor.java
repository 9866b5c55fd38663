package executor;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each task on the GL thread, through that thread's handler. */
public final class GlExecutor implements Executor {
    public final Handler handler;

    public GlExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
