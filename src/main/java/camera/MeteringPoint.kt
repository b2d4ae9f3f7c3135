package camera

/** A point of the camera view to meter (focus, exposure, white balance) on, with its size as a fraction of the view. */
class MeteringPoint(val x: Float, val y: Float, val size: Float)
