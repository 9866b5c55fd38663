package mobilescanner;

import io.flutter.plugin.common.EventChannel;

/** Sends device orientations to the app while it listens. */
public final class OrientationStreamHandler implements EventChannel.StreamHandler {
    public EventChannel.EventSink eventSink;

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public final void onCancel(Object arguments) {
        eventSink = null;
    }
}
