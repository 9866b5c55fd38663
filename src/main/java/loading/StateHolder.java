package loading;

import common.PairHandler;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the value last computed from a handler. */
public final class StateHolder {
    public final AtomicReference result = new AtomicReference();
    public Object fallback;

    // A handler without a value gives the fallback.
    public final Object compute(PairHandler handler, Object fallback, int attempt) {
        return handler.second != null ? handler.second : fallback;
    }
}
