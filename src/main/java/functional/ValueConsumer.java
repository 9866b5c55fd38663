package functional;

/** Takes one value: the callbacks and listeners of this project. */
public interface ValueConsumer {
    void accept(Object value);
}
