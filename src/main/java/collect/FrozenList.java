/*
 * Base of the frozen lists; copyOf returns a FrozenList argument as it is and copies any other
 * collection into a FrozenArrayList.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

/** A list that cannot change once made. */
public abstract class FrozenList<E> extends AbstractList<E> {
    /**
     * Empty, so hasNext is false at once and its step never matters.
     */
    public static final FrozenListIterator EMPTY_ITERATOR = new FrozenListIterator(new Object[0], 1);

    public static FrozenList copyOf(Collection values) {
        return values instanceof FrozenList ? (FrozenList) values : new FrozenArrayList(values.toArray());
    }
}
