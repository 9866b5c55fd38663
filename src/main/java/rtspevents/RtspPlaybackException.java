package rtspevents;

import java.io.IOException;

/** An RTSP session that cannot go on playing. */
public class RtspPlaybackException extends IOException {
    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
