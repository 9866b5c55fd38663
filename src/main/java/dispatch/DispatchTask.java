/*
 * Serves as a consumer that stores each TransformationInfo it receives in its target
 * SurfaceProcessor, replacing the previous one; accept reads neither kind nor argument.
 */
package dispatch;

import R.SurfaceProcessor;

import camera.TransformationInfo;

import functional.ValueConsumer;

/** A request's transformation listener (kind 11): the processor keeps the latest info. */
public final class DispatchTask implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A target that is not a SurfaceProcessor, or a value that is not a TransformationInfo, throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        ((SurfaceProcessor) target).transformationInfo = (TransformationInfo) value;
    }
}
