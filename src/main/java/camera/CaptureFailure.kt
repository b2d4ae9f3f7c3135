package camera

/** A still capture that failed, with the error behind it when there is one. */
class CaptureFailure(message: String, cause: Throwable?) : Exception(message, cause)
