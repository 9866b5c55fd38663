package collect;

import java.util.Iterator;

/** Reads every step-th item of an array: step 2 reads the keys of a key-value array. */
public final class FrozenListIterator implements Iterator {
    public final Object[] items;
    public final int step;
    public int index;

    public FrozenListIterator(Object[] items, int step) {
        this.items = items;
        this.step = step;
    }

    @Override
    public final boolean hasNext() {
        return index < items.length;
    }

    @Override
    public final Object next() {
        Object item = items[index];
        index += step;
        return item;
    }
}
