package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the Firebase core plugin of Flutter, which no registry serves. */
public final class FlutterFirebaseCorePlugin {
    // Completes the task with the name of the app that it was asked for.
    public static void d(TaskCompletionSource source, String appName) {
        source.setResult(appName);
    }
}
