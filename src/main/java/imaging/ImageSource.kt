package imaging

/** A reader of camera images; the latest one, or null when none is ready. */
interface ImageSource {
    fun acquireLatestImage(): Any?
}
