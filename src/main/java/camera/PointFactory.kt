package camera

/** Makes metering points from view coordinates. */
interface PointFactory {
    fun createPoint(x: Float, y: Float, size: Float): MeteringPoint
}
