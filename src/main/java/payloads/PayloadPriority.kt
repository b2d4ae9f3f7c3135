package payloads

/** How urgently a payload is sent. */
enum class PayloadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
