package loading;

import java.util.ArrayList;

/** Items waiting for the loader; users hold lock while they touch them. */
public final class LockedBuffer {
    public final Object lock = new Object();
    public final ArrayList items = new ArrayList();

    public final void flush() {
        items.clear();
    }
}
