package options

import android.hardware.camera2.CaptureRequest

/** Option ids of the camera config. */
object OptionFactory {
    /** The id under which a capture request key's value is kept. */
    @JvmStatic
    fun fromCaptureKey(key: CaptureRequest.Key<*>): String = "camera2.captureRequest.option." + key.name
}
