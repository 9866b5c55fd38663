/*
 * Runs as a task that passes its stored TransformationInfo to its listener, so the caller picks
 * the thread by handing the task to an executor.
 */
package camera;

import functional.ValueConsumer;

/** Gives transformation info to its listener, on the listener's executor. */
public final class TransformationDispatch implements Runnable {
    public final ValueConsumer listener;
    public final TransformationInfo info;
    /**
     * Stored only; run does not read it.
     */
    public final int kind;

    public TransformationDispatch(ValueConsumer listener, TransformationInfo info, int kind) {
        this.listener = listener;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.accept(info);
    }
}
