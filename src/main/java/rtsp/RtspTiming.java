package rtsp;

import core.MalformedDataException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Range of a PLAY answer, "npt=start-[end]"; the start is in ms. */
public final class RtspTiming {
    public static final RtspTiming DEFAULT = new RtspTiming(0);
    private static final Pattern NPT_RANGE = Pattern.compile("npt=(now|[\\d.]+)-([\\d.]+)?");
    public final long startTime;

    public RtspTiming(long startTime) {
        this.startTime = startTime;
    }

    // "now" is live playback, taken to start at 0.
    public static RtspTiming parse(String value) {
        Matcher matcher = NPT_RANGE.matcher(value);
        if (!matcher.matches()) {
            throw MalformedDataException.create("Unsupported range: " + value, null);
        }
        String start = matcher.group(1);
        return new RtspTiming(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
    }
}
