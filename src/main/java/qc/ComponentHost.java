package qc;

/**
 * Hosts a component and its service.
 */
public class ComponentHost {
    public HostService service;

    public ComponentHost(HostService service) {
        this.service = service;
    }

    /** Fails when there is no service to use. */
    public static void ensureInitialized(HostService service) {
        if (service == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
