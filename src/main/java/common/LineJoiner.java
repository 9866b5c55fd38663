/*
 * Joins lines with its separator between each pair, never before the first or after the last.
 */
package common;

import java.util.List;

public final class LineJoiner {
    public final String separator;

    public LineJoiner(String separator) {
        this.separator = separator;
    }

    public final String join(List lines) {
        return String.join(separator, lines);
    }
}
