package control;

/** Names one remote method: its full name, service/method. */
public final class ControlContext {
    public final String fullName;

    public ControlContext(String fullName) {
        this.fullName = fullName;
    }
}
