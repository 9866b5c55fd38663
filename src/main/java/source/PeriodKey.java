package source;

/** Names one period of the media being played. */
public final class PeriodKey {
}
