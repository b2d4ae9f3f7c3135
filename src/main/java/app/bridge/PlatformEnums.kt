package app.bridge

// The enums of the webview pigeon API (codec variant 2, tags 129 to 133). Each travels as its raw
// value.

/** Mode of a file chooser opened by the web content. */
enum class PlatformEnumU(val raw: Int) {
    OPEN(0),
    OPEN_MULTIPLE(1),
    SAVE(2),
    UNKNOWN(3),
}

/** Level of a console message from the web content. */
enum class PlatformEnumK(val raw: Int) {
    DEBUG(0),
    ERROR(1),
    LOG(2),
    TIP(3),
    WARNING(4),
    UNKNOWN(5),
}

/** Over-scroll mode of a view (View.OVER_SCROLL_*). */
enum class PlatformEnumB(val raw: Int) {
    ALWAYS(0),
    IF_CONTENT_SCROLLS(1),
    NEVER(2),
    UNKNOWN(3),
}

/** Primary error of an SSL certificate (SslError.SSL_*). */
enum class PlatformEnumW(val raw: Int) {
    DATE_INVALID(0),
    EXPIRED(1),
    ID_MISMATCH(2),
    INVALID(3),
    NOT_YET_VALID(4),
    UNTRUSTED(5),
    UNKNOWN(6),
}

/** Mixed content mode of the web settings (WebSettings.MIXED_CONTENT_*). */
enum class PlatformEnumZ(val raw: Int) {
    ALWAYS_ALLOW(0),
    COMPATIBILITY_MODE(1),
    NEVER_ALLOW(2),
}
