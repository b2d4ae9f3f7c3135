package camera;

/** A use case's configuration. */
public final class UseCaseSettings {
}
