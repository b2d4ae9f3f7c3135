package quirks;

/** The quirks of this device, as one list read through DeviceQuirks.quirks. */
public final class DeviceQuirks {

    public static final DeviceQuirkList quirks = DeviceQuirkList.INSTANCE;

    private DeviceQuirks() {
    }
}
