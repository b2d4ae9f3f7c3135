package camera;

/** The stream a use case was given (size, frame rate). */
public final class StreamSettings {
}
