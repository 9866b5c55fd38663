package results;

import request.RequestState;

/**
 * A response's progress; it starts PENDING until something sets it DONE.
 */
public final class ResultHandle {
    public RequestState state = RequestState.PENDING;
}
