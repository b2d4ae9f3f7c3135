package unnamed

import android.util.Log
import channels.BasicMessageChannel
import messaging.BinaryMessenger2
import messaging.MessageCodec

/** The wakelock's host API, as Dart calls it through pigeon. */
interface WakelockApi {
    fun setKeepScreenOn(message: BooleanFlagB)

    companion object {
        val codec: MessageCodec<Any?> by lazy { VideoPlayerMessageCodec(0) }

        /** Serves the API on its channel, or stops serving it when api is null. */
        fun setUp(binaryMessenger: BinaryMessenger2, api: WakelockApi?) {
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.wakelock.WakelockApi.setKeepScreenOn", codec)
            if (api == null) {
                channel.setMessageHandler(null)
                return
            }
            channel.setMessageHandler { message, reply ->
                val args = message as List<Any?>
                val wrapped: List<Any?> = try {
                    api.setKeepScreenOn(args[0] as BooleanFlagB)
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                }
                reply.onReply(wrapped)
            }
        }
    }
}
