package listeners;

/** A listener of a remote service, registered with call code 31. */
public interface Listener31 {
}
