package jobs;

import R.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks on an executor one after another, in the order they came. */
public final class SerialRunner implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        queue.add(new TaskRunnable(17, this, runnable));
        if (active == null) {
            scheduleNext();
        }
    }

    // Each task calls this when it ends, so the next one starts only then.
    public final synchronized void scheduleNext() {
        active = queue.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
