package player;

import analytics.AnalyticsCollector;

import core.TrackFormat;
import core.VideoDimensions;

import functional.ValueConsumer;

import java.util.ArrayList;

/** The player's state that its components report to. */
public final class PlayerCore {
    public ValueConsumer eventTarget;
    public VideoDimensions videoSize;
    public TrackFormat videoFormat;
    public final AnalyticsCollector analytics = new AnalyticsCollector();
    public final Listeners listeners = new Listeners();

    /** The app's player listeners; each hears every event by its code. */
    public static final class Listeners {
        public final ArrayList<Listener> list = new ArrayList<>();

        public final void sendEvent(int event, Object value) {
            for (Listener listener : list) {
                listener.onEvent(event, value);
            }
        }
    }

    public interface Listener {
        void onEvent(int event, Object value);
    }
}
