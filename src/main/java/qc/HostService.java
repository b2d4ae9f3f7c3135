package qc;

/**
 * A service of a component host. A service with state to check overrides verifyState.
 */
public class HostService {

    /** Fails when the service's state does not allow its use; the base service has none. */
    public void verifyState() {
    }
}
