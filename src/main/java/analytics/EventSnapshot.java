package analytics;

import source.PeriodKey;

/** When an event happened, and in which period. */
public final class EventSnapshot {
    public final long realtimeMs;
    public final PeriodKey period;

    public EventSnapshot(long realtimeMs, PeriodKey period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
