/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a payload and
 * an integer kind, and run() casts the payload to the type that kind expects and performs one
 * action on it. The secondary constructors fix the kind from the payload type, giving kinds 15 and
 * 19. Kind 10 hands off to drainSequentially, which takes runnables from a shared executor queue
 * under its lock and runs them outside that lock. Kind 14 loops over a background runner's tasks
 * and resubmits itself when a task throws. A payload of the wrong type for its kind fails with
 * ClassCastException only when run() executes.
 */
package app.tasks2

import android.content.ComponentName
import android.os.Handler
import android.os.Messenger
import android.util.Log

import androidx.constraintlayout.helper.widget.Carousel

import app.async.CancelCallback
import app.async.CancelNotifier
import tasks.Task as PendingTask
import tasks.Tasks as TaskUtils
import app.bridge.BackgroundBridge
import app.browser.BinderCleanup
import app.checks.Checks
import app.concurrent.BackgroundTaskRunner
import configdata.RealtimeStream as RealtimeFetcher
import app.dispatch2.TaskDispatcher
import androidx.customview.widget.ViewDragHelper as DragHelper
import app.events.EventWrapper
import app.executor.CancellableRunnable
import app.executors.SequentialExecutor as SerialExecutor
import app.executor.WorkerState
import values.ComputedValue
import app.holder.CallbackHolder
import app.installations.InstallationsClient
import app.logging.TaskLog
import app.measurement.ClientTask
import app.measurement.ConnectionTask
import app.measurement.EventFilterStore
import analytics.Flags
import analytics.AnalyticsService as MeasurementRuntime
import app.measurement.MeasurementStore
import app.measurement.NetworkMonitor
import app.measurement.ServiceCall
import app.measurement.ServiceConnectionHandler
import app.measurement.SessionRecorder
import app.measurement.SessionTracker
import app.measurement.TimedEvent
import app.measurement.TimeoutTask
import app.measurement.TriggerTask
import app.measurement.UploadAlarm
import app.measurement.UploadController
import app.measurement.UploadHelper
import app.measurement.UploadSettings
import app.misc.ControllerConfig
import app.player.PlaybackController
import app.rpc.RpcCall
import app.scheduling.HandlerTask
import app.sessions.SessionHolder
import app.stats.TimedWakeLock
import app.transport.HttpTransport
import app.transport.SocketSink
import app.work.BackgroundJob
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.measurement.internal.zzr
import com.google.android.gms.measurement.internal.zzw

import java.io.IOException
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import org.json.JSONObject

/** Runnable whose [kind] selects the action performed on [payload]. */
class TaskRunnable(
    val payload: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Fixes kind 15, which asks the alarm's controller to schedule uploads; the flag argument is
     * not stored.
     */
    constructor(alarm: UploadAlarm, flag: Boolean) : this(alarm, 15)

    /**
     * Fixes kind 19, the full upload-controller initialization; the config argument is not stored.
     */
    constructor(controller: UploadController, config: ControllerConfig) : this(controller, 19)

    /**
     * Each branch casts payload for itself, so a type mismatch surfaces here at run time, not when
     * the runnable is built.
     */
    override fun run() {
        when (kind) {

            // Clears the stored future first, so the retry object no longer sees this run as
            // pending; the retry fires only if its condition still holds at this moment.
            0 -> {
                val retry = payload as DelayedRetry
                retry.future = null
                if (retry.condition.isMet()) {
                    retry.retry()
                }
            }

            // Starts the RPC call wrapped by the holder.
            1 -> {
                ((payload as CallHolder).call as RpcCall).start()
            }

            // Does nothing once the channel is shut down; otherwise asks its connector for a
            // connection.
            2 -> {
                val channel = payload as ChannelState
                if (channel.isShutdown) return
                channel.connector.requestConnection()
            }

            // Hands the listener's transport to the channel owned by the listener's parent.
            3 -> {
                val listener = payload as TransportListener
                val channel = listener.parent.channel as ChannelState
                val transport = listener.transport
                val status = ChannelState.STATUS
                channel.onTransportReady(transport)
            }

            // Delegates timeout handling to the rescheduler.
            4 -> {
                val rescheduler = payload as Rescheduler
                rescheduler.onTimeout()
            }

            // Checking and setting the fetching flag inside one locked block keeps two concurrent
            // runs from both starting a fetch.
            5 -> {
                val fetcher = payload as RealtimeFetcher
                val canFetch: Boolean
                synchronized(fetcher) {
                    canFetch = fetcher.canFetch()
                    if (canFetch)
                        synchronized(fetcher) { fetcher.isFetching = true }
                }
                // Inside a backoff window the fetch is rescheduled instead of issued; for example,
                // if backoffEnd is ten seconds ahead, scheduleRetry runs and no installations
                // calls are made.
                if (canFetch) {
                    val backoff = fetcher.metadata.backoffMetadata()
                    if (Date(System.currentTimeMillis()).before(backoff.backoffEnd)) {
                        fetcher.scheduleRetry()
                    } else {
                        // Waits for both the installation id and token tasks, then continues on
                        // the fetcher's executor with a kind 11 dispatcher that receives both
                        // tasks.
                        val tasks = arrayOfNulls<PendingTask<*>>(1)
                        val installations = fetcher.installations as InstallationsClient
                        val idTask = installations.idTask()
                        val tokenTask = installations.tokenTask()
                        val combined = TaskUtils
                            .whenAllComplete(idTask, tokenTask)
                            .continueWithTask(
                                fetcher.executor,
                                TaskDispatcher(fetcher, tokenTask, idTask, 11)
                            )
                        tasks[0] = combined
                        // A kind 3 dispatcher on the fetcher's executor receives the combined task
                        // once it finishes, whether it succeeded or failed.
                        TaskUtils
                            .whenAllComplete(*tasks)
                            .addOnCompleteListener(
                                fetcher.executor,
                                TaskDispatcher(fetcher, combined, null, 3)
                            )
                    }
                }
            }

            // Flushes buffered bytes to the delegate, then closes the delegate and the socket;
            // each step has its own try, so an IOException is reported to the transport without
            // skipping the later closes.
            6 -> {
                val sink = payload as SocketSink
                val transport = sink.transport
                try {
                    val out = sink.delegate
                    if (out != null) {
                        val buf = sink.buffer
                        val size = buf.size
                        // An empty buffer writes nothing; a null delegate skips the write.
                        if (size > 0L) {
                            out.write(buf, size)
                        }
                    }
                } catch (e: IOException) {
                    transport.onException(e)
                }
                try {
                    sink.delegate?.close()
                } catch (e: IOException) {
                    transport.onException(e)
                }
                try {
                    sink.socket?.close()
                } catch (e: IOException) {
                    transport.onException(e)
                }
            }

            // The doubled value is stored only if the target still holds the value just read; if
            // another thread changed it first, compareAndSet fails and nothing is logged. Math.max
            // keeps the old value when doubling overflows to a negative number. For example, 4
            // becomes 8.
            7 -> {
                val backoff = payload as androidx.recyclerview.widget.c_2
                val current = backoff.b
                val next = Math.max(2L * current, current)
                val target = backoff.c as MediaTypes
                if (target.value.compareAndSet(current, next)) {
                    MediaTypes.logger.log(Level.WARNING, "Increased {0} to {1}", arrayOf<Any?>(target.name, next))
                }
            }

            // Submits the transport's start task, then under its lock lifts the stream limit to
            // Int.MAX_VALUE and starts the streams that were waiting on it.
            8 -> {
                val transport = payload as HttpTransport
                transport.executor.execute(transport.startTask)
                synchronized(transport.lock) {
                    transport.maxConcurrentStreams = Int.MAX_VALUE
                    transport.startPendingStreams()
                }
            }

            // getAndSet(null) lets only the first caller claim the delegate. The handler callback
            // is removed only when a delegate was still set, so a second cancel removes nothing.
            9 -> {
                val handlerTask = payload as HandlerTask
                if ((handlerTask.task as CancellableRunnable).delegate.getAndSet(null) != null) {
                    (handlerTask.handler as Handler).removeCallbacks(handlerTask.task as CancellableRunnable)
                }
            }

            // If draining throws an Error, the executor is marked idle under its queue lock before
            // rethrowing, so its state is not left at RUNNING.
            10 -> {
                try {
                    drainSequentially()
                } catch (e: Error) {
                    synchronized((payload as SerialExecutor).queue) {
                        (payload as SerialExecutor).state = WorkerState.IDLE
                    }
                    throw e
                }
            }

            // Cancels the computed value, allowing interruption.
            11 -> { (payload as ComputedValue).cancel(true) }

            // Drops both references held by the holder.
            12 -> { val holder = payload as CallbackHolder; holder.listener = null; holder.target = null }

            // Removes the connection keyed by the binder of the callbacks' messenger.
            13 -> {
                val cleanup = payload as BinderCleanup
                cleanup.service.connections.remove((cleanup.callbacks.messenger as Messenger).binder)
            }

            // Takes tasks one at a time under the runner's lock until nextTask returns null.
            // Timing runs only when FINE logging is enabled; otherwise start is -1 and is never
            // read.
            14 -> {
                while (true) {
                    val task = synchronized(payload as BackgroundTaskRunner) { (payload as BackgroundTaskRunner).nextTask() }
                        ?: return
                    val queue = task.queue!!
                    val loggable = BackgroundTaskRunner.logger.isLoggable(Level.FINE)
                    val start: Long
                    if (loggable) {
                        start = System.nanoTime()
                        TaskLog.log(task, queue, "starting")
                    } else {
                        start = -1L
                    }
                    try {
                        BackgroundTaskRunner.runTask(payload as BackgroundTaskRunner, task)
                    } catch (t: Throwable) {
                        // On failure this runnable is resubmitted to the backend executor before
                        // rethrowing, so the remaining tasks keep draining on another thread while
                        // the exception ends this one.
                        try {
                            ((payload as BackgroundTaskRunner).backend.executor as ThreadPoolExecutor).execute(this)
                            throw t
                        } finally {
                            if (loggable) {
                                TaskLog.log(task, queue, "failed a run in ${TaskLog.formatDuration(System.nanoTime() - start)}")
                            }
                        }
                    }
                    if (loggable) {
                        TaskLog.log(task, queue, "finished run in ${TaskLog.formatDuration(System.nanoTime() - start)}")
                    }
                }
            }

            // Asks the alarm's controller to schedule uploads.
            15 -> { (payload as UploadAlarm).controller.scheduleUploads() }

            // Reports a disconnect for the measurement service component, built from the runtime's
            // context.
            16 -> {
                val client = (payload as ServiceConnectionHandler).client
                val context = (client.runtime as MeasurementRuntime).context
                client
                    .onServiceDisconnected(
                        ComponentName(
                            context,
                            "com.google.android.gms.measurement.AppMeasurementService"
                        )
                    )
            }

            // Checks the scheduler component, then posts a kind 0 client task to it.
            17 -> {
                val client = ((payload as ConnectionTask).connection as ServiceConnectionHandler).client
                val scheduler = (client.runtime as MeasurementRuntime).scheduler
                MeasurementRuntime.checkComponent(scheduler)
                scheduler.post(ClientTask(client, 0))
            }

            // Handles the app moving to the background. It persists the backgrounded flag, closes
            // the engagement period, sends app info to the service and may schedule a batch
            // upload.
            18 -> {
                val event = payload as TimedEvent
                val tracker = (event.target as SessionHolder).tracker as SessionTracker
                tracker.assertOnWorker()
                val runtime = tracker.runtime as MeasurementRuntime
                val logger = runtime.logger
                val context = runtime.context
                MeasurementRuntime.checkComponent(logger)
                logger.debug.log("Application going to the background")
                val preferences = runtime.preferences
                MeasurementRuntime.checkInitialized(preferences)
                preferences.backgroundedPref.set(true)
                tracker.assertOnWorker()
                tracker.inBackground = true
                val config = runtime.config
                // When engagement tracking is on, records engagement up to the event's elapsed
                // time and cancels the engagement timeout.
                if (!config.isEngagementDisabled()) {
                    val elapsed = event.elapsedMillis
                    val timer = tracker.engagementTimer
                    timer.recordEngagement(elapsed, false, false)
                    (timer.timeoutTask as TimeoutTask).cancel()
                }

                val timestamp: Long = event.timestampMillis
                MeasurementRuntime.checkComponent(logger)
                logger.info.logWithArg(timestamp, "Application backgrounded at: timestamp_millis")

                val eventTracker = runtime.eventTracker
                MeasurementRuntime.checkActive(eventTracker)
                eventTracker.assertOnWorker()
                val trackerRuntime = eventTracker.runtime as MeasurementRuntime
                eventTracker.assertInitialized()
                val client = trackerRuntime.serviceClient()
                client.assertOnWorker()
                client.assertInitialized()
                // App info is sent unless the service is available and reports a version below
                // 242600; when the service is unavailable, the call is still enqueued.
                var sendAppInfo = true
                if (client.isServiceAvailable()) {
                    val utils = (client.runtime as MeasurementRuntime).utils
                    MeasurementRuntime.checkInitialized(utils)
                    if (utils.serviceVersion() < 242600) {
                        sendAppInfo = false
                    }
                }
                if (sendAppInfo) {
                    val sendingClient = trackerRuntime.serviceClient()
                    sendingClient.assertOnWorker()
                    sendingClient.assertInitialized()
                    val appInfo: zzr = sendingClient.buildAppInfo(true)
                    sendingClient.enqueue(ServiceCall(sendingClient, appInfo, 2))
                }

                if (config.isEnabled(null, Flags.SGTM_UPLOAD)) {
                    val utils = runtime.utils
                    MeasurementRuntime.checkInitialized(utils)
                    // A package matching the configured id gets a fixed 1000 ms latency; any other
                    // package uses its configured minimum latency.
                    val latency: Long = if (utils.isSameApp(context.packageName, config.packageId)) {
                        1000L
                    } else {
                        config.getLong(context.packageName, Flags.SGTM_UPLOAD_MIN_LATENCY)
                    }
                    MeasurementRuntime.checkComponent(logger)
                    logger.verbose
                        .logWithArg(latency, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    MeasurementRuntime.checkNotNull(runtime.uploadScheduler)
                    runtime.uploadScheduler.scheduleUpload(latency)
                }
            }

            // Builds each upload component on the worker thread, initializing it before attaching
            // it to the controller. A count mismatch is only logged, and the controller is still
            // marked initialized.
            19 -> {
                val controller = payload as UploadController
                controller.scheduler().assertOnWorker()

                controller.networkMonitor = NetworkMonitor(controller)

                val store = MeasurementStore(controller)
                store.initialize()
                controller.store = store

                val flagReader = controller.flagReader
                val config = controller.config()
                Checks.checkNotNull(flagReader)
                config.flagSource = flagReader

                val settings = UploadSettings(controller)
                settings.initialize()
                controller.settings = settings

                val filterStore = EventFilterStore(controller)
                filterStore.initialize()
                controller.filterStore = filterStore

                val helper = UploadHelper(controller, 1)
                helper.initialize()
                controller.helper = helper

                val recorder = SessionRecorder(controller)
                recorder.initialize()
                controller.sessionRecorder = recorder

                controller.alarm = UploadAlarm(controller)

                if (controller.initializedCount != controller.expectedCount) {
                    controller.logger().error.logPair(
                        "Not all upload components initialized",
                        controller.initializedCount, controller.expectedCount
                    )
                }
                // Set only after every component has been attached.
                controller.initialized.set(true)

                controller.logger().verbose.log("UploadController is now fully initialized")
                controller.scheduler().assertOnWorker()
                // Cleans up the store first, then prunes stale trigger URIs if the trigger store
                // is ready.
                val cleanupStore = controller.store
                UploadController.checkRegistered(cleanupStore)
                cleanupStore.cleanUp()
                val triggerStore = controller.store
                UploadController.checkRegistered(triggerStore)
                triggerStore.assertOnWorker()
                triggerStore.assertInitialized()

                if (triggerStore.isTriggerStoreReady()) {
                    val maxAge = Flags.TRIGGER_URI_MAX_AGE
                    // A max age of 0 turns pruning off. Otherwise abs() drops rows that are too
                    // old or too far in the future. With a max age of 86400000, a row stamped two
                    // days ago is deleted.
                    if ((maxAge.get(null) as Long) != 0L) {
                        val database = triggerStore.getDatabase()
                        val runtime = triggerStore.runtime as MeasurementRuntime
                        val rowsDeleted = database.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(
                                System.currentTimeMillis().toString(),
                                maxAge.get(null).toString()
                            )
                        )
                        if (rowsDeleted > 0) {
                            val logger = runtime.logger
                            MeasurementRuntime.checkComponent(logger)
                            logger.verbose
                                .logWithArg(rowsDeleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }

                // The first init time is recorded once; a stored nonzero value is kept.
                if (controller.settings.initTime.get() == 0L) {
                    val initTime = controller.settings.initTime
                    controller.clock()
                    initTime.set(System.currentTimeMillis())
                }
                // Uploads are scheduled only after initialization has finished.
                controller.scheduleUploads()
            }

            // Schedules an upload on the runtime's upload scheduler, using the delay read from
            // UPLOAD_DELAY.
            20 -> {
                val runtime = (payload as zzw).a
                MeasurementRuntime.checkNotNull(runtime.uploadScheduler)
                runtime.uploadScheduler.scheduleUpload(Flags.UPLOAD_DELAY.get(null) as Long)
            }

            // Registers a trigger only when eligibility equals 1: it cancels any earlier observer,
            // then starts a kind 3 TriggerTask on a new thread. Any other value logs a warning.
            21 -> {
                val runtime = payload as MeasurementRuntime
                val utils = runtime.utils
                val eventTracker = runtime.eventTracker
                MeasurementRuntime.checkInitialized(utils)
                utils.assertOnWorker()
                if (utils.triggerEligibility() == 1L) {
                    MeasurementRuntime.checkActive(eventTracker)
                    eventTracker.assertOnWorker()
                    val observer = eventTracker.triggerObserver
                    if (observer != null) {
                        observer.cancel()
                    }
                    MeasurementRuntime.checkActive(eventTracker)
                    val triggerTask = TriggerTask(eventTracker, 3)
                    Thread(triggerTask).start()
                } else {
                    val logger = runtime.logger
                    MeasurementRuntime.checkComponent(logger)
                    logger.warning
                        .log("registerTrigger called but app not eligible")
                }
            }

            // Applies the playback controller's pending value.
            22 -> {
                val playback = (payload as TimedEvent).target as PlaybackController
                playback.update(playback.pendingValue)
            }

            23 -> {
                val carousel = payload as Carousel
                carousel.o.setProgress(0f)
                val index = carousel.n
                throw NullPointerException()
            }

            // Resets the drag helper to state 0.
            24 -> { (payload as DragHelper).setDragState(0) }

            25 -> { (payload as BackgroundJob).execute() }

            // Under the wake lock's own lock, a lock still held at timeout is force-released. If
            // it is still held after that, count is set to 1 so the single release call drops it.
            26 -> {
                val wakeLock = payload as TimedWakeLock
                var held: Boolean
                synchronized(wakeLock.lock) {
                    held = wakeLock.isHeld()
                    if (held) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.forceRelease()
                        held = wakeLock.isHeld()
                        if (held) {
                            wakeLock.count = 1
                            wakeLock.release()
                        }
                    }
                }
            }

            // Notifies the listener while holding the notifier's lock, serializing the callback
            // with other code that takes that lock.
            27 -> {
                synchronized((payload as CancelNotifier).lock) {
                    ((payload as CancelNotifier).listener as CancelCallback).onCanceled()
                }
            }

            28 -> {
                k5_2.b(k5_2.a("", payload as JSONObject))
            }

            else -> {
                (((payload as EventWrapper).source as BackgroundBridge).backgroundExecutor
                        as io.flutter.plugins.firebase.messaging.a_2).c()
            }
        }
    }

    /** Runs queued tasks until the queue is empty, restoring the interrupt flag afterwards. */
    fun drainSequentially() {
        // hasStarted makes the RUNNING check and runCount increment happen once per drain. If
        // another drain is already RUNNING, the first locked block yields null and this call
        // returns without running anything.
        var hasStarted = false
        var interrupted = false
        try {
            while (true) {
                val queue = (payload as SerialExecutor).queue
                val runnable = synchronized(queue) {
                    if (!hasStarted) {
                        val executor = payload as SerialExecutor
                        if (executor.state == WorkerState.RUNNING) return@synchronized null
                        executor.runCount += 1L
                        executor.state = WorkerState.RUNNING
                        hasStarted = true
                    }
                    // An empty poll and the switch to IDLE happen in the same locked block, so
                    // code taking this lock cannot queue a runnable between them.
                    val next = (payload as SerialExecutor).queue.poll() as Runnable?
                    if (next == null) {
                        (payload as SerialExecutor).state = WorkerState.IDLE
                    }
                    next
                } ?: break
                // Thread.interrupted clears the flag before each task, so one task's interrupt
                // does not carry into the next; the collected flag is restored on exit.
                interrupted = interrupted or Thread.interrupted()
                // A RuntimeException from one runnable is logged and draining continues; any other
                // throwable leaves the loop.
                try {
                    runnable.run()
                } catch (t: RuntimeException) {
                    com.bumptech.glide.d_2
                        .k("SequentialExecutor", "Exception while executing runnable $runnable", t)
                }
            }
        } catch (t: Throwable) {
            // Restores the interrupt status even when the drain ends by throwing.
            if (interrupted) Thread.currentThread().interrupt()
            throw t
        }
        if (interrupted) Thread.currentThread().interrupt()
    }
}
