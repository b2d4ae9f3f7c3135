/*
 * Routes callbacks from many unrelated call sites through one object that implements each of their
 * listener interfaces. Every override casts the constructor's target to the type that call site
 * supplied and forwards to it. Where one interface serves several sites, id chooses the branch.
 * The object holds only target and id, both fixed at construction, so the caller must pair a
 * target of the right type with the matching id, or the cast throws ClassCastException. The
 * branches cover playback metrics, caption SEI parsing, in-app message display, camera and audio
 * shutdown, location settings and position results, an index backfill, document-lookup
 * continuations and reference-removal replies.
 */
package app.dispatch

import android.location.Location
import android.util.Log
import audio.AudioInput
import app.bridge.FlutterError as FlutterError2
import bridge.ReferenceRemoval
import bridge.ResolverTask
import callbacks.MessageDisplayCallbacks
import camera.ImageFrame as FrameImage
import camera.ImageCloseListener
import camera.TagSet as MutableTags
import camera.SessionState
import messaging.MessageReply
import com.google.firebase.firestore.e1_2
import com.google.firebase.firestore.h1_2
import com.google.firebase.firestore.local.h0_2
import com.google.firebase.firestore.s_2
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.paypal.pyplcheckout.domain.featureflag.OnExperimentsFetched
import com.paypal.pyplcheckout.ui.feature.address.view.adapter.AdapterItemClickListener
import com.paypal.pyplcheckout.ui.feature.address.view.customview.PayPalCountryPickerBody
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.PostAuthSuccessHandler
import components.ComponentLookup
import components.ComponentFactory as InstanceFactory
import futures.FutureCompleter
import futures.FutureResolver
import core.CameraRuntime
import core.ImageReaderWrapper
import decoder.FrameCounters
import diagnostics.IndexCompilationContext
import errors.ErrorCodes as ErrorCode
import analytics.EventTime
import events.MetricsListener
import executors.FutureUtil
import extractor.CaptionUtil
import extractor.SeiPayloadConsumer
import extractor.StreamMetadata
import consumers.ValueConsumer
import futureutil.CompletedFuture
import futures.ListenableResult
import inapp.DisplayController
import io.branch.referral.x_2
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import loading.LoadEvent
import com.baseflow.geolocator.location.LocationManagerClient as FusedClient
import media.ListenerEvent
import androidx.media3.common.util.Util as MediaUtil
import androidx.media3.common.util.ParsableByteArray as ParsableBytes
import messages.TriggeredMessage
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import model.DocKey
import model.Offset
import model.StoredDocument
import app.mutation.PatchMutation as PatchChange
import mutation.PendingOverlay
import androidx.media3.common.PlaybackException as PlaybackError
import firebase.bridge.ResultForwarder as LocationResultHandler
import provider.ValueProvider
import reader.CaptionSeiReader
import dispatch.TaskDispatcher
import scope.ProviderScope
import scope.ScopedValue
import seek.TimestampConverter
import settings.SettingsResponse
import source.LoadData
import tasks.OnCompleteListener as CompletionListener
import tasks.OnFailureListener as FailureListener
import tasks.Task as PendingTask
import tasks.OnSuccessListener as SuccessListener
import tasks.Continuation as TaskContinuation
import util.Logger2
import providers.ValueProvider as ValueSupplier
import video.StreamUpdateCallback
import view.ViewResult

/**
 * Callback shared by many call sites; where one interface serves several of them, [id] picks the behaviour.
 */
class MultiCallback(@JvmField val target: Any?, @JvmField val id: Int) :
    FutureResolver,
    ListenerEvent<Any?>,
    ValueConsumer,
    InstanceFactory,
    CompletionListener<Any?>,
    SuccessListener<Any?>,
    FailureListener,
    TaskContinuation<Any?, Any?>,
    ValueSupplier,
    AdapterItemClickListener,
    OnExperimentsFetched,
    ImageCloseListener,
    SeiPayloadConsumer,
    ValueProvider<Any?>,
    TimestampConverter,
    MessageReply {

    /**
     * Argument order is id first, then source and target, and source is discarded. Only target and
     * id reach the primary constructor.
     */
    constructor(id: Int, source: Any?, target: Any?) : this(target, id)

    /**
     * Of the load-error details, only loadData is kept, and it is paired with id 4. That id
     * matches neither 2 nor 3, so invoke(value) takes its final branch and copies the load's data
     * type into the metrics.
     */
    constructor(
        eventTime: EventTime,
        loadEvent: LoadEvent,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(loadData, 4)

    /**
     * Ignores id and always forwards to the static handler with target cast as the auth handler.
     */
    override fun invoke() {
        PostAuthSuccessHandler.a(target as PostAuthSuccessHandler)
    }

    /**
     * With id 2, target is a nullable playback error, so a null target clears pendingError. With
     * id 3, frame counters are added. Any other id treats target as LoadData.
     */
    override fun invoke(value: Any?) {
        if (id == 2) {
            val replacement = target as PlaybackError?
            (value as MetricsListener).pendingError = replacement
            return
        }
        if (id == 3) {
            val adjustment = target as FrameCounters
            val position = value as MetricsListener
            // Adds rather than assigns, so calling this twice with the same counters counts them
            // twice. For example, droppedFrames 5 plus droppedBuffers 2 gives 7.
            position.droppedFrames += adjustment.droppedBuffers
            position.playedFrames += adjustment.renderedBuffers
            return
        }
        val loadData = target as LoadData
        val metrics = value as MetricsListener
        metrics.ioErrorType = loadData.dataType
    }

    /**
     * Both branches write into the same reader's outputs. Only id 27 uses consume, and every other
     * id parses the payload with consumeCcData.
     */
    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableBytes) {
        if (id == 27) {
            CaptionUtil.consume(presentationTimeUs, seiBuffer, (target as CaptionSeiReader).outputs)
        } else {
            CaptionUtil.consumeCcData(presentationTimeUs, seiBuffer, (target as CaptionSeiReader).outputs)
        }
    }

    override fun accept(value: Any?) {
        val listener = target as DisplayController
        val request = value as TriggeredMessage
        val provider = listener.display
        // If the controller has no display attached, the triggered message is dropped without any
        // callback or log.
        if (provider != null) {
            val hostView = request.message
            val config = listener.displayDependencies
            val trigger = request.triggeringEvent
            // A new callbacks object is built for each message. It carries the message and its
            // triggering event along with the shared display dependencies.
            provider.displayMessage(
                hostView,
                MessageDisplayCallbacks(
                    config.impressionStore,
                    config.clock,
                    config.schedulers,
                    config.rateLimiter,
                    config.campaignCache,
                    config.rateLimit,
                    config.metricsLogger,
                    hostView,
                    trigger,
                ),
            )
        }
    }

    /**
     * The scope argument is unused. The result is target itself, cast to a nullable ScopedValue.
     */
    override fun provide(scope: ProviderScope): Any? = target as ScopedValue?

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Multiplying before dividing keeps sub-second precision, and the result is clamped to the
        // valid sample range. For example, 2,000,000 µs at 44,100 Hz gives 88,200, which is
        // clamped to 49,999 if totalSamples is 50,000. A negative time clamps to 0.
        return MediaUtil.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun onImageClose(image: FrameImage) {
        val operation = target as ImageReaderWrapper
        // The close count is raised under the wrapper's lock. handleClose then runs outside it, so
        // the count is already updated before the image is handled.
        synchronized(operation.lock) {
            operation.closedCount++
        }
        operation.handleClose(image)
    }

    override fun create(container: ComponentLookup): Any? =
        when (id) {
            6 -> {
                val registrar = target as FirebaseInAppMessagingRegistrar
                FirebaseInAppMessagingRegistrar.a(registrar, container)
            }

            else -> {
                val registrar = target as FirebaseInAppMessagingDisplayRegistrar
                FirebaseInAppMessagingDisplayRegistrar.a(registrar, container)
            }
        }

    /**
     * Replies to the method-channel result held by the request's b field exactly once on every
     * path. A failed task and a null settings response both produce the same
     * locationServicesDisabled error.
     */
    override fun onComplete(task: PendingTask<Any?>) {
        val request = target as x_2
        if (!task.isSuccessful()) {
            val locationServicesDisabled = ErrorCode.locationServicesDisabled
            (request.b as MethodResult).error(
                locationServicesDisabled.toString(),
                locationServicesDisabled.toDescription(),
                null,
            )
            return
        }
        val response = task.getResult() as SettingsResponse?
        if (response != null) {
            val states = response.result.settingsStates
            // A response whose settingsStates is null is not treated as an error. Both flags
            // become false, and the channel receives success(false).
            val gpsUsable = states != null && states.a
            val networkUsable = states != null && states.b
            // Location services count as enabled when either GPS or network location is usable.
            (request.b as MethodResult).success(gpsUsable || networkUsable)
            return
        }
        val locationServicesDisabled = ErrorCode.locationServicesDisabled
        (request.b as MethodResult).error(
            locationServicesDisabled.toString(),
            locationServicesDisabled.toDescription(),
            null,
        )
    }

    /**
     * Each branch stores or wires the completer, then returns a label string that describes the
     * pending request.
     */
    override fun handleRequest(completer: FutureCompleter): Any? {
        when (id) {
            0 -> {
                // Keeps the completer on the holder so it can be completed later, outside this
                // method.
                val holder = target as CaptureResultHolder
                holder.completer = completer
                return "RequestCompleteListener[" + holder + "]"
            }

            1 -> {
                val session = target as SessionState
                val completerHash = completer.hashCode()
                (session.builder.tagBundle as MutableTags).tags.put(
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completerHash,
                )
                // This flag is shared by the cancellation runnable and the update callback, so
                // cancelling the future can be seen by the callback.
                val isCancelled = AtomicBoolean(false)
                val updateCallback = StreamUpdateCallback(isCancelled, completer, session)
                completer.addCancellationListener(
                    DispatchRunnable(isCancelled, session, updateCallback, 2),
                    FutureUtil.directExecutor(),
                )
                // The capture callback is added only after the cancellation listener is in place.
                session.builder.addCaptureCallback(updateCallback)
                return String.format(
                    "%s[0x%x]",
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode(),
                )
            }

            22 -> {
                val owner = target as CameraRuntime
                // The coordinator is shut down before any camera is released.
                owner.coordinator.shutdown()
                val registry = owner.cameraRepository
                val scheduledTask: ListenableResult = synchronized(registry.lock) {
                    // With no cameras registered, the shutdown waits on any release already in
                    // progress, or otherwise on an already-completed empty future.
                    if (registry.cameras.isEmpty()) {
                        registry.current ?: CompletedFuture.EMPTY
                    } else {
                        // The completion future is created once and stored in current. A second
                        // shutdown while releases are pending gets the same future instead of a
                        // new one.
                        var completingFuture = registry.current
                        if (completingFuture == null) {
                            completingFuture = FutureUtil.getFuture(ResolverTask(registry, 10))
                            registry.current = completingFuture
                        }
                        // Every camera is recorded in users before any release starts. Each
                        // release then gets a listener that carries the registry and that camera.
                        registry.users.addAll(registry.cameras.values)
                        for (camera in registry.cameras.values) {
                            camera.release().addListener(
                                TaskDispatcher(17, registry, camera),
                                FutureUtil.directExecutor(),
                            )
                        }
                        // Clearing the map inside the lock means a later caller takes the
                        // empty-registry path and reuses current.
                        registry.cameras.clear()
                        completingFuture
                    }
                }
                // Completion of the whole release is reported on the owner's executor, together
                // with the completer.
                scheduledTask.addListener(
                    com.paypal.pyplcheckout.data.api.callbacks.b_2(5, owner, completer),
                    owner.executor,
                )
                return "CameraX shutdownInternal"
            }

            else -> {
                // Any id other than 0, 1 or 22 releases an audio source. The work is queued on the
                // source's own executor, and the label is returned at once.
                val source = target as AudioInput
                val executor = source.executor
                executor.execute(
                    com.paypal.pyplcheckout.data.api.callbacks.b_2(11, source, completer),
                )
                return "AudioSource-release"
            }
        }
    }

    /** Backfills index entries collection by collection until the document budget is used up. */
    override fun get(): Any? {
        val support = target as com.google.firebase.firestore.local.e_2
        val backfiller = support.c
        val offsets = backfiller.b.b
        val affected = HashSet<String>()
        // initialLimit is the document budget for one call. The return value is how much of it was
        // used.
        val initialLimit = support.e
        var remainingLimit = initialLimit
        while (remainingLimit > 0) {
            val collection = offsets.e()
            // The loop stops when no collection is offered, or when the same collection comes back
            // a second time in this call, so one call never processes a collection twice.
            if (collection == null || affected.contains(collection)) {
                break
            }
            Logger2.debug("IndexBackfiller", "Processing collection: %s", collection)
            val root = backfiller.b.b
            val firestoreIndexValueWriter = support.d.b.f
            val offset = root.l(collection)
            val retrievedDocuments = (firestoreIndexValueWriter.b as h0_2).s(collection, offset, remainingLimit)
            // Overlays are fetched only with the budget left after stored documents. For example,
            // with 20 remaining and 15 retrieved, at most 5 are requested, and with 20 retrieved
            // an empty map is used.
            val trackedDocuments: Map<DocKey, PendingOverlay> = if (remainingLimit - retrievedDocuments.size > 0) {
                (firestoreIndexValueWriter.d as com.google.firebase.firestore.local.b_2).l(
                    offset.largestBatchId,
                    remainingLimit - retrievedDocuments.size,
                    collection,
                )
            } else {
                HashMap()
            }
            var largestBatchId = -1
            for (trackedDocument in trackedDocuments.values) {
                // An overlay whose document was not retrieved is added to the batch. A patch loads
                // the stored document, and any other mutation adds an invalid placeholder
                // document.
                if (!retrievedDocuments.containsKey(trackedDocument.mutation.path)) {
                    val trackedKey = trackedDocument.mutation
                    val trackedName = trackedKey.path
                    retrievedDocuments.put(
                        trackedName,
                        if (trackedKey is PatchChange) {
                            (firestoreIndexValueWriter.b as h0_2).p(trackedName)
                        } else {
                            StoredDocument.newInvalidDocument(trackedName)
                        },
                    )
                }
                // The largest batch id is taken over every overlay, including those whose document
                // was already present. It stays -1 when there are none.
                largestBatchId = Math.max(largestBatchId, trackedDocument.batchId)
            }
            firestoreIndexValueWriter.h(trackedDocuments, retrievedDocuments.keys)
            val entryCandidates = com.google.firebase.firestore.local.h_2.a(
                largestBatchId,
                firestoreIndexValueWriter.a(retrievedDocuments, trackedDocuments, Collections.EMPTY_SET),
            )
            val updatedDocuments = entryCandidates.b
            root.n(updatedDocuments)
            val iterator = updatedDocuments.iterator()
            // The scan starts from the previous offset, so the stored offset never moves backward
            // even when no document is newer.
            var highestOffset = offset
            while (iterator.hasNext()) {
                val candidate = Offset.fromDocument((iterator.next() as Map.Entry<*, *>).value as StoredDocument)
                if (candidate.compareTo(highestOffset) > 0) {
                    highestOffset = candidate
                }
            }
            // The batch id also keeps the larger of the new and previous values. A result of -1
            // cannot lower an earlier id.
            val updatedOffset = Offset(
                highestOffset.readTime,
                highestOffset.documentKey,
                Math.max(entryCandidates.a, offset.largestBatchId),
            )
            Logger2.debug("IndexBackfiller", "Updating offset: %s", updatedOffset)
            root.j(collection, updatedOffset)
            // The budget shrinks by the number of documents written to the index, not by the
            // number retrieved. For example, with a budget of 50, a first collection that writes
            // 30 documents leaves 20 for the next one.
            remainingLimit -= updatedDocuments.size
            affected.add(collection)
        }
        return initialLimit - remainingLimit
    }

    /**
     * With id 15, the fourth argument is always true. The fifth is true only when the result is
     * non-null and has local mutations.
     */
    override fun then(task: PendingTask<Any?>): Any? {
        if (id == 15) {
            val reference = target as com.google.firebase.firestore.q_2
            val documentSnapshot = task.getResult() as StoredDocument?
            val exists = documentSnapshot != null && documentSnapshot.hasLocalMutations()
            return s_2(
                reference.firestore,
                reference.a,
                documentSnapshot,
                true,
                exists,
            )
        }
        // With id 16, the task's view result is wrapped together with a new builder made from the
        // current one and the same firestore.
        if (id == 16) {
            val builder = target as e1_2
            val firestore = builder.firestore
            return h1_2(
                e1_2(builder, firestore),
                task.getResult() as ViewResult?,
                firestore,
            )
        }

        val firestore = (target as com.google.firebase.firestore.n1_2).b
        // A failed task rethrows its own exception, so the continuation's task fails with that
        // cause.
        if (!task.isSuccessful()) {
            throw task.getException()!!
        }
        val results = task.getResult() as List<*>
        // The lookup must return exactly one document. Any other count goes to fail, and the
        // NullPointerException is thrown after that call.
        if (results.size != 1) {
            IndexCompilationContext.fail("Mismatch in docs returned from document lookup.")
            throw NullPointerException()
        }
        val document = results[0] as StoredDocument
        // A found document is passed on. A missing document yields a snapshot with the same key
        // and a null document. Any other kind reaches fail.
        if (document.isFoundDocument()) {
            return s_2(
                firestore,
                document.key,
                document,
                false,
                false,
            )
        }
        if (document.isNoDocument()) {
            return s_2(
                firestore,
                document.key,
                null,
                false,
                false,
            )
        }

        IndexCompilationContext.fail(
            "BatchGetDocumentsRequest returned unexpected document type: " + StoredDocument::class.java.canonicalName,
        )
        throw NullPointerException()
    }

    /**
     * The exception's details are not used. The handler always receives the
     * errorWhileAcquiringPosition code.
     */
    override fun onFailure(exception: Exception) {
        val client = target as LocationResultHandler
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        client.onError(ErrorCode.errorWhileAcquiringPosition)
    }

    override fun onItemClicked(code: String) {
        val picker = target as PayPalCountryPickerBody
        PayPalCountryPickerBody.a(picker, code)
    }

    override fun onSuccess(value: Any?) {
        // With id 9, the success value is ignored and position updates start using the client's
        // current options. Any other id forwards the value as a possibly null Location.
        if (id == 9) {
            val client = target as FusedClient
            client.requestPositionUpdates(client.locationOptions)
            return
        }
        val client = target as LocationResultHandler
        client.onPositionChanged(value as Location?)
    }

    override fun onReply(reply: Any?) {
        val identifier = (target as ReferenceRemoval).identifier
        // A list with more than one element is read as code, details and message, reported as an
        // error and logged with the identifier. A shorter list returns without reporting anything.
        if (reply is List<*>) {
            if (reply.size > 1) {
                val code = reply.get(0) as String
                val details = reply.get(1) as String
                val message = reply.get(2) as String?
                android.support.v4.media.session.h_2.h(
                    FlutterError2(code, details, message),
                )
                Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
            }
            return
        }
        // Any reply that is not a list, including null, is reported as a channel-connection error
        // with an empty details string and logged with the same identifier.
        android.support.v4.media.session.h_2.h(
            FlutterError2(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                "",
            ),
        )
        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
    }
}
