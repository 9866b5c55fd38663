package activity;

import functional.ValueConsumer;

import java.util.ArrayList;

/** Something with a lifecycle, such as an activity or a fragment. */
public interface ComponentHost {
    Lifecycle getLifecycle();

    /** Tells its observers each state that the host moves to. */
    final class Lifecycle {
        public static final int CREATED = 1;
        public static final int DESTROYED = 2;
        public int state;
        public final ArrayList<ValueConsumer> observers = new ArrayList<>();

        // A new observer hears the current state at once.
        public final void a(ValueConsumer observer) {
            observers.add(observer);
            observer.accept(state);
        }

        public final void moveTo(int state) {
            this.state = state;
            for (ValueConsumer observer : observers) {
                observer.accept(state);
            }
        }
    }
}
