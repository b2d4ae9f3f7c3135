package state

/** How a callback to Dart ended: success, or the error it failed with. */
class CallState(val error: Throwable?) {
    val isFailure: Boolean
        get() = error != null
}
