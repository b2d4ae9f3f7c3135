package capture;

/** How strongly an option set on a capture config holds against the same option set again. */
public enum CaptureOption {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
