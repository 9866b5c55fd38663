package util;

import android.os.Build;

public final class PlatformUtil {
    public static final String platformInfo = "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";

    public static long convertTime(long timeMs) {
        return timeMs * 1000;
    }
}
