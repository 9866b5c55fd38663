package collect;

/** Keys, each with a FrozenList of its values. */
public final class FrozenMultimap {
    public final FrozenMap map;

    public FrozenMultimap(FrozenMap map) {
        this.map = map;
    }

    public final FrozenList get(Object key) {
        FrozenList values = (FrozenList) map.get(key);
        return values != null ? values : FrozenArrayList.EMPTY;
    }
}
