package listeners;

/** A listener of a remote service, registered with call code 84. */
public interface Listener84 {
}
