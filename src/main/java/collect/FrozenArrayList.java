/*
 * Backs a FrozenList with the array it is given; get and size read that array directly.
 */
package collect;

public final class FrozenArrayList<E> extends FrozenList<E> {
    /**
     * Shared empty list, which FrozenMultimap returns for a missing key.
     */
    public static final FrozenArrayList EMPTY = new FrozenArrayList(new Object[0]);
    public final Object[] items;

    public FrozenArrayList(Object[] items) {
        this.items = items;
    }

    @Override
    public final E get(int index) {
        return (E) items[index];
    }

    @Override
    public final int size() {
        return items.length;
    }
}
