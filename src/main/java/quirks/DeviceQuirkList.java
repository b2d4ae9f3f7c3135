package quirks;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.util.ArrayList;
import java.util.List;

/** The camera quirks this device has, found once. */
public final class DeviceQuirkList {
    public static final DeviceQuirkList INSTANCE = new DeviceQuirkList(load());

    private final List<Object> quirks;

    public DeviceQuirkList(List<Object> quirks) {
        this.quirks = quirks;
    }

    private static List<Object> load() {
        List<Object> found = new ArrayList<>();
        if (LargeJpegImageQuirk.load()) {
            found.add(new LargeJpegImageQuirk());
        }
        return found;
    }

    /** The quirk of that class, or null when the device doesn't have it. */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
