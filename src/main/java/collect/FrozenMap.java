package collect;

import java.util.Arrays;

/** A map that cannot change once made; its keys keep their order. */
public final class FrozenMap {
    public final Object[] keysAndValues;

    private FrozenMap(Object[] keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    // keysAndValues holds size keys, each followed by its value; the third argument is not used.
    public static FrozenMap create(int size, Object[] keysAndValues, Object unused) {
        return new FrozenMap(Arrays.copyOf(keysAndValues, size * 2));
    }

    public final Object get(Object key) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i].equals(key)) {
                return keysAndValues[i + 1];
            }
        }
        return null;
    }

    public final KeySet keySet() {
        return new KeySet();
    }

    public final class KeySet {
        public final FrozenListIterator keyIterator() {
            return new FrozenListIterator(keysAndValues, 2);
        }
    }
}
