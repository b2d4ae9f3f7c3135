/*
 * Implements Flutter platform-channel handlers and reply callbacks, with a variant number fixed at
 * construction choosing the behaviour. Messages arrive in handleMessage as argument lists.
 * Variants 5 and 6 do WebView work on the calling thread and answer the reply with a wrapped
 * result or an error list. Variants 15 to 28 and the default move Firestore work, together with
 * the reply, onto FlutterFirebasePlugin.cachedThreadPool. onReply reads the replies to five
 * WebViewClient callbacks, turning an error list into a FlutterError and any non-list reply into a
 * channel-error. getComponents picks one of three TransportRegistrar methods by variant.
 */
package app.bridge

import android.support.v4.media.session.h_2
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import messaging.MessageReply
import app.dispatch.DispatchRunnable
import app.tasks.TaskDispatcher
import com.solretix.crypto.ck_2
import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentLookup
import config.DebugConfig
import errors.CallbackError
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.firestore.b0_2
import io.flutter.plugins.firebase.firestore.c0_2
import io.flutter.plugins.firebase.firestore.o_2
import io.flutter.plugins.firebase.firestore.r_2
import io.flutter.plugins.firebase.firestore.t_2
import io.flutter.plugins.firebase.firestore.w_2
import java.io.IOException
import model.ValueEntry
import org.json.JSONObject
import urls.UrlResolver

/**
 * The same variant field drives handleMessage, onReply and getComponents, while isFocused, accept,
 * apply and onResult ignore it. A variant a method does not list falls to that method's else
 * branch; for example, variant 0 in handleMessage runs the five-argument branch.
 */
class PigeonChannelHandler(val variant: Int) :
    callbacks.FocusChecker, callbacks.ResultReceiver, functions.ComponentSource, event.Transformer,
    messaging.MessageHandler, functions.ErrorConsumer, MessageReply, io.branch.referral.d_2 {

    /**
     * The owner argument is dropped, and instances keep no reference to it.
     */
    constructor(owner: Any?, variant: Int) : this(variant)

    override fun isFocused(view: View): Boolean = view.hasFocus()

    /**
     * Rethrows the argument; anything that is not an IOException fails the cast and throws
     * ClassCastException instead.
     */
    override fun accept(o: Any) {
        throw o as IOException
    }

    /**
     * Delegates to the entry's own extract; a non-ValueEntry argument throws ClassCastException.
     */
    override fun apply(o: Any): Any {
        return (o as ValueEntry).extract()
    }

    /**
     * Ignores both arguments, so this callback has no effect.
     */
    override fun onResult(json: JSONObject?, callback: CallbackError?) {}

    /**
     * Variant 11 calls c and 12 calls b; every other variant, including 0, calls a. All three
     * receive the same lookup.
     */
    override fun getComponents(q: ComponentLookup?): Any {
        return when (variant) {
            11 -> TransportRegistrar.c(q)
            12 -> TransportRegistrar.b(q)
            else -> TransportRegistrar.a(q)
        }
    }

    override fun handleMessage(message: Any?, reply: MessageReply) {
        when (variant) {
            // Expects [client, Boolean]. The casts run outside the try, so a missing element or a
            // wrong type throws out of handleMessage and no reply is sent.
            5 -> {
                val args: List<Any?> = message as List<Any?>
                val instanceArg: WebViewClient = args[0] as WebViewClient
                val returnValueArg = args[1] as Boolean
                var wrapped: List<Any?>
                try {
                    val webViewClient =
                        if (instanceArg is FlutterWebViewClient) instanceArg else null
                    // Only FlutterWebViewClient exposes the flag; any other client throws here,
                    // and the catch below turns that into an error reply.
                    if (webViewClient == null) {
                        throw IllegalStateException(
                            "This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading."
                        )
                    }
                    webViewClient.returnValueForShouldOverrideUrlLoading = returnValueArg
                    // Success carries no value, so null is wrapped.
                    wrapped = DebugConfig.wrapResult(null)
                } catch (exception: Throwable) {
                    // Error replies are three-element lists. A FlutterError keeps its own code,
                    // message and details. Any other throwable, such as this
                    // IllegalStateException, becomes ["IllegalStateException", its toString text,
                    // "Cause: null, Stacktrace: ..."].
                    wrapped = if (exception is FlutterError) {
                        listOf(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }
                // Sent once on both the success path and the error path, before handleMessage
                // returns.
                reply.onReply(wrapped)
            }
            6 -> {
                val args: List<Any?> = message as List<Any?>
                // args[0] must be a non-null String, and that cast sits outside the try.
                val urlArg = args[0] as String
                var wrapped: List<Any?>
                try {
                    // Any exception from UrlResolver.resolve is caught and sent as an error list
                    // in the same shape as variant 5.
                    wrapped = DebugConfig.wrapResult(UrlResolver.resolve(urlArg))
                } catch (exception: Throwable) {
                    wrapped = if (exception is FlutterError) {
                        listOf(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }
                reply.onReply(wrapped)
            }
            // The Firestore variants share one pattern. They cast args to ArrayList, so a List of
            // another class fails the cast. They build an empty wrapped list and an r_2 holding
            // wrapped and reply, then queue a task on the cached pool. handleMessage returns
            // before the task runs, and this thread never calls reply itself.
            15 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val listArg = args[1] as List<Any?>?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                // The third argument to r_2 differs per branch: 7 here, 9 in variant 16, 8 in 17,
                // 10 to 16 in 18 to 24, 1 to 4 in 25 to 28, and 5 in the default.
                val resultReporter = r_2(wrapped, reply, 7)
                // Variants 17, 23 and 25 to 28 build DispatchRunnable the same way, with trailing
                // values 24, 19, 21, 25, 22 and 20.
                cachedThreadPool.execute(
                    DispatchRunnable(
                        appArg,
                        listArg,
                        resultReporter,
                        23
                    )
                )
            }
            16 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val databaseIdArg = args[1] as String?
                val optionsArg = args[2] as b0_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                // This TaskDispatcher is app.tasks.TaskDispatcher, taking five arguments. The
                // single-line branches below use dispatch.TaskDispatcher, a different class with
                // the same simple name.
                val resultReporter = r_2(wrapped, reply, 9)
                cachedThreadPool.execute(
                    TaskDispatcher(
                        appArg,
                        databaseIdArg,
                        resultReporter,
                        optionsArg,
                        8
                    )
                )
            }
            17 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val sourceArg = w_2.values()[args[1] as Int]
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 8)
                cachedThreadPool.execute(
                    DispatchRunnable(
                        appArg,
                        sourceArg,
                        resultReporter,
                        24
                    )
                )
            }
            18 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 10)
                // dispatch.TaskDispatcher takes its selector first. Variants 18 to 22 pass 7, 8,
                // 11, 13 and 12 with only the app argument, and variant 24 passes 9 with the
                // Boolean.
                cachedThreadPool.execute(dispatch.TaskDispatcher(7, appArg, resultReporter))
            }
            19 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 11)
                cachedThreadPool.execute(dispatch.TaskDispatcher(8, appArg, resultReporter))
            }
            20 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 12)
                cachedThreadPool.execute(dispatch.TaskDispatcher(11, appArg, resultReporter))
            }
            21 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 13)
                cachedThreadPool.execute(dispatch.TaskDispatcher(13, appArg, resultReporter))
            }
            22 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 14)
                cachedThreadPool.execute(dispatch.TaskDispatcher(12, appArg, resultReporter))
            }
            23 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val pathArg = args[1] as String?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 15)
                cachedThreadPool.execute(DispatchRunnable(appArg, pathArg, resultReporter, 19))
            }
            24 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                // This is the only Firestore branch without an app argument; args[0] is a nullable
                // Boolean.
                val enabledArg = args[0] as Boolean?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 16)
                cachedThreadPool.execute(dispatch.TaskDispatcher(9, enabledArg, resultReporter))
            }
            25 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val collectionArg = args[1] as o_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 1)
                cachedThreadPool.execute(
                    DispatchRunnable(
                        appArg,
                        collectionArg,
                        resultReporter,
                        21
                    )
                )
            }
            26 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val collectionArg = args[1] as o_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 2)
                cachedThreadPool.execute(
                    DispatchRunnable(
                        appArg,
                        collectionArg,
                        resultReporter,
                        25
                    )
                )
            }
            27 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val collectionArg = args[1] as o_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 3)
                // Unlike variants 25, 26 and 28, this branch passes the collection argument first
                // and the app argument second.
                cachedThreadPool.execute(
                    DispatchRunnable(
                        collectionArg,
                        appArg,
                        resultReporter,
                        22
                    )
                )
            }
            28 -> {
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val collectionArg = args[1] as o_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 4)
                cachedThreadPool.execute(
                    DispatchRunnable(
                        appArg,
                        collectionArg,
                        resultReporter,
                        20
                    )
                )
            }
            else -> {
                // The default branch serves every variant not listed above: 0 to 4, 7 to 14, and
                // anything above 28. It reads five arguments and hands them, with the reporter, to
                // one task.
                val wrapped: MutableList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val appArg = args[0] as t_2?
                val collectionArg = args[1] as String?
                val createIfMissingArg = args[2] as Boolean?
                val optionsArg = args[3] as c0_2?
                val queryOptionsArg = args[4] as b0_2?
                val cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool
                val resultReporter = r_2(wrapped, reply, 5)
                // The constructor order differs from the args order: queryOptionsArg comes first
                // and the reporter last.
                cachedThreadPool.execute(
                    com.paypal.pyplcheckout.data.api.calls.a_2(
                        queryOptionsArg,
                        appArg,
                        collectionArg,
                        createIfMissingArg,
                        optionsArg,
                        resultReporter
                    )
                )
            }
        }
    }

    /**
     * Handles the reply to an outgoing WebViewClient callback. The five branches differ only in
     * the channel name placed in the connection error.
     */
    override fun onReply(message: Any?) {
        when (variant) {
            0 -> {
                // A List reply is inspected for an error. A null reply or any other non-list reply
                // is treated as a failed connection.
                if (message is List<*>) {
                    val errorList: List<Any?> = message as List<Any?>
                    // A list of size 0 or 1 raises nothing. For ["code", "msg", null], the
                    // FlutterError gets code "code", message "msg" and null details. The first two
                    // elements must be non-null Strings, or the casts throw.
                    if (errorList.size > 1) {
                        h_2.h(
                            FlutterError(
                                errorList[0] as String,
                                errorList[1] as String,
                                errorList[2] as String?
                            )
                        )
                    }
                } else {
                    // Uses the fixed code "channel-error", a message naming the channel, and empty
                    // details.
                    ck_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest'.",
                        "")
                }
                // static read; the value is not used
                FlutterWebViewClient.initMarker
            }
            // Same handling as variant 0, for the onFormResubmission channel.
            1 -> {
                if (message is List<*>) {
                    val errorList: List<Any?> = message as List<Any?>
                    if (errorList.size > 1) {
                        h_2.h(
                            FlutterError(
                                errorList[0] as String,
                                errorList[1] as String,
                                errorList[2] as String?
                            )
                        )
                    }
                } else {
                    ck_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission'.",
                        "")
                }
                FlutterWebViewClient.initMarker
            }
            // Same handling as variant 0, for the onReceivedSslError channel.
            2 -> {
                if (message is List<*>) {
                    val errorList: List<Any?> = message as List<Any?>
                    if (errorList.size > 1) {
                        h_2.h(
                            FlutterError(
                                errorList[0] as String,
                                errorList[1] as String,
                                errorList[2] as String?
                            )
                        )
                    }
                } else {
                    ck_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError'.",
                        "")
                }
                FlutterWebViewClient.initMarker
            }
            // Same handling as variant 0, for the onScaleChanged channel.
            3 -> {
                if (message is List<*>) {
                    val errorList: List<Any?> = message as List<Any?>
                    if (errorList.size > 1) {
                        h_2.h(
                            FlutterError(
                                errorList[0] as String,
                                errorList[1] as String,
                                errorList[2] as String?
                            )
                        )
                    }
                } else {
                    ck_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.",
                        "")
                }
                FlutterWebViewClient.initMarker
            }
            else -> {
                // Every variant other than 0 to 3 lands here and reports against the
                // doUpdateVisitedHistory channel.
                if (message is List<*>) {
                    val errorList: List<Any?> = message as List<Any?>
                    if (errorList.size > 1) {
                        h_2.h(
                            FlutterError(
                                errorList[0] as String,
                                errorList[1] as String,
                                errorList[2] as String?
                            )
                        )
                    }
                } else {
                    ck_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.",
                        "")
                }
                FlutterWebViewClient.initMarker
            }
        }
    }
}
