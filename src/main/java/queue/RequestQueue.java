package queue;

import R.TaskRunnable;

import request.QueuedRequest;
import request.RequestResponse;

import java.util.HashMap;
import java.util.HashSet;

/** Requests in flight, finished requests waiting for their responses, and done responses by key. */
public final class RequestQueue {
    public final HashSet active = new HashSet();
    public final HashSet finished = new HashSet();
    public final HashMap byKey = new HashMap();

    // The request moves to finished once its response is attached.
    public final synchronized void add(QueuedRequest request) {
        active.add(request);
        request.onFinished = new TaskRunnable(25, this, request);
    }

    // A request whose response is not done yet stays, to be processed again.
    public final synchronized void process(QueuedRequest request) {
        RequestResponse response = request.response;
        if (response == null || response.handle == null || !response.handle.state.isDone()) {
            return;
        }
        finished.remove(request);
        if (response.key() != null) {
            byKey.put(response.key(), response);
        }
    }
}
