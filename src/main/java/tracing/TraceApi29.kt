package tracing

import android.os.Trace

/** The trace calls that are public from API 29; callers check the API level first. */
object TraceApi29 {
    @JvmStatic
    fun setCounter(counterValue: Int, counterName: String) {
        Trace.setCounter(counterName, counterValue.toLong())
    }

    @JvmStatic
    fun isEnabled(): Boolean = Trace.isEnabled()
}
