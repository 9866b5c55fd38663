package rtsp;

import core.MalformedDataException;

import java.util.ArrayList;
import java.util.List;

/** Reads the control attribute of each media section of a session description. */
public final class SdpParser {
    public static List parse(String body) {
        ArrayList controls = new ArrayList();
        boolean inMedia = false;
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!line.matches("[a-z]=.*")) {
                throw MalformedDataException.create("Malformed SDP line: " + line, null);
            }
            inMedia |= line.startsWith("m=");
            if (inMedia && line.startsWith("a=control:")) {
                controls.add(line.substring("a=control:".length()));
            }
        }
        return controls;
    }
}
