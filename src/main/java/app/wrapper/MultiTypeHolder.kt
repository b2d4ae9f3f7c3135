/*
 * Bundles many unrelated callback roles into one holder. Each constructor stores an integer kind
 * and a target object, and each interface method casts target to the type it needs and forwards
 * the call. The constructor chosen therefore decides which methods may be called, and a method
 * expecting another target type fails on its cast. A few methods also branch on kind, and some
 * constructors build target from their arguments instead of storing them. The methods share
 * nothing but target, and the companion field offers one shared instance slot.
 */
package app.wrapper

import android.app.ActivityManager
import android.content.Context
import android.graphics.Rect
import android.os.StatFs
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.h0_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.core.view.WindowInsetsCompat
import app.dispatch2.FileOutputOptions
import app.dispatch2.VideoEncoderSession
import authtokens.TokenStore
import bindings.BindingFactory
import java.lang.AutoCloseable as CloseableResource
import com.solretix.crypto.l00
import com.solretix.crypto.vk_2
import com.solretix.crypto.wz
import com.solretix.crypto.zl_2
import com.dexterous.flutterlocalnotifications.e_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider
import com.squareup.picasso.m0_2
import com.squareup.picasso.o_2
import component.TokenCache
import com.solretix.crypto.MapFactory as InstanceSupplier
import crypto.ProviderLookup
import emoji.TextViewEmojiHelper
import logging.Logging
import fiamcommon.TimerCallback
import fiamdisplay.ShowRequest as FiamBinding
import futures.ResultCallback as CornerSize
import inappmessaging.DismissType
import inappmessagingimpl.DisplayCallbacksImpl
import listeners.ListenerNotifier
import com.google.android.gms.location.LocationCallback as LocationAvailabilityListener
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import messaging.MessageDispatcher
import messaging.BinaryMessenger2
import io.flutter.plugin.common.MethodChannel.Result as EventSink
import messaging.BinaryMessenger as MessageHandler
import messaging.MessageReplyHandler
import messenger.TaskQueueOptions
import modules.DisplayModule
import modules.ModuleProvider
import app.provider.Provider2 as CachedProvider
import app.provider.DoubleCheck as CachingProviders
import selnolix.Marker as TaskQueue
import quirks.DeviceQuirks
import encoding.EncoderImpl as EncoderHandle
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.ViewCompat
import java.nio.ByteBuffer
import javax.crypto.NoSuchPaddingException
import java.security.NoSuchAlgorithmException

class MultiTypeHolder :
    CornerSize<Any?>,
    BinaryMessenger2,
    MenuCallback,
    TimerCallback,
    wz,
    e_2,
    InsetsListener,
    InstanceSupplier,
    AuthenticationTokensProvider,
    ListenerNotifier {

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by readers on other threads; nothing
         * in this class writes it.
         */
        @JvmField
        @Volatile
        var instance: MultiTypeHolder? = null
    }

    /**
     * Every constructor sets it once; onFailure, onSuccess and onApplyWindowInsets branch on it,
     * and the Int constructor also uses it to pick the target.
     */
    val kind: Int
    /**
     * Stays null after the Int and Boolean constructor, so any method that casts it to a non-null
     * type then fails.
     */
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Sizes a cache to one seventh of the app's memory class and stores it under kind 20.
     */
    constructor(context: Context) {
        kind = 20
        // Read only to initialize the class that holds it.
        val keyBuilder = m0_2.a
        // "activity" is the system service name that yields the ActivityManager.
        val activityManager = context.getSystemService("activity") as ActivityManager
        // 0x100000: the application asked for a large heap
        val memClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        // The memory class is in megabytes, and multiplying as Long avoids Int overflow. For 256:
        // 256 × 1048576 = 268435456 bytes, and dividing by 7 gives 38347922.
        val cacheSize: Int = ((memClass * 1048576L) / 7L).toInt()
        target = o_2(cacheSize)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 27 gets an empty SparseArray and kinds 1 and 2 a device quirk lookup. Any other
        // kind, say 5, gets an empty HashSet.
        when (kind) {
            27 -> target = SparseArray<Any>()
            1 -> target = DeviceQuirks.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            2 -> target = DeviceQuirks.quirks.get(ExtraCroppingQuirk::class.java)
            else -> target = HashSet<Any>()
        }
    }

    constructor(outputOptions: FileOutputOptions) {
        // Kind 10 with these options is the state getAvailableBytes expects.
        kind = 10
        target = outputOptions
    }

    constructor(view: TextView) {
        kind = 24
        target = TextViewEmojiHelper(view)
    }

    constructor(
        params: vk_2?,
        publicKey: Array<ByteArray?>
    ) {
        // Checks run in order: null params, then any null row, then the row count against
        // params.c, then each row's length against params.a. For example, params.c of 3 with two
        // rows throws "wrong publicKey size".
        kind = 14
        params ?: throw NullPointerException("params == null")
        for (i in publicKey.indices) {
            if (publicKey[i] == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.c) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (i in publicKey.indices) {
            // The !! cannot throw here because the first loop already rejected null rows.
            if (publicKey[i]!!.size != params.a) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        target = zl_2.e(publicKey)
    }

    /**
     * Sends the granted flag as the success value of the pending result held in target.
     */
    override fun q(granted: Boolean) {
        (target as EventSink).success(granted)
    }

    /**
     * Kind 3 logs the failure and terminates the encoder session. Every other kind closes target,
     * which must then be AutoCloseable.
     */
    override fun onFailure(e1: Throwable) {
        when (kind) {
            3 -> {
                com.bumptech.glide.d_2.A(
                    "VideoEncoderSession",
                    "VideoEncoder configuration failed.",
                    e1
                )
                (target as VideoEncoderSession).terminate()
            }

            else -> {
                (target as CloseableResource).close()
            }
        }
    }

    /**
     * Reports the clash as an error with a fixed code and message and null details.
     */
    override fun fail() {
        (target as EventSink).error(
            "permissionRequestInProgress",
            "Another permission request is already in progress",
            null
        )
    }

    /**
     * Only checks the result's type. Kind 3 accepts an encoder or null, other kinds accept only
     * null, and a result of any other type throws ClassCastException.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                val outputResults = result as EncoderHandle?
            }

            else -> {
                val ignored = result as Void?
            }
        }
    }

    /**
     * Reads callback from target's l field and passes the submenu to it only when it is not null.
     */
    override fun onOpenSubMenu(d: MenuModel): Boolean {
        val callback = (target as h0_2).l.callback
        // 108: feature id of the support action bar
        callback?.onMenuOpened(108, d)
        // Returns true even when no callback is set.
        return true
    }

    override fun onCloseMenu(
        d: MenuModel, z: Boolean
    ) {
        (target as h0_2).O(d)
    }

    override fun onApplyWindowInsets(
        v: View, windowInsets: WindowInsetsCompat?
    ): WindowInsetsCompat? {
        // Kind 18 swaps a bottom sheet callback, kind 17 passes the insets to an app bar, and any
        // other kind passes them to a scrim layout.
        when (this.kind) {
            18 -> {
                val dialog = target as com.google.android.material.bottomsheet.g_2
                val oldCallback = dialog.m
                // Removing the earlier callback first keeps repeated inset passes from stacking
                // callbacks on this path; null insets only remove it.
                if (oldCallback != null) {
                    dialog.f.removeBottomSheetCallback(oldCallback)
                }
                if (windowInsets != null) {
                    val newCallback: com.google.android.material.bottomsheet.f_2 =
                        com.google.android.material.bottomsheet.f_2(dialog.i, windowInsets)
                    dialog.m = newCallback
                    dialog.f.addBottomSheetCallback(newCallback)
                }
                // The insets come back as received, not consumed.
                return windowInsets
            }

            17 -> {
                val appBarLayout = target as AppBarLayout
                // The layout's stored insets are not public: the insets listener the library
                // installs on it keeps them (cleared unless it fits system windows) and requests
                // layout when they change.
                ViewCompat.dispatchApplyWindowInsets(appBarLayout, windowInsets)
                return windowInsets
            }

            else -> {
                val scrimInsetsFrameLayout = target as ScrimInsetsFrameLayout
                // Null insets throw NullPointerException here.
                val insets = windowInsets!!
                // The layout's insets, foreground and onInsetsChanged are not public: the insets
                // listener the library installs on it keeps the insets, calls onInsetsChanged and
                // skips drawing when there is no inset or no foreground.
                ViewCompat.dispatchApplyWindowInsets(scrimInsetsFrameLayout, insets)
                // Schedules a redraw on the next animation frame so the scrim is drawn with the
                // new insets.
                scrimInsetsFrameLayout.postInvalidateOnAnimation()
                // Hands back the insets with their system window part consumed.
                return insets.consumeSystemWindowInsets()
            }
        }
    }

    /**
     * Forwards to the dispatcher in target; the shorter overloads below pass null for the reply
     * handler or the task queue.
     */
    override fun send(
        channel: String,
        message: ByteBuffer?,
        callback: MessageReplyHandler?
    ) {
        (target as MessageDispatcher).send(channel, message, callback)
    }

    /**
     * Here the argument is the listener, and target must already hold the availability to report.
     */
    override fun notifyListener(otr: Any?) {
        (otr as LocationAvailabilityListener).onLocationAvailability(target as LocationAvailability)
    }

    override fun getResultServiceMetadata(): Map<String, String> {
        return emptyMap()
    }

    override fun send(channel: String, message: ByteBuffer?) {
        (target as MessageDispatcher).send(channel, message, null)
    }

    override fun setMessageHandler(channel: String, handler: MessageHandler?) {
        (target as MessageDispatcher).setMessageHandler(channel, handler, null)
    }

    override fun setMessageHandler(
        channel: String,
        handler: MessageHandler?,
        x: TaskQueue?
    ) {
        (target as MessageDispatcher).setMessageHandler(channel, handler, x)
    }

    override fun makeBackgroundTaskQueue(x: TaskQueueOptions): TaskQueue? {
        return (target as MessageDispatcher).makeBackgroundTaskQueue(x)
    }

    /**
     * Looks the name up through target with null as the second argument; the declared exceptions
     * are for Java callers.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(
        x: String
    ): Any? {
        return (target as ProviderLookup).lookup(x, null)
    }

    /**
     * Target holds the class to instantiate. Any Exception from l00.a.a is wrapped in a
     * RuntimeException naming that class.
     */
    override fun getInstance(): Any? {
        val otr = target as Class<*>?

        try {
            return l00.a.a(otr)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $otr. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }

    /**
     * The id token and access token getters both return the same stored token value, which may be
     * null.
     */
    override fun getIdToken(): String? {
        return (target as TokenStore).token.value
    }

    override fun getAccessToken(): String? {
        return (target as TokenStore).token.value
    }

    override fun getAuthHeaders(): Map<String, String> {
        return emptyMap()
    }

    fun getAvailableBytes(): Long {
        // A target of another type throws ClassCastException, which the catch turns into
        // Long.MAX_VALUE. A null target reaches the AssertionError, an Error the catch does not
        // handle.
        val targetLocation = target as FileOutputOptions?
        return try {
            if (targetLocation !is FileOutputOptions) {
                throw AssertionError("Unknown OutputOptions: $targetLocation")
            }
            // A file without a parent throws NullPointerException, and a path StatFs rejects
            // throws IllegalArgumentException; the catch below takes both.
            val parentFile = targetLocation.settings.file.parentFile!!
            val path = parentFile.path
            StatFs(path).availableBytes
        } catch (e: RuntimeException) {
            com.bumptech.glide.d_2.A(
                "OutputStorageImpl",
                "Fail to access the available bytes.",
                e
            )
            // A failure reports the largest Long rather than zero.
            Long.MAX_VALUE
        }
    }

    override fun onFinish() {
        val binding = this.target as FiamBinding
        val display = binding.display
        // The dismiss callback fires only when a message is present and callbacks are set. The
        // display is removed and both fields are cleared either way.
        if (display.inAppMessage != null) {
            val callbacks = display.callbacks
            if (callbacks != null) {
                (callbacks as DisplayCallbacksImpl).messageDismissed(DismissType.AUTO)
            }
        }
        val activity = binding.activity
        Logging.debug("Dismissing fiam")
        display.removeDisplayedFiam(activity)
        display.inAppMessage = null
        display.callbacks = null
    }

    fun build(): TokenCache {
        // Fails with IllegalStateException naming DisplayModule when target is null.
        val x = target as DisplayModule?
                ?: throw IllegalStateException(
                DisplayModule::class.java.canonicalName + " must be set"
                )

        val c = TokenCache()
        // Module providers 0 and 2 are wrapped by CachingProviders.of and stored as base and
        // shared; provider 1 is stored unwrapped as config.
        c.baseProvider = CachingProviders.of(ModuleProvider(x, 0))
        val sharedProvider = CachingProviders.of(ModuleProvider(x, 2))
        c.sharedProvider = sharedProvider
        val configProvider = ModuleProvider(x, 1)
        c.configProvider = configProvider
        // The four wrappers take the same three providers and differ only in the last
        // BindingFactory argument: 3, 2, 0 and 1 in order.
        c.firstWrapper = CachingProviders.of(
            BindingFactory(c.baseProvider as CachedProvider, sharedProvider, configProvider, 3)
        )
        // The later wrappers read the providers back from the cache fields, so those fields must
        // be assigned before this point, as the lines above do.
        c.secondWrapper = CachingProviders.of(
            BindingFactory(
                c.baseProvider as CachedProvider,
                c.sharedProvider as CachedProvider,
                c.configProvider as ModuleProvider,
                2
            )
        )
        c.thirdWrapper = CachingProviders.of(
            BindingFactory(
                c.baseProvider as CachedProvider,
                c.sharedProvider as CachedProvider,
                c.configProvider as ModuleProvider,
                0
            )
        )
        c.fourthWrapper = CachingProviders.of(
            BindingFactory(
                c.baseProvider as CachedProvider,
                c.sharedProvider as CachedProvider,
                c.configProvider as ModuleProvider,
                1
            )
        )

        return c
    }
}
