package storage

import java.io.IOException

/** The stored data could not be read back: it is corrupt. */
class StoreCorruptionException(message: String, cause: Throwable?) : IOException(message, cause)
