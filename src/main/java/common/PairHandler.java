package common;

import functional.ValueConsumer;

import rtsp.RtspMessages;
import rtsp.RtspSession;

import java.util.List;

/**
 * A pair chosen by kind: an RTSP session's message handler (second is the session), a parsed
 * DESCRIBE answer (first the headers, second the tracks' controls), or a value to compute from
 * (second).
 */
public final class PairHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public static void forward(Object target, Object value) {
        ((ValueConsumer) target).accept(value);
    }

    // The tracks are set up one at a time, starting with the first.
    public final void onDescribeResponse(PairHandler describe) {
        RtspSession session = (RtspSession) second;
        session.state = 0;
        for (Object control : (List) describe.second) {
            session.pendingTracks.add(RtspMessages.resolve(session.uri, (String) control));
        }
        if (session.pendingTracks.isEmpty()) {
            session.sessionInfoListener.onError("No playable track.", null);
            return;
        }
        session.setupNextTrack();
    }

    // A seek pauses first; it plays from the new position once the pause is answered.
    public final void onPauseResponse() {
        RtspSession session = (RtspSession) second;
        if (session.pendingSeekPosition != -9223372036854775807L) {
            session.play(session.pendingSeekPosition);
        }
    }
}
