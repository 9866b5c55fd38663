/*
 * Keeps an RTSP session alive by sending OPTIONS with the session id and URI, then posting itself
 * again after intervalMs. Once run, it repeats until it is removed from its handler.
 */
package rtsp;

import collect.FrozenMap;

import messaging.MessageSender;

import android.os.Handler;
import android.os.Looper;

/** Sends OPTIONS at each interval so that the server keeps the session. */
public final class KeepAliveTask implements Runnable {
    public final RtspSession session;
    public final long intervalMs;
    /**
     * Bound to the looper of the thread that builds the task, so that thread must have a looper.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public boolean running;

    public KeepAliveTask(RtspSession session, long intervalMs) {
        this.session = session;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void run() {
        MessageSender sender = session.messageSender;
        // Method code 4 is OPTIONS, sent with no headers beyond those the sender adds.
        sender.send(sender.buildRequest(4, session.sessionId, FrozenMap.create(0, new Object[0], null), session.uri));
        handler.postDelayed(this, intervalMs);
    }
}
