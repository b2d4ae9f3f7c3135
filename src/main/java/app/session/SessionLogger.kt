package app.session

import android.util.Log

/** Logs the failures of the camera callbacks that report to Dart. */
class SessionLogger {
    companion object {
        @JvmStatic
        fun logError(tag: String, exception: Throwable?) {
            Log.e(
                tag,
                exception!!.javaClass.simpleName + ", Message: " + exception.message + ", Stacktrace: " +
                    Log.getStackTraceString(exception),
            )
        }
    }
}
