/*
 * Exposes a keep-screen-on switch over the engine's binary messenger and applies it to the
 * attached activity's window flags. Engine attach registers the handler and creates the holder,
 * and engine detach unregisters the handler and drops the holder. Activity attach and detach,
 * including the config-change variants, update the holder's activity.
 */
package app.wakelock

import android.app.Activity
import android.view.WindowManager

import app.activity.ActivityBinding
import app.activity.ActivityListener
import app.binding.TokenCache
import app.core.ActivityHolder
import app.engine.EngineBinding
import app.engine.EnginePlugin
import app.tasks.NoActivityException

import unnamed.BooleanFlagB
import unnamed.WakelockApi

class WakelockPlugin : EnginePlugin, WakelockApi, ActivityListener {
    var state: ActivityHolder? = null

    /**
     * Requires onAttachedToEngine to have run first, since state is dereferenced with !!. Throws
     * NoActivityException when no activity is attached. The flag is added or cleared only when its
     * current state differs from the requested value.
     */
    override fun setKeepScreenOn(message: BooleanFlagB) {
        val activity = state!!.activity as Activity? ?: throw NoActivityException()
        val keepScreenOn =
            (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) !=
                    0

        if (message.value!!) {
            if (!keepScreenOn) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            if (keepScreenOn) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun onAttachedToActivity(binding: ActivityBinding) {
        state?.activity = (binding as TokenCache).activity as Activity?
    }

    override fun onAttachedToEngine(flutterPluginBinding: EngineBinding) {
        WakelockApi.setUp(flutterPluginBinding.binaryMessenger, this)
        state = ActivityHolder(15, false)
    }

    override fun onDetachedFromActivity() {
        state?.activity = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onDetachedFromEngine(binding: EngineBinding) {
        WakelockApi.setUp(binding.binaryMessenger, null)
        state = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityBinding) {
        onAttachedToActivity(binding)
    }
}
