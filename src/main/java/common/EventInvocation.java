package common;

import analytics.EventSnapshot;

/** An analytics event with the values that it reports. */
public final class EventInvocation {
    public final EventSnapshot time;
    public final Object value;
    public final int kind;

    public EventInvocation(EventSnapshot time, Object value, int kind) {
        this.time = time;
        this.value = value;
        this.kind = kind;
    }
}
