/*
 * Builds and sends RTSP requests for one session. buildRequest gathers the common headers under
 * the next CSeq, plus any extra headers. It then has authorized add an Authorization header when
 * the session has both auth info and credentials. send files each request under its CSeq, keeps it
 * as the last request, and writes it out line by line. retry rebuilds that last request with a new
 * CSeq and new authorization.
 */
package messaging;

import auth.Credentials;

import collect.FrozenListBuilder;
import collect.FrozenMap;

import media.GeneralHolder;

import rtsp.RtspHeaders;
import rtsp.RtspMessages;
import rtsp.RtspRequest;
import rtsp.RtspSession;

import android.net.Uri;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

/**
 * Sends a session's requests: number is the next CSeq, first the last request sent, second the
 * session. A reply that is built in place holds its status, headers and body in the same fields.
 */
public final class MessageSender {
    public int number;
    public Object first;
    public Object second;

    public final RtspRequest buildRequest(int method, String sessionId, FrozenMap extraHeaders, Uri uri) {
        RtspSession session = (RtspSession) second;
        // number++ gives this request the current number and moves on, so CSeqs rise by one per
        // request: 5, then 6.
        GeneralHolder builder = new GeneralHolder(session.userAgent, sessionId, number++);
        for (Iterator it = extraHeaders.keySet().keyIterator(); it.hasNext(); ) {
            String name = (String) it.next();
            // An extra header whose normalized name matches one already added gets its value
            // appended rather than replacing it.
            builder.add(name, (String) extraHeaders.get(name));
        }
        return authorized(builder, method, uri);
    }

    // The server answers by CSeq, so each request waits under it.
    public final void send(RtspRequest request) {
        RtspSession session = (RtspSession) second;
        // Replies are matched by this number, so a non-numeric CSeq throws NumberFormatException
        // before anything is sent.
        session.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        first = request;
        FrozenListBuilder lines = new FrozenListBuilder(8);
        lines.add(RtspMessages.methodToString(request.method) + " " + request.uri + " RTSP/1.0");
        // Each header name gets one line per value, in the order the values were added.
        for (Iterator it = request.headers.values.map.keySet().keyIterator(); it.hasNext(); ) {
            String name = (String) it.next();
            for (Object value : request.headers.values.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        // The two empty entries end the message after its headers, since RTSP marks the end of the
        // header block with an empty line.
        lines.add("");
        lines.add("");
        session.messageChannel.send(lines.build());
    }

    // The last request again, under a new CSeq and with the authorization that a 401 asked for.
    public final void retry() {
        RtspRequest last = (RtspRequest) first;
        GeneralHolder builder = new GeneralHolder(11);
        for (Iterator it = last.headers.values.map.keySet().keyIterator(); it.hasNext(); ) {
            String name = (String) it.next();
            // The old CSeq and Authorization are dropped so that the retry carries a new number
            // and credentials from the latest auth info.
            if (name.equals("CSeq") || name.equals("Authorization")) {
                continue;
            }
            for (Object value : last.headers.values.get(name)) {
                builder.add(name, (String) value);
            }
        }
        builder.add("CSeq", String.valueOf(number++));
        // send files the rebuilt request under its new CSeq and makes it the new last request.
        send(authorized(builder, last.method, last.uri));
    }

    private RtspRequest authorized(GeneralHolder builder, int method, Uri uri) {
        RtspSession session = (RtspSession) second;
        RtspSession.AuthInfo auth = session.authInfo;
        Credentials credentials = session.credentials;
        // Without both auth info and credentials, the request goes out with no Authorization
        // header.
        if (auth != null && credentials != null) {
            // Scheme 1 is Basic, the base64 of username:password, so alice:pw becomes
            // YWxpY2U6cHc=; any other scheme value gets a Digest header.
            if (auth.authScheme == 1) {
                String userPassword = credentials.username + ":" + credentials.password;
                builder.add("Authorization", "Basic " + Base64.encodeToString(userPassword.getBytes(), Base64.NO_WRAP));
            } else {
                // The response is the MD5 of HA1:nonce:HA2, where HA1 hashes user:realm:password
                // and HA2 hashes method:uri.
                String response = md5(md5(credentials.username + ":" + auth.realm + ":" + credentials.password) + ":" + auth.nonce
                        + ":" + md5(RtspMessages.methodToString(method) + ":" + uri));
                builder.add("Authorization", String.format("Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                        credentials.username, auth.realm, auth.nonce, uri, response));
            }
        }
        return new RtspRequest(uri, method, new RtspHeaders(builder));
    }

    private static String md5(String text) {
        try {
            // Signum 1 reads the digest bytes as unsigned, and %032x keeps leading zeros, so every
            // result is 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
