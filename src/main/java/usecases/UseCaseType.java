package usecases;

/** Which kind a use case is, for feature groups; UNDEFINED for a use case they don't know. */
public enum UseCaseType {
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE,
    UNDEFINED;

    public static final Companion Companion = new Companion();

    /** Holds what is said of the types as a whole (see UseCaseTypes). */
    public static final class Companion {
        private Companion() {
        }
    }
}
