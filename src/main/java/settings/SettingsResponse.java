package settings;

/** The outcome of a location settings check: whether GPS (a) and network location (b) are usable. */
public final class SettingsResponse {
    public final Result result;

    public SettingsResponse(States states) {
        this.result = new Result(states);
    }

    public static final class Result {
        public final States settingsStates;

        Result(States settingsStates) {
            this.settingsStates = settingsStates;
        }
    }

    public static final class States {
        public final boolean a;
        public final boolean b;

        public States(boolean gpsUsable, boolean networkUsable) {
            this.a = gpsUsable;
            this.b = networkUsable;
        }
    }
}
