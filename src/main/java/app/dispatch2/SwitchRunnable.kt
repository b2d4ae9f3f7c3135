/*
 * Runs one of many unrelated tasks chosen by opcode against a single target, casting target to
 * whatever that task needs. Tasks include recorder and audio source steps, lifecycle event
 * dispatch, emoji font loading, and Firestore local store backfill, garbage collection and overlay
 * migration. They also cover draining a work queue and cleaning up collected webview instances
 * over a Flutter message channel. The backfill, garbage collection and cleaner tasks post a
 * SwitchRunnable again after a delay, which turns a single run into repeating work. Any opcode not
 * matched, negatives included, falls to the reference-cleaner branch.
 */
package app.dispatch2

import analytics.AnalyticsCollector
import analytics.TransactionCallback
import android.os.Trace
import android.view.View
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.lifecycle.Lifecycle
import audio.AudioInput as AudioSource
import audio.AudioSourceState
import auth.User as UserId
import backfill.IndexBackfiller
import bridge.Instances
import bridge.ReferenceRemoval as ReleaseRequest
import bridge.WeakRef
import bridge.WeakRefCleaner
import cameracore.PendingHolder
import cameracore.SurfaceReleaser
import messaging.MessageCodec
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.k5_2
import com.paypal.pyplcheckout.data.api.callbacks.CryptoCurrencyQuoteCallback
import com.paypal.pyplcheckout.data.api.calls.CompleteStrongCustomerAuthenticationCallback
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView
import com.paypal.pyplcheckout.ui.feature.home.customviews.alertview.PayPalAlertToastView
import com.paypal.pyplcheckout.ui.utils.a
import config.DebugConfig
import app.analytics.ListenerInvocation as CodeCallback
import dispatch.DispatchHolder
import app.dispatch.DispatchRunnable
import app.dispatch.MultiCallback
import app.dispatch2.Recorder.VideoEncoder as StreamSource
import app.dispatch2.Recorder.RetrySetupTask as VideoSetup
import engine.EngineHolder
import engine.GarbageCollectorTask
import engine.PrefetchTask
import fonts.FontLoader
import futures.CameraListCallback
import android.os.Handler as MessageHandler
import webview.platform.NativeUtils
import io.flutter.embedding.engine.FlutterJNI
import channels.BasicMessageChannel
import app.mutation.Mutation
import notifier.NotifierHolder
import quirks.DeviceQuirkList as QuirkRegistry
import asyncutil.AsyncQueue
import util.Logger2 as Logger
import support.TimerId
import tasks.TaskFlags
import tasks.TaskRunner
import typeface.TypefaceCompat
import workitem.QueueItem
import workqueue.Queue
import app.wrapper.MultiTypeHolder

/**
 * Runnable whose action is selected by [opcode] and applied to [target].
 */
class SwitchRunnable(val target: Any, val opcode: Int) : Runnable {

    /**
     * The flag argument is dropped; this constructor always builds opcode 25 on the given holder.
     */
    constructor(holder: DispatchHolder, flag: Boolean) : this(holder, 25)

    override fun run() {
        when (opcode) {
            0 -> {
                val source = target as StreamSource
                d_2.g(
                    "Recorder",
                    "The source didn't become non-streaming before timeout. Waited 1000ms"
                )
                // The encoder source is reported stopped only when the quirk registry holds
                // DeactivateEncoderSurfaceBeforeStopEncoderQuirk for this device.
                if (QuirkRegistry.INSTANCE[DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java] != null) {
                    Recorder.notifyEncoderSourceStopped(source)
                }
            }
            1 -> {
                val setup = (target as DispatchHolder).payload as VideoSetup
                // A cancelled retry returns before anything is logged or posted, so cancelling
                // after scheduling stops the retry.
                if (setup.cancelled) return
                d_2.g("Recorder", "Retry setupVideo #${setup.retryCount}")
                val requestSnapshot = setup.surfaceRequest
                val videoSource = setup.videoSource
                val recorder = setup.owner
                // The retry is not run inline: a DispatchRunnable with opcode 1 is posted to the
                // recorder's sequencer on its executor, carrying the request and source read from
                // the setup.
                recorder.sequencer().post(DispatchRunnable(setup, requestSnapshot, videoSource, 1), recorder.executor)
            }
            2 -> (target as ResourceOwner).release()
            3 -> ((target as ListenerHolder).completer as CameraListCallback).complete(null)
            4 -> {
                val collector = target as AnalyticsCollector
                val session = collector.currentSession()
                // Sends event 1028 for the current session, then flushes the worker so it is not
                // left buffered.
                collector.sendEvent(session, 1028, CodeCallback(29))
                collector.worker.flush()
            }
            5 -> {
                val task = target as androidx.activity.m_2
                val r = task.b
                // The stored runnable runs at most once: it is cleared after running, so a second
                // run finds null and does nothing.
                if (r != null) {
                    r.run()
                    task.b = null
                }
            }
            6 -> androidx.activity.s_2.a(target as androidx.activity.s_2)
            7 -> {
                val observer = target as androidx.lifecycle.s0_2
                val reg = observer.f
                // ON_PAUSE is dispatched only when the first counter is zero, and it sets the flag
                // checked below. ON_STOP needs both the other counter at zero and that flag, which
                // this same run may have just set, so pause is sent before stop when both fire
                // together.
                if (observer.b == 0) {
                    observer.c = true
                    reg.f(Lifecycle.Event.ON_PAUSE)
                }
                if (observer.a == 0 && observer.c) {
                    reg.f(Lifecycle.Event.ON_STOP)
                    observer.d = true
                }
            }
            8 -> {
                val task = target as TaskRunner
                // With lastTick at 300000 or more, the flag is set and the counter reset to 0; at
                // 299999 nothing changes.
                if (task.lastTick >= 300000L) {
                    (task.holder.flags as TaskFlags).flagged = true
                    task.lastTick = 0L
                }
            }
            9 -> {
                val q = target as Queue
                val items = q.items
                // Items run head first and each is removed only after its action returns. If an
                // action sets current, the loop stops after removing that item; if an action
                // throws, it stays at the head.
                while (items.isNotEmpty() && q.current == null) {
                    (items[0] as QueueItem).action.run()
                    items.removeAt(0)
                }
            }
            10 -> {
                val callback = target as NotifierHolder
                val cb = callback.callback
                // One-shot completion: the callback is cleared after completing, so a later run
                // does nothing.
                if (cb != null) {
                    cb.complete(null)
                    callback.callback = null
                }
            }
            11 -> {
                val loader = target as FontLoader
                // Loading is skipped when no callback is registered; the check holds the lock but
                // the fetch below does not.
                synchronized(loader.lock) { if (loader.callback == null) return }
                try {
                    val config = loader.fetchFonts()
                    val result = config.resultCode
                    if (result == 2) {
                        val l = loader.lock
                        synchronized(l) { }
                    }
                    // Only result 0 builds the repo. Any other code, 2 included, reaches the throw
                    // below, for example "fetchFonts result is not OK. (2)", and so ends in
                    // onFailed.
                    if (result == 0) {
                        val repo = try {
                            // Each Trace.beginSection is closed in a finally, so the trace
                            // sections stay balanced even when building the typeface or repo
                            // throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val fonts = arrayOf(config)
                            Trace.beginSection(NativeUtils.truncateTraceName("TypefaceCompat.createFromFontInfo"))
                            val tf = try {
                                TypefaceCompat.instance.i(loader.context, fonts, 0)
                            } finally { Trace.endSection() }

                            val buf = k5_2.v(loader.context, config.path)
                            // A null typeface or null buffer is turned into an exception, so both
                            // failures go through onFailed.
                            if (buf == null || tf == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                metadata.MetadataRepo(tf, NativeUtils.parseMetadata(buf))
                            } finally { Trace.endSection() }
                        } finally { Trace.endSection() }

                        // The callback is read again under the lock, since it may have been
                        // cleared while fonts loaded. finish runs after onLoaded, and also after
                        // onFailed in the catch.
                        synchronized(loader.lock) { loader.callback?.onLoaded(repo) }
                        loader.finish()
                    } else {
                        throw RuntimeException("fetchFonts result is not OK. ($result)")
                    }
                } catch (e: Throwable) {
                    synchronized(loader.lock) { loader.callback?.onFailed(e) }
                    loader.finish()
                }
            }
            12 -> {
                val task = target as PrefetchTask
                val jni = (task.engine as EngineHolder).jni as FlutterJNI
                jni.prefetchDefaultFontManager()
            }
            13 -> {
                val backfiller = target as IndexBackfiller
                val result = arrayOfNulls<Any>(1)
                val local = backfiller.localStore as com.google.firebase.firestore.local.e_2
                // The transaction's result is cast to Int and logged as the number of documents
                // written.
                result[0] = local.b.D("Backfill Indexes", MultiCallback(local, 18)) as Int
                Logger.debug("IndexBackfiller", "Documents written: %s", *result)
                val interval = com.google.firebase.firestore.local.e_2.g
                // The task re-enqueues itself with the same target and opcode 13 after the
                // configured interval, and stores the returned handle on the backfiller.
                backfiller.task = (backfiller.queue as AsyncQueue).enqueueAfter(TimerId.INDEX_BACKFILL, interval, SwitchRunnable(backfiller, 13))
            }
            14 -> {
                val par = target as GarbageCollectorTask
                val txn = par.localStore as com.google.firebase.firestore.local.p_2
                val collector = par.collector as com.google.firebase.firestore.local.w_2
                val result = txn.a.D("Collect garbage", TransactionCallback(7, txn, collector)) as com.google.firebase.firestore.local.u_2
                par.running = true
                val interval = com.google.firebase.firestore.local.w_2.d
                // Like backfill, collection repeats by enqueueing a new opcode-14 runnable and
                // keeping its handle in par.handle.
                par.handle = (par.queue as AsyncQueue).enqueueAfter(TimerId.GARBAGE_COLLECTION, interval, SwitchRunnable(par, 14))
            }
            15 -> {
                val task = target as com.google.firebase.firestore.local.y0_2
                // A one-element array is used so the row callback can write into it; the rebuild
                // below runs only if it ends up true.
                val markerSet = arrayOf(false)
                val db = task.a as com.google.firebase.firestore.local.u0_2
                db.U("SELECT migration_name FROM data_migrations").j0(com.google.firebase.firestore.local.m0_2(markerSet, 1))
                if (markerSet[0]) {
                    val uids = HashSet<String>()
                    // use closes the cursor even if reading a row throws.
                    db.U("SELECT DISTINCT uid FROM mutation_queues").F0().use { cur ->
                        while (cur.moveToNext()) uids.add(cur.getString(0))
                    }
                    val ser = db.l
                    for (uid in uids) {
                        val curr = UserId(uid)
                        val queue = db.s(curr, db.r(curr))
                        val keys = HashSet<Any>()
                        // Keys from every mutation in that user's queue are gathered into one set,
                        // so each key appears once however many mutations touch it.
                        for (m in (queue as com.google.android.material.datepicker.c_2).k() as ArrayList<*>) keys.addAll((m as Mutation).keys())
                        val registry = db.q(curr)
                        com.google.firebase.firestore.local.z0_2(ser, queue, registry, db.r(curr))
                            .m(ser.j(keys))
                    }
                    // The marker row is deleted only after all users are processed, so a throw
                    // part way through leaves it in place.
                    db.T("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            // Opcodes 16 to 21 only cast the target and hand it to a static method of the named
            // class.
            16 -> CryptoCurrencyQuoteCallback.c(target as Exception)
            17 -> CompleteStrongCustomerAuthenticationCallback.b(target as CompleteStrongCustomerAuthenticationCallback)
            18 -> PayPalAddressBookInfoView.a(target as PayPalAddressBookInfoView)
            19 -> PayPalTopBannerView.b(target as PayPalTopBannerView)
            20 -> PayPalAlertToastView.e(target as PayPalAlertToastView)
            21 -> a(target as View)
            22 -> {
                val holder = target as PendingHolder
                // Everything runs under the holder's lock. pending is cleared before complete is
                // called, so a re-entrant call inside complete sees no pending value.
                synchronized(holder.lock) {
                    holder.active = null
                    holder.pending?.let {
                        holder.pending = null
                        holder.complete(it)
                    }
                }
            }
            23 -> (target as SurfaceReleaser).release()
            24 -> {
                val source = target as AudioSource
                // Branching is on the state's ordinal: 1 moves to CONFIGURED and resumes capture,
                // 2 only passes the released-source message to d_2.z, and any other ordinal does
                // nothing.
                when (source.state.ordinal) {
                    1 -> {
                        source.setState(AudioSourceState.CONFIGURED)
                        source.resumeCapture()
                    }
                    2 -> d_2.z("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                }
            }
            // Does nothing beyond the cast, which throws ClassCastException if target is not a
            // DispatchHolder.
            25 -> target as DispatchHolder
            26 -> {
                val source = ((target as MultiTypeHolder).target as AudioSource)
                // pendingStart is set whatever the state, so a start asked for before STARTED is
                // kept; capture begins now only when the state is already STARTED.
                source.pendingStart = true
                if (source.state == AudioSourceState.STARTED) {
                    source.startCapture()
                }
            }
            27 -> (target as io.branch.referral.x_2).o()
            28 -> (target as MessageHandler).sendEmptyMessage(1)
            else -> {
                val cleaner = target as WeakRefCleaner
                // Once the cleaner is closed it returns without draining or rescheduling, which
                // ends the polling cycle.
                if (cleaner.closed) return
                while (true) {
                    // Drains the reference queue until poll returns null, handling every reference
                    // collected since the last run.
                    val ref = cleaner.queue.poll() as WeakRef<*>? ?: break
                    // References with no stored key are skipped. For a known key, both id maps
                    // drop it before the Dart side is asked to remove its strong reference.
                    val key = cleaner.keysByRef!!.remove(ref) as Long?
                    if (key != null) {
                        cleaner.idsByRef.remove(key)
                        cleaner.refsById.remove(key)
                        val inst = (cleaner.owner as io.branch.referral.x_2).b as Instances
                        val msg = ReleaseRequest(0, key)
                        BasicMessageChannel(
                            inst.messenger,
                            "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                            Instances.codec.value as MessageCodec<Any?>,
                            null
                        ).send(DebugConfig.wrap(key), MultiCallback(msg, 29))
                    }
                }
                // After draining, the cleanup task is posted again after delayMs, so polling
                // continues until closed is set.
                cleaner.handler.postDelayed(cleaner.cleanupTask as SwitchRunnable, cleaner.delayMs)
            }
        }
    }
}
