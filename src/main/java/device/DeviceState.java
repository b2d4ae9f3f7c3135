package device;

/** The device identity Branch reports: the identifier set by the app (if any) and its status. */
public final class DeviceState {
    public String identifier;
    public int status;

    // The kind and flag pick this holder's role in the SDK's merged class; this role needs neither.
    public DeviceState(int kind, byte flag) {
    }
}
