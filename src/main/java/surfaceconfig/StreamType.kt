package surfaceconfig

/** The kind of a camera output stream, by its image format. */
enum class StreamType {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW,
}
