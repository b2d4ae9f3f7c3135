/*
 * Bridges platform callbacks to one Flutter method-channel result: a position change is sent as a
 * success, error codes and failed tasks as an error, and successful tasks as a success carrying
 * the task's result. The kind chosen at construction decides how a failed task is reported: kinds
 * 2 and 3 use fixed plugin codes, and any other kind uses an API status code.
 */
package firebase.bridge

import android.location.Location
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.common.api.ApiException as e_2
import io.flutter.plugin.common.MethodChannel.Result
import tasks.Task as h_2
import vm.Owner

/**
 * Forwards location updates, errors and completed tasks to a method-channel result;
 * [kind] selects how a completed task is reported.
 */
class ResultForwarder(
    val result: Result,
    val kind: Int,
) :
    tasks.OnCompleteListener<Any?>,
    positioning.PositionChangedCallback,
    errors.ErrorCallback {

    /**
     * The owner is not used; this constructor fixes kind to 3.
     */
    constructor(owner: Owner, result: Result) : this(result, 3)

    override fun onPositionChanged(location: Location?) {
        result.success(l4_2.J(location))
    }

    override fun onError(e: errors.ErrorCodes) {
        // Every kind reports the enum's string form as the code and its description as the
        // message.
        when (this.kind) {
            6 -> result.error(e.toString(), e.toDescription(), null)
            else -> result.error(e.toString(), e.toDescription(), null)
        }
    }

    override fun onComplete(task: h_2<Any?>) {
        when (this.kind) {
            2 -> {
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    val e = task.exception
                    // A failure with no exception still gets a fixed fallback message.
                    result.error("firebase_crashlytics", if (e != null) e.message else "An unknown error occurred", null)
                }
            }
            3 -> {
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    val e = task.exception
                    // The top-level message may be null, but the details map always has code
                    // "unknown" and a non-null fallback message.
                    result.error(
                        "firebase_messaging",
                        e?.message,
                        HashMap<String, String?>().apply {
                            put("code", "unknown")
                            put("message", if (e != null) e.message else "An unknown error has occurred.")
                        }
                    )
                }
            }
            else -> {
                try {
                    result.success(task.getResult(e_2::class.java))
                } catch (e: Exception) {
                    // An ApiException with status 7 gives the code "7"; any other exception gives
                    // "-1".
                    result.error((if (e is e_2) e.statusCode else -1).toString(), e.message, null)
                }
            }
        }
    }
}
