package listeners;

/** A listener of a remote service, registered with call code 30. */
public interface Listener30 {
}
