package camerainfo

/** What a camera tells about itself: its live state and its live zoom state. */
interface CameraDetails {
    fun cameraState(): Any

    fun zoomState(): Any
}
