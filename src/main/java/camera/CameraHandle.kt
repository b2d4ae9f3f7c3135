package camera

import camerainfo.CameraDetails

/** A camera bound to a lifecycle. */
interface CameraHandle {
    fun cameraInfo(): CameraDetails
}
