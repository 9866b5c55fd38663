package rtspevents;

import collect.FrozenList;

/** Hears an RTSP session's errors and the start of its playback; the caller implements it. */
public interface SessionListener {
    void onError(String message, Throwable cause);

    void onPlaybackStarted(long startTimeUs, FrozenList trackTimings);
}
