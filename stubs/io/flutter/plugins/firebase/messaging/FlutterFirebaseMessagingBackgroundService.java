package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Stand-in for the Firebase messaging background service of Flutter, which no registry serves. */
public final class FlutterFirebaseMessagingBackgroundService {
    // The messages that wait for the background handler.
    public static final List<Intent> queue = Collections.synchronizedList(new ArrayList<>());

    public static void a(Intent intent, CountDownLatch latch) {
        queue.add(intent);
        latch.countDown();
    }
}
