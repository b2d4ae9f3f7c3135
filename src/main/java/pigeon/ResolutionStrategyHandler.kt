package pigeon

import android.util.Size
import app.bridge.ViewMessageHandler
import messaging.MessageHandler
import messaging.MessageReply
import platform.PlatformEnumZ1
import resolution.SizeStrategy

/**
 * Serves one ResolutionStrategy channel; [operation] follows the channel order:
 * 0 pigeon_defaultConstructor, 1 highestAvailableStrategy, 2 getBoundSize, 3 getFallbackRule.
 * The two constructors keep the new strategy under the identifier Dart gave it.
 */
class ResolutionStrategyHandler(private val api: ResolutionStrategy, private val operation: Int) : MessageHandler {

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Any?, reply: MessageReply) {
        val args = message as List<Any?>
        val wrapped: List<Any?> = try {
            val instanceManager = api.api.instanceManager
            val result: Any? = when (operation) {
                0 -> instanceManager.addDartCreatedInstance(
                    api.pigeonDefaultConstructor(args[1] as Size, args[2] as PlatformEnumZ1),
                    (args[0] as Number).toLong(),
                )
                1 -> instanceManager.addDartCreatedInstance(api.highestAvailableStrategy(), (args[0] as Number).toLong())
                2 -> api.getBoundSize(args[0] as SizeStrategy)
                else -> api.getFallbackRule(args[0] as SizeStrategy)
            }
            listOf(if (result == Unit) null else result)
        } catch (exception: Throwable) {
            ViewMessageHandler.wrapError(exception)
        }
        reply.onReply(wrapped)
    }
}
