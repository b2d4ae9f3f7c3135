package player

import android.util.Log
import channels.BasicMessageChannel
import messaging.BinaryMessenger2
import messaging.MessageCodec
import unnamed.VideoPlayerMessageCodec

/** The calls Dart makes on one video player, through pigeon. */
interface VideoPlayerInstanceApi {
    fun setLooping(looping: Boolean)
    fun setVolume(volume: Double)
    fun setPlaybackSpeed(speed: Double)
    fun play()
    fun pause()
    fun seekTo(position: Long)
    fun getCurrentPosition(): Long
    fun getBufferedPosition(): Long

    companion object {
        val codec: MessageCodec<Any?> by lazy { VideoPlayerMessageCodec(1) }
    }
}

/** Serves the video player APIs on their pigeon channels. */
object VideoPlayerInstanceApiSetup {
    /** Serves one player's API on the channels ending with messageChannelSuffix, or stops when api is null. */
    @JvmStatic
    fun setUp(binaryMessenger: BinaryMessenger2, api: VideoPlayerInstanceApi?, messageChannelSuffix: String) {
        val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val prefix = "dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi"
        serve(binaryMessenger, "$prefix.setLooping$suffix", api) { a, args -> a.setLooping(args[0] as Boolean) }
        serve(binaryMessenger, "$prefix.setVolume$suffix", api) { a, args -> a.setVolume(args[0] as Double) }
        serve(binaryMessenger, "$prefix.setPlaybackSpeed$suffix", api) { a, args -> a.setPlaybackSpeed(args[0] as Double) }
        serve(binaryMessenger, "$prefix.play$suffix", api) { a, _ -> a.play() }
        serve(binaryMessenger, "$prefix.pause$suffix", api) { a, _ -> a.pause() }
        serve(binaryMessenger, "$prefix.seekTo$suffix", api) { a, args -> a.seekTo((args[0] as Number).toLong()) }
        serve(binaryMessenger, "$prefix.getCurrentPosition$suffix", api) { a, _ -> a.getCurrentPosition() }
        serve(binaryMessenger, "$prefix.getBufferedPosition$suffix", api) { a, _ -> a.getBufferedPosition() }
    }

    /**
     * Serves one method on its channel: the reply is [result], or [error class, error, details]
     * when the call throws. A null api stops serving it.
     */
    fun <A> serve(binaryMessenger: BinaryMessenger2, name: String, api: A?, call: (A, List<Any?>) -> Any?) {
        val channel = BasicMessageChannel(binaryMessenger, name, VideoPlayerInstanceApi.codec)
        if (api == null) {
            channel.setMessageHandler(null)
            return
        }
        channel.setMessageHandler { message, reply ->
            val args = (message as List<Any?>?) ?: emptyList()
            val wrapped: List<Any?> = try {
                listOf(call(api, args).takeUnless { it == Unit })
            } catch (e: Throwable) {
                listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
            }
            reply.onReply(wrapped)
        }
    }
}
