package capture

/** The step of the capture pipeline that receives the images of the current request. */
abstract class CaptureNode {
    @JvmField
    var currentRequest: Any? = null

    abstract fun onImage(image: Any)
}
