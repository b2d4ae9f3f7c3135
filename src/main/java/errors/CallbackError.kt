package errors

/** The error of a request: its message and code. */
class CallbackError(val message: String, val code: Int)
