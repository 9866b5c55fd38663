package request;

/**
 * RequestQueue.process acts on a request only once its handle is DONE.
 */
public enum RequestState {
    PENDING,
    DONE;

    public final boolean isDone() {
        return this == DONE;
    }
}
