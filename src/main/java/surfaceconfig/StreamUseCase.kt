package surfaceconfig

/** What a camera output stream is used for. */
enum class StreamUseCase {
    DEFAULT,
    PREVIEW,
    STILL_CAPTURE,
    VIDEO_RECORD,
}
