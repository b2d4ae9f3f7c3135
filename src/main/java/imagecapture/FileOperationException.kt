package imagecapture

/** Saving a captured image to its file failed. */
class FileOperationException(message: String?, cause: Throwable?) : Exception(message, cause)
