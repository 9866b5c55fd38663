package R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import collect.FrozenList;
import collect.FrozenMap;

import common.PairHandler;

import messaging.MessageSender;

import rtsp.RtpInfoParser;
import rtsp.RtspSession;
import rtsp.TransportUnsupportedException;

import rtspevents.SessionListener;

import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspTest {
    private final ArrayList<FrozenList> sent = new ArrayList<>();
    private final ArrayList<Throwable> errors = new ArrayList<>();
    private final ArrayList<String> errorMessages = new ArrayList<>();
    private long startTimeUs = -1;
    private FrozenList timings;
    private final SessionListener listener = new SessionListener() {
        public void onError(String message, Throwable cause) {
            errorMessages.add(message);
            errors.add(cause);
        }

        public void onPlaybackStarted(long startUs, FrozenList trackTimings) {
            startTimeUs = startUs;
            timings = trackTimings;
        }
    };
    private RtspSession session;

    private void start(String uri, int method, String... extraHeaders) {
        session = new RtspSession(Uri.parse(uri), "agent", "RTP/AVP;unicast;client_port=5000-5001", listener, listener, sent::add);
        MessageSender sender = session.messageSender;
        sender.send(sender.buildRequest(method, null, FrozenMap.create(extraHeaders.length / 2, extraHeaders, null), session.uri));
    }

    private void receive(String... lines) {
        new TaskRunnable(10, new PairHandler(0, null, session), FrozenList.copyOf(Arrays.asList(lines))).run();
    }

    // A response to the last request sent.
    private void answer(String status, String... headersAndBody) {
        ArrayList<String> lines = new ArrayList<>(Arrays.asList(status, "CSeq: " + (session.messageSender.number - 1)));
        lines.addAll(Arrays.asList(headersAndBody));
        receive(lines.toArray(new String[0]));
    }

    private FrozenList last() {
        return sent.get(sent.size() - 1);
    }

    @Test
    public void handshakeDescribesSetsUpEachTrackAndPlays() {
        start("rtsp://host/stream", 4);
        answer("RTSP/1.0 200 OK", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "");
        assertEquals("DESCRIBE rtsp://host/stream RTSP/1.0", last().get(0));
        assertTrue(last().contains("Accept: application/sdp"));

        answer("RTSP/1.0 200 OK", "Content-Type: application/sdp", "", "v=0", "s=camera", "m=video 0 RTP/AVP 96",
                "a=control:trackID=1", "m=audio 0 RTP/AVP 97", "a=control:rtsp://host/stream/audio");
        assertEquals("SETUP rtsp://host/stream/trackID=1 RTSP/1.0", last().get(0));
        assertTrue(last().contains("Transport: RTP/AVP;unicast;client_port=5000-5001"));

        answer("RTSP/1.0 200 OK", "Session: abc;timeout=30", "Transport: RTP/AVP;unicast", "");
        assertEquals(30000, session.sessionTimeoutMs);
        assertEquals("SETUP rtsp://host/stream/audio RTSP/1.0", last().get(0));
        assertTrue(last().contains("Session: abc"));
        answer("RTSP/1.0 200 OK", "Session: abc;timeout=30", "Transport: RTP/AVP;unicast", "");
        assertEquals("PLAY rtsp://host/stream RTSP/1.0", last().get(0));

        answer("RTSP/1.0 200 OK", "Range: npt=1.5-", "RTP-Info: url=trackID=1;seq=10;rtptime=100, url=rtsp://host/stream/audio;seq=20", "");
        assertEquals(2, session.state);
        assertEquals(1500000, startTimeUs);
        RtpInfoParser.Timing first = (RtpInfoParser.Timing) timings.get(0);
        assertEquals("rtsp://host/stream/trackID=1", first.uri.toString());
        assertEquals(10, first.sequenceNumber);
        assertEquals(20, ((RtpInfoParser.Timing) timings.get(1)).sequenceNumber);
        int before = sent.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(before + 1, sent.size());
        assertEquals("OPTIONS rtsp://host/stream RTSP/1.0", last().get(0));
        assertTrue(last().contains("Session: abc"));

        // A seek waits for its PAUSE to be answered.
        session.pendingSeekPosition = 5000;
        session.messageSender.send(session.messageSender.buildRequest(5, "abc", FrozenMap.create(0, new Object[0], null), session.uri));
        answer("RTSP/1.0 200 OK", "Session: abc", "");
        assertTrue(last().contains("Range: npt=5.000-"));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void authenticationIsRetriedOnceAndRedirectsFollowed() {
        start("rtsp://user:pass@host/stream", 4);
        answer("RTSP/1.0 401 Unauthorized", "WWW-Authenticate: Basic realm=\"r\"", "WWW-Authenticate: Digest realm=\"cam\", nonce=\"42\"", "");
        assertEquals("CSeq: 1", last().get(2));
        // md5(md5("user:cam:pass") + ":42:" + md5("OPTIONS:rtsp://user:pass@host/stream"))
        assertTrue(last().contains("Authorization: Digest username=\"user\", realm=\"cam\", nonce=\"42\", "
                + "uri=\"rtsp://user:pass@host/stream\", response=\"7e4a4400073110fa663c3d7c199c914b\""));
        answer("RTSP/1.0 401 Unauthorized", "WWW-Authenticate: Digest realm=\"cam\", nonce=\"43\"", "");
        assertEquals("OPTIONS 401", errorMessages.get(0));

        start("rtsp://host/stream", 2);
        answer("RTSP/1.0 302 Move Temporarily", "Location: rtsp://other:secret@mirror/live", "");
        assertEquals("other", session.credentials.username);
        assertEquals("DESCRIBE rtsp://other:secret@mirror/live RTSP/1.0", last().get(0));
        answer("RTSP/1.0 301 Move Permanently", "");
        assertEquals("Redirection without new location.", errorMessages.get(1));
    }

    @Test
    public void failuresReachTheSessionListener() {
        start("rtsp://host/stream", 10, "Transport", "RTP/AVP;unicast");
        answer("RTSP/1.0 461 Unsupported Transport", "");
        assertTrue(errors.get(0) instanceof TransportUnsupportedException);

        start("rtsp://host/stream", 2);
        answer("RTSP/1.0 404 Not Found", "");
        assertEquals("DESCRIBE 404", errorMessages.get(1));

        start("rtsp://host/stream", 2);
        answer("RTSP/1.0 200 OK", "", "v=0", "s=no tracks");
        assertEquals("No playable track.", errorMessages.get(2));

        start("rtsp://host/stream", 10, "Transport", "RTP/AVP");
        session.state = 0;
        answer("RTSP/1.0 200 OK", "Transport: RTP/AVP", "");
        assertTrue(errors.get(3).getCause().getMessage().startsWith("Missing mandatory session"));

        start("rtsp://host/stream", 4);
        answer("RTSP/1.0 200 OK", "Public: OPTIONS, SETUP", "");
        assertEquals("DESCRIBE not supported.", errorMessages.get(4));
        int before = sent.size();
        receive("RTSP/1.0 200 OK", "CSeq: 99", "Public: OPTIONS, DESCRIBE", "");
        assertEquals(before, sent.size());
        assertEquals(5, errors.size());
    }

    @Test
    public void serverRequestsAreRefused() {
        start("rtsp://host/stream", 4);
        session.sessionId = "abc";
        receive("GET_PARAMETER rtsp://host/stream RTSP/1.0", "CSeq: 7", "");
        assertEquals(Arrays.asList("RTSP/1.0 405 Method Not Allowed", "User-Agent: agent", "CSeq: 7", "Session: abc", "", ""), last());
        assertEquals(8, session.messageSender.number);
    }
}
