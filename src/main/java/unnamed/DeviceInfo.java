package unnamed;

import android.os.Build;

public final class DeviceInfo {
    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
