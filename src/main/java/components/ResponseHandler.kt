package components

/** Handles the reply Dart gave to a call. */
interface ResponseHandler {
    fun handleResponse(message: Any?)
}
