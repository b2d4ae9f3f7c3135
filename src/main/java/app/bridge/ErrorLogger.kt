/*
 * Maps one argument to a result by a variant number fixed at construction, so one class can act as
 * several different callbacks. Variants 5 to 9 log the error of a failed CallState through
 * SessionLogger under a fixed label. Variant 4 draws a number from IntSource, 10 narrows an
 * element to an ElementHandle, and 11 logs a DataStore corruption and returns default
 * configuration. Only the else branch reaches the final return of DoneMarker.value; every other
 * branch returns from inside the when.
 */
package app.bridge

import android.util.Log
import app.session.SessionLogger
import elements.ContextElement
import handles.ElementHandle
import java.util.Objects
import markers.DoneMarker
import numbers.IntSource
import remoteconfig.SessionConfigDefaults
import results.CallOutcome
import state.CallState
import storage.StoreCorruptionException

class ErrorLogger(val variant: Int) : (Any?) -> Any? {

    /**
     * The logger argument is dropped and only variant is kept, so logging goes through the static
     * SessionLogger.logError.
     */
    constructor(logger: SessionLogger?, variant: Int) : this(variant)

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // The nullable cast lets null through but throws ClassCastException for a non-null
                // value of another type.
                val it = value as CallOutcome?
                return null
            }
            1 -> {
                (value as CallOutcome?)
                // static read; the value is not used
                ChannelCallbackHost.initMarker
                return null
            }
            2 -> {
                val it = value as CallOutcome?
                FlutterWebViewClient.initMarker
                return null
            }
            3 -> {
                val it = value as CallOutcome?
                ChannelProxyHost.initMarker
                return null
            }
            // The argument is ignored; if nextValue returns 5, the result is 65541.
            4 -> return IntSource.shared.nextValue() + 65536
            5 -> {
                // This is a non-null cast, so a null argument throws before the failure check.
                val it = value as CallState
                if (it.isFailure) {
                    val t = it.error
                    // A failed state with a null error throws NullPointerException here, so
                    // nothing is logged for it.
                    Objects.requireNonNull(t)
                    SessionLogger.logError("Analyzer.analyze", t)
                }
                return null
            }
            6 -> {
                val it = value as CallState
                if (it.isFailure) {
                    val t = it.error
                    Objects.requireNonNull(t)
                    SessionLogger.logError("DeviceOrientationManager.onDeviceOrientationChanged", t)
                }
                return null
            }
            7 -> {
                val it = value as CallState
                if (it.isFailure) {
                    val t = it.error
                    Objects.requireNonNull(t)
                    SessionLogger.logError("Observer.onChanged", t)
                }
                return null
            }
            8 -> {
                val it = value as CallState
                if (it.isFailure) {
                    val t = it.error
                    Objects.requireNonNull(t)
                    SessionLogger.logError("SystemServicesManager.onCameraError", t)
                }
                return null
            }
            9 -> {
                val it = value as CallState
                if (it.isFailure) {
                    val t = it.error
                    Objects.requireNonNull(t)
                    SessionLogger.logError("VideoRecordEventListener.onEvent", t)
                }
                return null
            }
            10 -> {
                val it = value as ContextElement?
                return it as? ElementHandle
            }
            11 -> {
                val it = value as StoreCorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it)
                // Returns the defaults as the result instead of rethrowing the corruption
                // exception.
                return SessionConfigDefaults.fallback
            }
            else -> value as Void?
        }
        // Reached only from else, whose cast to Void? succeeds only for null because Void has no
        // instances.
        return DoneMarker.value
    }
}
