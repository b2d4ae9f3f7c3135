package logging

import android.util.Log

/** The in-app messaging log. */
object Logging {
    private const val TAG = "FIAM.Headless"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
