package listeners;

/** A listener of a remote service, registered with call code 32. */
public interface Listener32 {
}
