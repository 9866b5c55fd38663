package rtsp;

import auth.Credentials;

import collect.FrozenList;
import collect.FrozenMap;

import messaging.MessageSender;

import rtspevents.RtspPlaybackException;
import rtspevents.SessionListener;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Locale;

/** One RTSP session with a server, as the handling of its messages moves it on. */
public final class RtspSession {
    public Uri uri;
    public Credentials credentials;
    public AuthInfo authInfo;
    public boolean authAttempted;
    public String sessionId;
    public long sessionTimeoutMs = 60000;
    // -1 until a DESCRIBE is answered, then 0; 1 once set up, 2 playing.
    public int state = -1;
    // In ms; unset while no seek waits for its PAUSE to be answered.
    public long pendingSeekPosition = -9223372036854775807L;
    public KeepAliveTask keepAlive;
    public final SparseArray pendingRequests = new SparseArray();
    public final ArrayDeque<Uri> pendingTracks = new ArrayDeque<>();
    public final MessageSender messageSender = new MessageSender();
    public final String userAgent;
    public final String transport;
    public final SessionListener sessionInfoListener;
    public final SessionListener playbackListener;
    public final MessageChannel messageChannel;

    public RtspSession(Uri uri, String userAgent, String transport, SessionListener sessionInfoListener,
            SessionListener playbackListener, MessageChannel messageChannel) {
        this.uri = uri;
        this.credentials = RtspMessages.parseUserInfo(uri);
        this.userAgent = userAgent;
        this.transport = transport;
        this.sessionInfoListener = sessionInfoListener;
        this.playbackListener = playbackListener;
        this.messageChannel = messageChannel;
        messageSender.second = this;
    }

    // Once every track is set up, playback starts from the beginning.
    public final void setupNextTrack() {
        Uri track = pendingTracks.poll();
        if (track == null) {
            play(0);
            return;
        }
        messageSender.send(messageSender.buildRequest(10, sessionId, FrozenMap.create(1, new Object[]{"Transport", transport}, null), track));
    }

    public final void play(long positionMs) {
        String range = String.format(Locale.US, "npt=%.3f-", positionMs / 1000.0);
        messageSender.send(messageSender.buildRequest(6, sessionId, FrozenMap.create(1, new Object[]{"Range", range}, null), uri));
    }

    public static void dispatchError(RtspSession session, RtspPlaybackException error) {
        session.sessionInfoListener.onError(error.getMessage(), error);
    }

    /** Writes a message's lines to the server; the caller implements it. */
    public interface MessageChannel {
        void send(FrozenList lines);
    }

    /** What a 401 answer asks for: scheme 1 is Basic, 2 Digest. */
    public static final class AuthInfo {
        public final int authScheme;
        public final String realm;
        public final String nonce;

        public AuthInfo(int authScheme, String realm, String nonce) {
            this.authScheme = authScheme;
            this.realm = realm;
            this.nonce = nonce;
        }
    }
}
