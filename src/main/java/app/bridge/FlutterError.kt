package app.bridge

/**
 * An error a pigeon API reports to Dart: its code, message and details travel as the three
 * elements of the error reply.
 */
class FlutterError(
    val code: String,
    val errorMessage: String? = null,
    val details: Any? = null,
) : Throwable(errorMessage)

/** The webview APIs' name for the same error. */
typealias WebViewError = FlutterError
