package io.flutter.plugin.common;

/** Stand-in for Flutter's MethodChannel, which no registry serves: the reply this project sends. */
public final class MethodChannel {
    public interface Result {
        void success(Object result);
    }
}
