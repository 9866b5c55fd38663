package util;

import functional.ValueConsumer;

/** Hands each value to the consumer that it wraps. */
public final class ForwardingConsumer implements ValueConsumer {
    public final ValueConsumer consumer;

    public ForwardingConsumer(ValueConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        consumer.accept(value);
    }
}
