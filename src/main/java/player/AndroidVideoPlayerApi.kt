package player

import messaging.BinaryMessenger2

/** The video player plugin's calls from Dart, through pigeon. */
interface AndroidVideoPlayerApi {
    /** Disposes every player. */
    fun initialize()
    /** Creates a player for the options' URI, shown in a texture. */
    fun create(options: d_2): TexturePlayerIds
    fun dispose(playerId: Long)
    fun setMixWithOthers(mixWithOthers: Boolean)

    companion object {
        /** Serves the API on its channels, or stops serving it when api is null. */
        fun setUp(binaryMessenger: BinaryMessenger2, api: AndroidVideoPlayerApi?) {
            val prefix = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi"
            VideoPlayerInstanceApiSetup.serve(binaryMessenger, "$prefix.initialize", api) { a, _ -> a.initialize() }
            VideoPlayerInstanceApiSetup.serve(binaryMessenger, "$prefix.create", api) { a, args -> a.create(args[0] as d_2) }
            VideoPlayerInstanceApiSetup.serve(binaryMessenger, "$prefix.dispose", api) { a, args -> a.dispose((args[0] as Number).toLong()) }
            VideoPlayerInstanceApiSetup.serve(binaryMessenger, "$prefix.setMixWithOthers", api) { a, args -> a.setMixWithOthers(args[0] as Boolean) }
        }
    }
}
