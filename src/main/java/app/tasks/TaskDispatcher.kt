/*
 * Wraps one deferred job in a Runnable. The constructor stores four untyped values and an integer
 * kind, and run() switches on kind, casts the values to the types that branch expects and does the
 * work. The branches cover releasing an AudioTrack, forwarding Android WebViewClient callbacks to
 * Dart over Pigeon message channels, Firestore named-query and aggregate requests, Firebase app
 * initialization, analytics, Flutter error recording, transport event scheduling and metadata
 * writes. Most branches report back through a TaskSource, a Flutter result or an event sink that
 * the caller passed in among the four values, rather than through run() itself. Passing a value of
 * the wrong type for the chosen kind fails with ClassCastException.
 */
package app.tasks

import app.dispatch2.TaskDispatcher as DispatchTwoTask
import app.dispatch2.TaggedRunnable
import app.audio.AudioTrackInfo as AudioTrackConfig

import android.app.Activity
import android.media.AudioTrack
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import measurement.AnalyticsPlugin as AnalyticsHandler
import app.backends.TransportBackend
import app.backends.standard.DefaultBackend
import app.bridge.FlutterWebViewClient
import app.bridge.ReplyCallback as ReplyAdapter
import app.bridge.ReplyHandler as ReplyCallback
import app.bridge.PigeonChannelHandler as ReplyForwarder
import app.callbacks.ResultCallback
import channels.BasicMessageChannel as MessageChannel
import app.checks.Checks
import app.collections.ListUtils
import app.common.ObjectBundle
import app.continuations.TaskContinuation
import app.core.AppInitTask
import app.core.CoreOptions
import app.core.CorePlugin
import app.core.InitializedApp
import app.crashcore.ExceptionTask
import app.crashcore.KeyValueTask
import app.crashcore.LogTask
import app.crashcore.ReporterCore
import crashlytics.CrashlyticsPlugin as CrashPlugin
import app.util.CommonUtils as ResultErrors
import app.events.EventForwarder
import app.failures.FatalErrors
import appcore.AppHandle as AppInstance
import app.firebase.AppOptions
import app.firestoreproto.AggregationProto
import app.firestoreproto.AggregationQueryProto
import app.firestoreproto.AggregationRequestProto
import app.firestoreproto.AggregationResponseProto
import app.firestoreproto.AverageProto
import app.firestoreproto.CountProto
import app.readoptions.Field as FieldRefProto
import app.firestoreproto.FirestoreRpc
import app.firestoreproto.QueryTargetProto
import app.firestoreproto.StructuredQueryProto
import app.firestoreproto.SumProto
import app.listeners.SourceForwarder
import eventchannel.EventSink as EventOutput
import app.messaging.EventStreamHandler
import messaging.BinaryMessenger2 as MessageSender
import app.metadata.MetadataStore
import app.firestoreconvert.Converters as FirestoreParser
import app.posting.TaggedTask
import app.query.QueryDescriptor
import app.query.QueryRunner
import app.query.TargetSpec
import app.relay.ErrorRelay
import app.remote.RemoteBackend
import app.remote.RemoteState
import app.brinolin.RemoteClient as RpcDatastore
import app.rpc.RpcMethod
import app.rpc.RpcMethodType
import app.rpcbuild.MethodBuilder
import app.proto.stream.ProtoMessageAdapter as ProtoMarshaller
import app.proto.stream.ExtensionRegistryHolder as ProtoSupport
import crashreport.CrashReporter
import app.services.QuerySerializer
import tasks.TaskExecutors as DirectExecution
import tasks.Task as PendingTask
import tasks.Tasks as TaskAwait
import tasks.TaskImpl
import tasks.ResultCallback as TaskSource
import scheduling.UploadScheduler as EventScheduler
import app.transport.callback.TransportCallback
import events.EventRecord as TransportEvent
import transport.DestinationContext as TransportRoute
import eventstore.EventStore
import app.transport.sync.SectionGuard
import app.work.WorkRequest
import app.work.WorkScheduler
import asyncutil.AsyncQueue as WorkQueue

import com.solretix.crypto.hp_2
import com.solretix.crypto.kt
import com.google.android.gms.internal.measurement.l1_2
import com.google.android.gms.internal.measurement.u0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.h1_2
import com.google.firebase.firestore.j0_2
import com.google.firebase.firestore.k0
import com.google.protobuf.h0_2
import com.google.protobuf.y_2
import com.paypal.checkout.error.ErrorReason
import com.paypal.checkout.error.OnError
import com.paypal.pyplcheckout.data.model.DebugConfigManager
import com.paypal.pyplcheckout.instrumentation.constants.PEnums
import com.paypal.pyplcheckout.ui.utils.PYPLCheckoutUtils

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterError

import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger

/** Runs one of several deferred jobs; [kind] selects which one and how the four values are read. */
class TaskDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Each branch reads first..fourth in order as p0..p3, so whoever builds the dispatcher must
     * pass the values in exactly the order that branch casts them. Any kind outside 0..19 falls
     * through to the else branch, which writes metadata.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Releases the track. The finally block runs even when flush or release throws, so
                // the posted callback and the counter decrement are never skipped.
                val p0 = first as AudioTrack
                val p1 = second as hp_2?
                val p2 = third as Handler?
                val p3 = fourth as AudioTrackConfig?
                try {
                    p0.flush()
                    p0.release()
                } finally {
                    // A callback is posted only when p1 is present and the handler's looper thread
                    // is still alive, because a message posted to a dead looper would never run.
                    if (p1 != null) {
                        if (p2!!.looper.thread.isAlive) {
                            // TaggedRunnable kind 15 carries p1 and p3 over to the handler's
                            // thread.
                            p2.post(TaggedRunnable(15, p1, p3))
                        }
                    }
                    // The shared release executor is shut down once the last pending release is done
                    synchronized(AudioTrackSink.releaseLock) {
                        // Decrementing and testing under releaseLock keeps two finishing releases
                        // from both seeing zero or both missing it. For example, with two pending
                        // releases the first leaves 1 and the second reaches 0 and shuts the
                        // executor down.
                        AudioTrackSink.pendingReleaseCount--
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown()
                            // Clearing the field means no later reader finds the shut-down
                            // executor in it.
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }
            // Passes the four values unchanged to the static PYPLCheckoutUtils.h, with the utils
            // instance as the second argument.
            1 -> {
                val p0 = first as String
                val p1 = second as PYPLCheckoutUtils
                val p2 = third as String
                val p3 = fourth as WebView
                PYPLCheckoutUtils.h(p0, p1, p2, p3)
            }
            // Passes the utils instance, activity, event code and string straight to the static
            // PYPLCheckoutUtils.d.
            2 -> {
                val p0 = first as PYPLCheckoutUtils
                val p1 = second as Activity
                val p2 = third as PEnums.EventCode
                val p3 = fourth as String
                PYPLCheckoutUtils.d(p0, p1, p2, p3)
            }
            // Delegates to WorkScheduler.schedule. The request, executor and callback may each be
            // null and are passed through as they are.
            3 -> {
                val p0 = first as WorkScheduler
                val p1 = second as WorkRequest?
                val p2 = third as Executor?
                val p3 = fourth as ResultCallback?
                p0.schedule(p1, p2, p3)
            }
            // Kinds 4 to 7 share one pattern: a new BasicMessageChannel is opened on the
            // registrar's messenger under the Pigeon name of the WebViewClient event, and the
            // message is the list of the client followed by the callback's three arguments, in
            // order.
            4 -> {
                val p0 = first as FlutterWebViewClient
                val p1 = second as WebView
                val p2 = third as Message
                val p3 = fourth as Message
                // Each send gets its own ReplyCallback, wrapped in the reply handler given to
                // send, so replies to different messages do not share state.
                val callback = ReplyCallback(2)
                val channel = p0.api
                MessageChannel(
                    channel.registrar.b as MessageSender,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission",
                    channel.registrar.n(),
                    null
                ).send(ListUtils.listOf(p0, p1, p2, p3), ReplyForwarder(callback, 1))
            }
            // Same pattern as kind 4 for an SSL error. The SslErrorHandler itself travels in the
            // message list, next to the WebView and the SslError.
            5 -> {
                val p0 = first as FlutterWebViewClient
                val p1 = second as WebView
                val p2 = third as SslErrorHandler
                val p3 = fourth as SslError
                val callback = ReplyCallback(2)
                val channel = p0.api
                MessageChannel(
                    channel.registrar.b as MessageSender,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError",
                    channel.registrar.n(),
                    null
                ).send(ListUtils.listOf(p0, p1, p2, p3), ReplyForwarder(callback, 2))
            }
            // Request-error variant. Unlike kinds 4 and 5, the reply is wrapped in ReplyAdapter
            // with tag 28 instead of ReplyForwarder.
            6 -> {
                val p0 = first as FlutterWebViewClient
                val p1 = second as WebView
                val p2 = third as WebResourceRequest
                val p3 = fourth as WebResourceError
                val callback = ReplyCallback(2)
                val channel = p0.api
                MessageChannel(
                    channel.registrar.b as MessageSender,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                    channel.registrar.n(),
                    null
                ).send(ListUtils.listOf(p0, p1, p2, p3), ReplyAdapter(callback, 28))
            }
            // HTTP-error variant, carrying the request and the error response. The reply goes
            // through ReplyAdapter with tag 21.
            7 -> {
                val p0 = first as FlutterWebViewClient
                val p1 = second as WebView
                val p2 = third as WebResourceRequest
                val p3 = fourth as WebResourceResponse
                val callback = ReplyCallback(2)
                val channel = p0.api
                MessageChannel(
                    channel.registrar.b as MessageSender,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError",
                    channel.registrar.n(),
                    null
                ).send(ListUtils.listOf(p0, p1, p2, p3), ReplyAdapter(callback, 21))
            }
            // Looks up a named query with name p1 and reports its snapshot through p2. Both
            // TaskAwait.await calls block this thread until their tasks finish, so the whole
            // branch runs synchronously.
            8 -> {
                val p0 = first as io.flutter.plugins.firebase.firestore.t_2
                val p1 = second as String
                val p2 = third as io.flutter.plugins.firebase.firestore.r_2
                val p3 = fourth as io.flutter.plugins.firebase.firestore.b0_2
                try {
                    val query = TaskAwait.await(
                        io.flutter.plugins.firebase.firestore.h_2.a(p0).f(p1)
                    ) as com.google.firebase.firestore.e1_2?
                    if (query == null) {
                        // A missing named query is reported to p2 as a NullPointerException. It is
                        // not thrown, so the catch below is not involved.
                        p2.b(NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."))
                    } else {
                        // The snapshot is fetched with the source converted from p3.a, and the
                        // data is converted with the server timestamp behavior made from p3.b.
                        p2.success(
                            FirestoreParser.toQuerySnapshotData(
                                TaskAwait.await(query.c(FirestoreParser.toSource(p3.a))) as h1_2,
                                FirestoreParser.toServerTimestampBehavior(p3.b)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A failure in either await, whether a failed task or an interruption, is sent
                    // to p2 through sendError instead of escaping run().
                    ResultErrors.sendError(p2, e)
                }
            }
            // Runs an aggregate query and returns one entry per recognized aggregation in p2, in
            // p2's order. Only the SERVER source is accepted; any other value throws
            // IllegalArgumentException, which the catch turns into an error on p3.
            9 -> {
                val p0 = first as com.google.firebase.firestore.e_2
                val p1 = second as io.flutter.plugins.firebase.firestore.l_2
                val p2 = third as List<*>
                val p3 = fourth as io.flutter.plugins.firebase.firestore.r_2
                val TAG = io.flutter.plugins.firebase.firestore.h_2.h
                try {
                    when (p1) {
                        io.flutter.plugins.firebase.firestore.l_2.SERVER -> {
                            // A single server round trip computes every aggregate. The loop below
                            // only reads values out of that one snapshot.
                            val snapshot = TaskAwait.await(
                                p0.a(com.google.firebase.firestore.g_2.SERVER)
                            ) as com.google.firebase.firestore.f_2
                            val list = mutableListOf<io.flutter.plugins.firebase.firestore.k_2>()
                            for (element in p2) {
                                val item = element as io.flutter.plugins.firebase.firestore.j
                                // Entries whose kind is not COUNT, SUM or AVERAGE are skipped
                                // without a placeholder, so the returned list can be shorter than
                                // p2.
                                when (item.a) {
                                    io.flutter.plugins.firebase.firestore.n_2.COUNT -> {
                                        val value = io.flutter.plugins.firebase.firestore.k_2().let {
                                            it.a(io.flutter.plugins.firebase.firestore.m_2.COUNT)
                                            it.b = null
                                            // The count is converted to Double, and it.b stays
                                            // null because a count is not tied to a field.
                                            it.c = snapshot.a().toDouble()
                                            it
                                        }
                                        list.add(value)
                                    }
                                    io.flutter.plugins.firebase.firestore.n_2.SUM -> {
                                        val value = io.flutter.plugins.firebase.firestore.k_2().let {
                                            it.a(io.flutter.plugins.firebase.firestore.m_2.SUM)
                                            // The sum is looked up through an aggregate built from
                                            // the same field path in item.b. The !! means a
                                            // missing sum throws and turns the whole request into
                                            // an error on p3.
                                            val sum = snapshot.b(
                                                com.google.firebase.firestore.c_2(
                                                    com.google.firebase.firestore.v_2.a(item.b),
                                                    "sum"
                                                )
                                            )!!
                                            it.b = item.b
                                            it.c = (sum as Number).toDouble()
                                            it
                                        }
                                        list.add(value)
                                    }
                                    io.flutter.plugins.firebase.firestore.n_2.AVERAGE -> {
                                        val value = io.flutter.plugins.firebase.firestore.k_2().let {
                                            it.a(io.flutter.plugins.firebase.firestore.m_2.AVERAGE)
                                            val average = snapshot.c(
                                                com.google.firebase.firestore.a_2(
                                                    com.google.firebase.firestore.v_2.a(item.b),
                                                    "average"
                                                )
                                            ) as Number?
                                            it.b = item.b
                                            // Unlike the sum, a null average is passed on as a
                                            // null value instead of failing the request.
                                            it.c = average?.toDouble()
                                            it
                                        }
                                        list.add(value)
                                    }
                                    else -> Unit
                                }
                            }
                            // All results are sent together, once, after the loop finishes.
                            p3.success(list)
                        }
                        else -> throw IllegalArgumentException("Unknown AggregateSource value: $p1")
                    }
                } catch (e: Exception) {
                    ResultErrors.sendError(p3, e)
                }
            }
            // Passes the error callback, exception, reason and manager straight to the static
            // DebugConfigManager.a.
            10 -> {
                val p0 = first as OnError
                val p1 = second as Exception
                val p2 = third as ErrorReason
                val p3 = fourth as DebugConfigManager
                DebugConfigManager.a(p0, p1, p2, p3)
            }
            11 -> {
                val p0 = first as EventStreamHandler
                val p1 = second as String?
                val p2 = third as String?
                val p3 = fourth
                // Sends an error event to the stream sink if one is attached; when sink is null
                // the call is skipped. Any exception from the sink is caught and not rethrown.
                try {
                    var channel = p0.sink as EventOutput?
                    channel?.error(p1, p2, p3)
                } catch (e: Exception) {
                    // Only the message is read here, and nothing is reported further.
                    e.localizedMessage
                }
            }
            12 -> {
                val p0 = first as ErrorRelay
                val p1 = second as String?
                val p2 = third as String?
                val p3 = fourth
                // Forwards the error to the relay's target. Exceptions from the target are caught
                // and discarded, as in kind 11.
                try {
                    p0.target.error(p1, p2, p3)
                } catch (e: Exception) {
                    e.localizedMessage
                }
            }
            // Wraps p1 and p2 with the measurement object into a u0_2 and hands it to
            // measurement.c, then completes p3 with null. Any exception, including one from
            // reading analytics, completes p3 exceptionally instead.
            13 -> {
                val p0 = first as AnalyticsHandler
                val p1 = second as String?
                val p2 = third as String?
                val p3 = fourth as TaskSource
                try {
                    // analytics is lateinit; reading it before setup throws into the catch below
                    val analytics: FirebaseAnalytics = p0.analytics
                    val measurement: l1_2 = analytics.a
                    measurement.c(u0_2(measurement, null, p1, p2, false))
                    p3.setResult(null)
                } catch (e: Exception) {
                    p3.setException(e)
                }
            }
            14 -> {
                val channel = first as EventForwarder
                val p1 = second as String?
                val p2 = third as String?
                val p3 = fourth
                // There is no try here, unlike kinds 11 and 12, so an exception from the sink
                // propagates out of run().
                channel.sink.error(p1, p2, p3)
            }
            // Initializes a Firebase app named p2 from options p1 and completes p3 with the
            // InitializedApp that AppInitTask produces.
            15 -> {
                val p0 = first as CorePlugin
                val p1 = second as CoreOptions
                val p2 = third as String
                val p3 = fourth as TaskSource
                try {
                    val options = AppOptions(
                        p1.appId.also {
                            // These checks run inside also, on the first constructor argument, so
                            // a missing API key or app id fails before AppOptions or any app
                            // exists. The API key is checked first.
                            Checks.requireSet(p1.apiKey, "ApiKey must be set.")

                            Checks.requireSet(p1.appId, "ApplicationId must be set.")
                        }, p1.apiKey, p1.databaseUrl, p1.trackingId, p1.senderId, p1.storageBucket, p1.projectId
                    )
                    try {
                        // Looper.prepare throws when called a second time on the same thread, and
                        // ignoring that lets a pooled thread run this branch more than once.
                        Looper.prepare()
                    } catch (exception: Exception) {
                        // the current thread may already have a looper
                    }
                    val logLevel = p1.logLevel
                    if (logLevel != null) {
                        // The log level is stored under the app name before the app is created.
                        // When logLevel is null, any earlier entry for that name stays as it is.
                        CorePlugin.logLevels[p2] = logLevel
                    }
                    val firebaseApp: AppInstance = AppInstance.initialize(p0.appContext, options, p2)
                    val resultTask = TaskSource()
                    // This thread then blocks in await until AppInitTask completes resultTask on
                    // the cached pool. If that task never completes, the branch never returns.
                    FlutterFirebasePlugin.cachedThreadPool.execute(AppInitTask(p0, firebaseApp, resultTask))
                    p3.setResult(TaskAwait.await(resultTask.task) as InitializedApp)
                } catch (e: Exception) {
                    p3.setException(e)
                }
            }
            // Records an error reported from Dart. The map must hold String values for exception,
            // information and buildId, a Boolean for fatal and a List for loadingUnits; a missing
            // or mistyped entry throws and completes p3 with that exception.
            16 -> {
                val p0 = first as CrashPlugin
                val p1 = second as Map<*, *>
                val p2 = third as Handler
                val p3 = fourth as TaskSource
                try {
                    val crashlytics: ReporterCore = CrashReporter.getInstance().core
                    val exceptionMessage = p1["exception"] as String
                    val reason = p1["reason"] as String?
                    val stackTraceString = p1["information"] as String
                    val isFatal = p1["fatal"] as Boolean
                    val buildId = p1["buildId"] as String
                    val loadingUnits = p1["loadingUnits"] as List<*>
                    // The main build id is stored under the suffix .0, and only when it is
                    // non-empty.
                    if (buildId.isNotEmpty()) {
                        val buildIdKey = "com.crashlytics.flutter.build-id.0"
                        val core = CrashReporter.getInstance().core
                        core.workers.common.submit(
                            KeyValueTask(core, buildIdKey, buildId, 1)
                        )
                    }

                    var idx = 0
                    for (unit in loadingUnits) {
                        val unitBuildId = unit as String
                        val core = CrashReporter.getInstance().core
                        // idx is pre-incremented, so loading units take suffixes from .1 upward.
                        // For example, two units produce the keys build-id.1 and build-id.2, after
                        // the main id at .0.
                        val buildIdKey = "com.crashlytics.flutter.build-id." + ++idx
                        core.workers.common.submit(
                            KeyValueTask(core, buildIdKey, unitBuildId, 1)
                        )
                    }
                    val ex: FlutterError
                    // A reason extends the message. For example, exception "X" with reason "in
                    // build" becomes "X. Error thrown in build.", and "thrown in build" is stored
                    // as flutter_error_reason.
                    if (reason != null) {
                        val reasonStr = "thrown $reason"
                        // The reason text is also posted to the handler's thread as TaggedTask
                        // kind 19, but only while the plugin still holds a channel.
                        if (p0.channel != null) {
                            p2.post(
                                TaggedTask(
                                    19,
                                    p0,
                                    reasonStr
                                )
                            )
                        }
                        crashlytics.workers.common.submit(
                            KeyValueTask(crashlytics, "flutter_error_reason", reasonStr, 0)
                        )
                        ex = FlutterError("$exceptionMessage. Error thrown $reason.")
                    } else {
                        ex = FlutterError(exceptionMessage)
                    }
                    crashlytics.workers.common.submit(
                        KeyValueTask(crashlytics, "flutter_error_exception", exceptionMessage, 0)
                    )
                    val stackTraceList = mutableListOf<StackTraceElement>()
                    val traceElements = p1["stackTraceElements"] as MutableList<MutableMap<String, Any?>>
                    for (element in traceElements) {
                        val stackTraceElement = CrashPlugin.toStackTraceElement(element)
                        // Frames that toStackTraceElement returns as null are dropped, so the
                        // rebuilt trace can be shorter than the list sent from Dart.
                        if (stackTraceElement != null) {
                            stackTraceList.add(stackTraceElement)
                        }
                    }
                    // The converted Dart frames replace the stack trace the FlutterError captured
                    // when it was constructed.
                    ex.stackTrace = stackTraceList.toTypedArray()
                    if (stackTraceString.isNotEmpty()) {
                        // The information text is logged with the time since
                        // crashlytics.startTime. For example, a start of 1000 ms and a current
                        // time of 4500 ms give 3500.
                        val elapsed = System.currentTimeMillis() - crashlytics.startTime
                        crashlytics.workers.common.submit(
                            LogTask(crashlytics, elapsed, stackTraceString, 1)
                        )
                    }
                    if (isFatal) {
                        // Fatal errors go to FatalErrors.raise. The key and log tasks submitted
                        // above were queued before this call.
                        FatalErrors.raise(ex)
                    } else {
                        val map = Collections.EMPTY_MAP
                        // Non-fatal errors are queued on the same common worker as the key and log
                        // tasks above.
                        crashlytics.workers.common.submit(
                            ExceptionTask(crashlytics, ex, 1)
                        )
                    }
                    // p3 completes once the tasks have been submitted, not when they finish.
                    p3.setResult(null)
                } catch (e: Exception) {
                    p3.setException(e)
                }
            }
            // Builds and sends an aggregation request in protocol buffer form. p3 is completed
            // asynchronously by listeners, not before run() returns.
            17 -> runAggregationQuery()
            18 -> {
                val channel = first as EventForwarder
                val p1 = second as String?
                val p2 = third as String?
                val p3 = fourth
                // Same as kind 14: the error goes to the forwarder's sink, and any exception
                // propagates out of run().
                channel.sink.error(p1, p2, p3)
            }
            // Schedules a transport event on the backend named in the route. p2.onComplete gets
            // null on success or the failure otherwise.
            19 -> {
                val p0 = first as EventScheduler
                val p1 = second as TransportRoute
                val backendName = p1.backendName
                val p2 = third as TransportCallback
                val p3 = fourth as TransportEvent
                val log: Logger = EventScheduler.LOGGER

                try {
                    val backendController: TransportBackend? = p0.backendRegistry.get(backendName)
                    // An unregistered backend name is logged and reported through p2 as
                    // IllegalArgumentException, without throwing.
                    if (backendController == null) {
                        val msg = "Transport backend '$backendName' is not registered"
                        log.warning(msg)
                        p2.onComplete(IllegalArgumentException(msg))
                    } else {
                        // The cast requires a DefaultBackend. Any other backend type throws
                        // ClassCastException, which the catch reports through p2.
                        val builtEvent = (backendController as DefaultBackend).decorate(p3)
                        val guard: SectionGuard = p0.guard
                        // Persisting the decorated event runs as DispatchTwoTask kind 17 inside
                        // the store's critical section, which requires the guard to be an
                        // EventStore.
                        val task = DispatchTwoTask(p0, p1, builtEvent, 17)
                        (guard as EventStore).runCriticalSection(task)

                        p2.onComplete(null)
                    }
                } catch (exception: Exception) {
                    log.warning("Error scheduling event ${exception.message}")
                    p2.onComplete(exception)
                }
            }
            else -> {
                // Writes metadata under p1. The bundle's second field must be the MetadataStore,
                // and its seventh must hold the user id reference.
                val p0 = first as ObjectBundle
                val p1 = second as String
                val p2 = third as Map<*, *>
                val p3 = fourth as List<*>
                val async = p0.second as MetadataStore
                val customKeysAndValues = p0.seventh as AtomicMarkableReference<*>
                // The user id is written only when the reference holds a value, and an empty map
                // or list skips its write. A call with no user id, no keys and no entries
                // therefore writes nothing.
                if (customKeysAndValues.reference as String? != null) {
                    async.writeUserId(p1, customKeysAndValues.reference as String?)
                }
                if (p2.isNotEmpty()) {
                    async.writeKeys(p2, p1, false)
                }
                if (p3.isNotEmpty()) {
                    async.writeEntries(p1, p3)
                }
            }
        }
    }

    /**
     * Builds a RunAggregationQuery request from descriptor p1 and aggregates p2 and sends it over
     * the datastore's channel. p3 is completed with the mapped result, or with an UNAVAILABLE k0
     * error when the remote state is not ready.
     */
    private fun runAggregationQuery() {
        val p0 = first as QueryRunner
        val p1 = second as QueryDescriptor
        val p2 = third as kt
        val p3 = fourth as TaskSource
        val data: PendingTask<*>
        val cached = p0.client.remote as RemoteState
        if (cached.ready) {
            val backend = cached.backend as RemoteBackend
            val serializer: QuerySerializer = backend.serializer
            // The target is built once from p1.source and cached on the descriptor. Locking on p1
            // keeps concurrent queries from building it twice.
            val target: TargetSpec? = synchronized(p1) {
                if (p1.cachedTarget == null) {
                    p1.cachedTarget = p1.buildTarget(p1.source)
                }
                p1.cachedTarget
            }
            // The target's structured query becomes the body of the aggregation query, and its
            // parent becomes the request parent below.
            val protoQueryTarget: QueryTargetProto = serializer.encodeQueryTarget(target)
            val aliasMap = HashMap<String, String>()
            val queryBuilder: h0_2 = AggregationQueryProto.newBuilder()
            val structuredQuery: StructuredQueryProto = protoQueryTarget.getStructuredQuery()
            queryBuilder.j()
            AggregationQueryProto.setQuery(queryBuilder.b as AggregationQueryProto, structuredQuery)
            val aggregations = ArrayList<AggregationProto>()
            val seenFields = HashSet<String>()
            val size = p2.size
            var i = 0
            var aliasIndex = 1
            // Each distinct aggregate gets an alias "aggregate_<n>" mapped back to its key
            while (i < size) {
                val aggregate = p2[i] as com.google.firebase.firestore.d_2
                i++
                val fieldKey = aggregate.c
                // Duplicate keys are dropped, and the alias counter advances only for kept
                // entries. For example, keys [k1, k2, k1] give aggregate_1 for k1 and aggregate_2
                // for k2; the third entry gets no number.
                if (seenFields.contains(fieldKey)) {
                    continue
                }
                seenFields.add(fieldKey)
                val alias = "aggregate_$aliasIndex"
                aliasIndex++
                aliasMap[alias] = fieldKey
                val aggregationBuilder: h0_2 = AggregationProto.newBuilder()
                // A field reference is built for every aggregate, including a count, which never
                // uses it.
                val fieldBuilder: h0_2 = FieldRefProto.newBuilder()
                val fieldPath = aggregate.a()
                fieldBuilder.j()
                FieldRefProto.setFieldPath(fieldBuilder.b as FieldRefProto, fieldPath)
                val fieldRef = fieldBuilder.h() as FieldRefProto
                // The aggregate's subclass chooses count, sum or average. Any other subclass
                // throws RuntimeException out of run() rather than into p3.
                if (aggregate is com.google.firebase.firestore.b_2) {
                    val count = CountProto.getDefaultInstance()
                    aggregationBuilder.j()
                    AggregationProto.setCount(aggregationBuilder.b as AggregationProto, count)
                } else if (aggregate is com.google.firebase.firestore.c_2) {
                    val sumBuilder: h0_2 = SumProto.newBuilder()
                    sumBuilder.j()
                    SumProto.setField(sumBuilder.b as SumProto, fieldRef)
                    val sum = sumBuilder.h() as SumProto
                    aggregationBuilder.j()
                    AggregationProto.setSum(aggregationBuilder.b as AggregationProto, sum)
                } else {
                    if (aggregate !is com.google.firebase.firestore.a_2) {
                        throw RuntimeException("Unsupported aggregation")
                    }
                    val averageBuilder: h0_2 = AverageProto.newBuilder()
                    averageBuilder.j()
                    AverageProto.setField(averageBuilder.b as AverageProto, fieldRef)
                    val average = averageBuilder.h() as AverageProto
                    aggregationBuilder.j()
                    AggregationProto.setAverage(aggregationBuilder.b as AggregationProto, average)
                }
                aggregationBuilder.j()
                // The alias is set after the kind-specific part, and the finished aggregation is
                // then added in input order.
                AggregationProto.setAlias(aggregationBuilder.b as AggregationProto, alias)
                aggregations.add(aggregationBuilder.h() as AggregationProto)
            }
            queryBuilder.j()
            AggregationQueryProto.setAggregations(queryBuilder.b as AggregationQueryProto, aggregations)
            val aggregationQuery = queryBuilder.h() as AggregationQueryProto
            val requestBuilder: h0_2 = AggregationRequestProto.newBuilder()
            val parent = protoQueryTarget.getParent()
            requestBuilder.j()
            AggregationRequestProto.setParent(requestBuilder.b as AggregationRequestProto, parent)
            requestBuilder.j()
            AggregationRequestProto.setAggregationQuery(requestBuilder.b as AggregationRequestProto, aggregationQuery)
            val datastore: RpcDatastore = backend.datastore
            // The RPC method description is built once and cached
            var method: RpcMethod? = FirestoreRpc.runAggregationQueryMethod
            if (method == null) {
                synchronized(FirestoreRpc::class.java) {
                    // The field is read again inside the lock, so two threads that both saw null
                    // still build the method only once.
                    method = FirestoreRpc.runAggregationQueryMethod
                    if (method == null) {
                        val builder: MethodBuilder = RpcMethod.newBuilder()
                        // Server streaming matches RunAggregationQuery, whose responses arrive as
                        // a stream.
                        builder.type = RpcMethodType.SERVER_STREAMING
                        builder.fullName = RpcMethod.fullMethodName("google.firestore.v1.Firestore", "RunAggregationQuery")
                        builder.sampled = true
                        val defaultRequest = AggregationRequestProto.getDefaultInstance()
                        val extensionRegistry: y_2 = ProtoSupport.extensionRegistry
                        builder.requestMarshaller = ProtoMarshaller(defaultRequest)
                        val defaultResponse = AggregationResponseProto.getDefaultInstance()
                        builder.responseMarshaller = ProtoMarshaller(defaultResponse)
                        method = builder.build()
                        FirestoreRpc.runAggregationQueryMethod = method
                    }
                }
            }
            val request = requestBuilder.h() as AggregationRequestProto
            val resultSource = TaskSource()
            // The call chains on the channel task in channels.first through TaskContinuation kind
            // 14 on the channels' queue executor. Its completion is handled on the datastore work
            // queue by DispatchTwoTask kind 21, which receives resultSource and the request.
            val channels = datastore.channels
            (channels.first as TaskImpl<Any>).continueWithTask<Any>(
                (channels.second as WorkQueue).executor,
                TaskContinuation(14, channels, method)
            ).addOnCompleteListener(datastore.workQueue.executor, DispatchTwoTask(datastore, resultSource, request, 21))
            // The raw result is mapped on the backend queue by TaskContinuation kind 13 using the
            // alias map.
            data = resultSource.task.continueWith(backend.queue.executor, TaskContinuation(13, backend, aliasMap))
        } else {
            data = TaskAwait.forException<Any>(k0("Failed to get result from server.", j0_2.UNAVAILABLE))
        }
        // Both outcomes are copied into p3. Success uses an immediate executor, while the failure
        // listener is registered without an executor.
        val listener = SourceForwarder(p3)
        val task = data as TaskImpl<Any>
        task.addOnSuccessListener(DirectExecution.IMMEDIATE, listener)
        task.addOnFailureListener(SourceForwarder(p3))
    }
}
