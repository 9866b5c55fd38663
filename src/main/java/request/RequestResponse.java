package request;

import results.ResultHandle;

/** A response to a queued request; done responses with a key are kept under it. */
public final class RequestResponse {
    public final Object key;
    public final ResultHandle handle;
    public final Runnable onStart;

    public RequestResponse(Object key, ResultHandle handle, Runnable onStart) {
        this.key = key;
        this.handle = handle;
        this.onStart = onStart;
    }

    public final Object key() {
        return key;
    }
}
