package io.flutter.embedding.engine.systemchannels;

/** Stand-in for Flutter's PlatformChannel, which no registry serves: its device orientations. */
public final class PlatformChannel {
    public enum DeviceOrientation {
        PORTRAIT_UP,
        PORTRAIT_DOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}
