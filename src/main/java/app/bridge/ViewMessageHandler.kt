package app.bridge

import android.util.Log
import android.view.View
import messaging.MessageHandler
import messaging.MessageReply

/**
 * Serves one View channel; [operation] follows the channel order: 0 scrollTo, 1 scrollBy,
 * 2 getScrollPosition, 3 setVerticalScrollBarEnabled, 4 setHorizontalScrollBarEnabled,
 * 5 setOverScrollMode. The reply is the result in a one-element list, or the error's three
 * elements.
 */
class ViewMessageHandler(private val api: ViewApi, private val operation: Int) : MessageHandler {

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Any?, reply: MessageReply) {
        val args = message as List<Any?>
        val view = args[0] as View
        val wrapped: List<Any?> = try {
            val result: Any? = when (operation) {
                0 -> api.scrollTo(view, (args[1] as Number).toLong(), (args[2] as Number).toLong())
                1 -> api.scrollBy(view, (args[1] as Number).toLong(), (args[2] as Number).toLong())
                2 -> api.getScrollPosition(view)
                3 -> api.setVerticalScrollBarEnabled(view, args[1] as Boolean)
                4 -> api.setHorizontalScrollBarEnabled(view, args[1] as Boolean)
                else -> api.setOverScrollMode(view, args[1] as PlatformEnumB)
            }
            listOf(if (result == Unit) null else result)
        } catch (exception: Throwable) {
            wrapError(exception)
        }
        reply.onReply(wrapped)
    }

    companion object {
        /** A FlutterError gives its own code, message and details; any other error its class name, text and trace. */
        fun wrapError(exception: Throwable): List<Any?> {
            return if (exception is FlutterError) {
                listOf(exception.code, exception.errorMessage, exception.details)
            } else {
                listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
                )
            }
        }
    }
}
