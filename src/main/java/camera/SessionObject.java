package camera;

/** A use case's capture session configuration. */
public final class SessionObject {
}
