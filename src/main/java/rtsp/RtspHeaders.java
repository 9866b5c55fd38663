package rtsp;

import collect.FrozenList;
import collect.FrozenMap;
import collect.FrozenMultimap;

import media.GeneralHolder;

import java.util.ArrayList;
import java.util.Map;

/** The headers of an RTSP message, keyed by their standard spelling. */
public final class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Location", "Public", "Range", "RTP-Info",
            "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final FrozenMultimap values;

    public RtspHeaders(GeneralHolder builder) {
        Object[] keysAndValues = new Object[builder.headers.size() * 2];
        int i = 0;
        for (Map.Entry<String, ArrayList<String>> entry : builder.headers.entrySet()) {
            keysAndValues[i++] = entry.getKey();
            keysAndValues[i++] = FrozenList.copyOf(entry.getValue());
        }
        values = new FrozenMultimap(FrozenMap.create(builder.headers.size(), keysAndValues, null));
    }

    // The first value, or null.
    public final String get(String name) {
        FrozenList list = values.get(normalizeName(name));
        return list.isEmpty() ? null : (String) list.get(0);
    }

    // Header names are case-insensitive; other names than those used here stay as they are.
    public static String normalizeName(String name) {
        for (String standard : NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
