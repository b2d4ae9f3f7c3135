package firebase.bridge

import android.location.Location
import com.google.android.gms.internal.measurement.l4_2
import ib.e_2
import vc.h_2
import vm.Owner

/**
 * Forwards location updates, errors and completed tasks to a method-channel result;
 * [kind] selects how a completed task is reported.
 */
class ResultForwarder(
    val result: hm.q_2,
    val kind: Int,
) :
    vc.c_2<Any?>,
    a8.a_2,
    b8.q_2 {

    /**
     * The owner argument is not kept. This constructor always selects kind 3, the messaging-style
     * report.
     */
    constructor(owner: Owner, result: hm.q_2) : this(result, 3)

    override fun a(location: Location?) {
        result.success(l4_2.J(location))
    }

    override fun b(e: a8.c_2) {
        when (this.kind) {
            6 -> result.error(e.toString(), e.toDescription(), null)
            else -> result.error(e.toString(), e.toDescription(), null)
        }
    }

    override fun f(task: h_2<Any?>) {
        when (this.kind) {
            2 -> {
                if (task.o()) {
                    result.success(task.k())
                } else {
                    val e = task.j()
                    // With no exception, the message falls back to fixed text rather than null.
                    result.error("firebase_crashlytics", if (e != null) e.message else "An unknown error occurred", null)
                }
            }
            3 -> {
                if (task.o()) {
                    result.success(task.k())
                } else {
                    val e = task.j()
                    result.error(
                        "firebase_messaging",
                        e?.message,
                        HashMap<String, String?>().apply {
                            put("code", "unknown")
                            // The details code is always "unknown". With no exception, the
                            // top-level message is null but the details message gets fixed text.
                            put("message", if (e != null) e.message else "An unknown error has occurred.")
                        }
                    )
                }
            }
            else -> {
                try {
                    result.success(task.l(e_2::class.java))
                } catch (e: Exception) {
                    // An exception of type e_2 reports its own numeric code, and any other
                    // exception reports -1. Either code is sent as a string.
                    result.error((if (e is e_2) e.a.a else -1).toString(), e.message, null)
                }
            }
        }
    }
}
