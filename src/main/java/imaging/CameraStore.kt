package imaging

import futures.FutureCompleter

/** The cameras known to the app; deinitCompleter completes when they are released. */
class CameraStore {
    @JvmField
    val lock = Any()

    @JvmField
    var deinitCompleter: FutureCompleter? = null
}
