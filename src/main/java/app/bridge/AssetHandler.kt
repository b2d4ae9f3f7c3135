package app.bridge

import android.content.Context
import messaging.MessageHandler
import messaging.MessageReply

/**
 * Serves one FlutterAssetManager channel; [operation] follows the channel order: 0 instance (keeps
 * the app's asset manager under the identifier Dart gave it), 1 list, 2 getAssetFilePathByName.
 */
class AssetHandler(private val api: PigeonApiHolder, private val operation: Int) : MessageHandler {

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Any?, reply: MessageReply) {
        val args = message as List<Any?>
        val registrar = api.pigeonRegistrar
        val wrapped: List<Any?> = try {
            val result: Any? = when (operation) {
                0 -> {
                    val assets = FlutterAssetManager((registrar.e as Context).assets)
                    registrar.instanceManager.addDartCreatedInstance(assets, (args[0] as Number).toLong())
                    null
                }
                1 -> (args[0] as FlutterAssetManager).list(args[1] as String)
                else -> (args[0] as FlutterAssetManager).getAssetFilePathByName(args[1] as String)
            }
            listOf(result)
        } catch (exception: Throwable) {
            ViewMessageHandler.wrapError(exception)
        }
        reply.onReply(wrapped)
    }
}
