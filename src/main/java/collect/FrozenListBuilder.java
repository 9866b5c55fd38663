/*
 * Collects items in an ArrayList, then copies them into a FrozenArrayList; capacity only presizes
 * the list and does not cap it.
 */
package collect;

import java.util.ArrayList;

public final class FrozenListBuilder {
    public final ArrayList items;

    public FrozenListBuilder(int capacity) {
        this.items = new ArrayList(capacity);
    }

    public final void add(Object item) {
        items.add(item);
    }

    public final FrozenArrayList build() {
        return new FrozenArrayList(items.toArray());
    }
}
