package app.bridge

/** The DownloadListener proxy API; its callbacks to Dart end in ErrorLogger variant 3. */
class ChannelProxyHost {
    companion object {
        @JvmField
        val initMarker = Any()
    }
}
