package analytics;

import source.PeriodKey;

import android.os.SystemClock;

import java.util.ArrayList;

/** Sends the player's analytics events, stamped with their time and period, to its listeners. */
public final class AnalyticsCollector {
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final PeriodTracker periodTracker = new PeriodTracker();

    public final void sendEvent(EventSnapshot time, int event, Object value) {
        for (Listener listener : listeners) {
            listener.onEvent(time, event, value);
        }
    }

    // An event that belongs to no one period.
    public final EventSnapshot currentEventTime() {
        return eventTimeFor(null);
    }

    public final EventSnapshot eventTimeFor(PeriodKey period) {
        return new EventSnapshot(SystemClock.elapsedRealtime(), period);
    }

    public interface Listener {
        void onEvent(EventSnapshot time, int event, Object value);
    }

    /** The period that the renderers read from now. */
    public static final class PeriodTracker {
        public PeriodKey readingPeriod;
    }
}
