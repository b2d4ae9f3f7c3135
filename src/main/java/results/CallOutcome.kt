package results

/** The outcome of a call to Dart: success, or the error it failed with. */
class CallOutcome(val error: Throwable?) {
    val isFailure: Boolean
        get() = error != null
}
