package perfconfig;

/** The performance monitoring configuration (one instance per process). */
public class PerfConfig {

    private static PerfConfig instance;

    public static synchronized PerfConfig getInstance() {
        if (instance == null) {
            instance = new PerfConfig();
        }
        return instance;
    }
}
