/*
 * Parses an RTP-Info header value into one Timing per comma-separated entry. Each entry's
 * semicolon-separated name=value parameters go into a map, and its url is resolved against the
 * session URI.
 */
package rtsp;

import collect.FrozenArrayList;
import collect.FrozenListBuilder;

import core.MalformedDataException;

import android.net.Uri;

import java.util.HashMap;

/** Reads an RTP-Info header: for each track, its URL, first sequence number and RTP time. */
public final class RtpInfoParser {
    public static FrozenArrayList parse(Uri sessionUri, String value) {
        FrozenListBuilder timings = new FrozenListBuilder(2);
        // For example, "url=track1;seq=45;rtptime=900" gives a Timing for the session URI plus
        // track1, with sequence number 45 and RTP time 900.
        for (String entry : value.split(",")) {
            HashMap<String, String> parameters = new HashMap<>();
            for (String parameter : entry.split(";")) {
                // Only the first = splits, so a value may hold more = signs; a parameter without =
                // gets an empty value.
                String[] pair = parameter.trim().split("=", 2);
                parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            String url = parameters.get("url");
            // Every entry needs a url; one entry without it fails the whole header.
            if (url == null) {
                throw MalformedDataException.create("RTP-Info entry without url: " + entry, null);
            }
            // -1 where the server left a value out.
            timings.add(new Timing(RtspMessages.resolve(sessionUri, url), Integer.parseInt(parameters.getOrDefault("seq", "-1")),
                    Long.parseLong(parameters.getOrDefault("rtptime", "-1"))));
        }
        return timings.build();
    }

    public static final class Timing {
        public final Uri uri;
        public final int sequenceNumber;
        public final long rtpTimestamp;

        public Timing(Uri uri, int sequenceNumber, long rtpTimestamp) {
            this.uri = uri;
            this.sequenceNumber = sequenceNumber;
            this.rtpTimestamp = rtpTimestamp;
        }
    }
}
