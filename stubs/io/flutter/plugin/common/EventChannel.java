package io.flutter.plugin.common;

/** Stand-in for Flutter's EventChannel, which no registry serves: the types this project uses. */
public final class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }
}
