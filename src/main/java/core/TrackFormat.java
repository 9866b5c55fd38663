package core;

/** The format of a track. */
public final class TrackFormat {
}
