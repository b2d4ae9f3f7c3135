package app.bridge

/** The WebChromeClient proxy API; its callbacks to Dart end in ErrorLogger variant 1. */
class ChannelCallbackHost {
    companion object {
        @JvmField
        val initMarker = Any()
    }
}
