package app.bridge

import messaging.MessageHandler
import messaging.MessageReply

/**
 * Serves a proxy API's pigeon_defaultConstructor: makes the instance and keeps it under the
 * identifier Dart gave it.
 */
class ConstructorHandler(
    private val instanceManager: PigeonInstanceManager,
    private val create: () -> Any,
) : MessageHandler {

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Any?, reply: MessageReply) {
        val args = message as List<Any?>
        val wrapped: List<Any?> = try {
            instanceManager.addDartCreatedInstance(create(), (args[0] as Number).toLong())
            listOf(null)
        } catch (exception: Throwable) {
            ViewMessageHandler.wrapError(exception)
        }
        reply.onReply(wrapped)
    }
}
