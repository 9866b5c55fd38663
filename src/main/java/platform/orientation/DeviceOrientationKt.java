/*
 * Turns an orientation into the name of its enum constant, such as PORTRAIT_UP.
 */
package platform.orientation;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public final class DeviceOrientationKt {
    public static String orientationName(PlatformChannel.DeviceOrientation orientation) {
        return orientation.name();
    }
}
