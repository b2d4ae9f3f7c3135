package surfaceconfig

/** Which table of supported stream combinations a stream is checked against. */
enum class ConfigSource {
    CAPTURE_SESSION_TABLES,
    FEATURE_COMBINATION_TABLE,
}
