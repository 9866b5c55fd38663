package player;

/** A decoder's counters at one time. */
public final class CounterSnapshot {
}
