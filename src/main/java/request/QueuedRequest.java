/*
 * Holds a queued request's response; RequestQueue.add sets its onFinished.
 */
package request;

public final class QueuedRequest {
    public RequestResponse response;
    public Runnable onFinished;
}
