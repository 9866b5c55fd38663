/*
 * Holds a mutable HashSet, so a value added twice is kept only once.
 */
package holder;

import java.util.HashSet;

public final class ValueSetHolder {
    public final HashSet values = new HashSet();
}
