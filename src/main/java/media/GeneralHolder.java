package media;

import rtsp.RtspHeaders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds a value for its users (primary), and builds RTSP headers: each name, in its standard
 * spelling, with its values in the order they came.
 */
public final class GeneralHolder {
    public final int kind;
    public Object primary;
    public final LinkedHashMap<String, ArrayList<String>> headers = new LinkedHashMap<>();

    public GeneralHolder(int kind) {
        this.kind = kind;
    }

    // The headers that every request and reply of a session carries.
    public GeneralHolder(String userAgent, String sessionId, int cseq) {
        this(11);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public final void add(String name, String value) {
        headers.computeIfAbsent(RtspHeaders.normalizeName(name.trim()), key -> new ArrayList<>()).add(value.trim());
    }

    // Each line is "Name: value".
    public final void addAllLines(List lines) {
        for (Object line : lines) {
            String[] parts = ((String) line).split(":", 2);
            add(parts[0], parts[1]);
        }
    }
}
