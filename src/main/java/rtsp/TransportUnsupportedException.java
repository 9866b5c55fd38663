package rtsp;

import rtspevents.RtspPlaybackException;

/** The server refused the transport of a SETUP; another transport may work. */
public final class TransportUnsupportedException extends RtspPlaybackException {
    public TransportUnsupportedException(String message) {
        super(message);
    }
}
