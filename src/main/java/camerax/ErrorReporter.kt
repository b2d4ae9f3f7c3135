package camerax

import android.util.Log

/** Logs the errors with which Dart answers the camerax proxy APIs' calls. */
object ErrorReporter {
    @JvmStatic
    fun reportError(error: Throwable, apiName: String, registrar: CameraXRegistrar) {
        Log.e(
            apiName,
            error.javaClass.simpleName + ", Message: " + error.message + ", Stacktrace: " + Log.getStackTraceString(error),
        )
    }

    @JvmStatic
    fun reportChannelError(code: String, message: String, details: String, apiName: String, registrar: CameraXRegistrar) {
        reportError(CameraXError(code, message, details), apiName, registrar)
    }
}
