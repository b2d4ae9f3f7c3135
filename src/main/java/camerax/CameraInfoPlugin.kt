package camerax

import app.engine.EngineBinding
import app.engine.EnginePlugin
import plugin.handlers.DispatchHandler

/**
 * The camerax host calls served by DispatchHandler (camera info, live states, capture options,
 * images, metering points, resolution selectors). Uses the camerax plugin's registrar, so
 * MainActivity registers it right after that plugin.
 */
class CameraInfoPlugin(private val cameraX: CameraXPlugin) : EnginePlugin {

    override fun onAttachedToEngine(binding: EngineBinding) {
        val registrar = cameraX.registrar!!
        for ((type, name) in DISPATCH_CHANNELS) {
            cameraX.channel(registrar, name).setMessageHandler(DispatchHandler(type))
        }
    }

    override fun onDetachedFromEngine(binding: EngineBinding) {
        val registrar = cameraX.registrar ?: return
        for ((_, name) in DISPATCH_CHANNELS) {
            cameraX.channel(registrar, name).setMessageHandler(null)
        }
    }

    companion object {
        /** The DispatchHandler type serving each camerax host call. */
        val DISPATCH_CHANNELS = listOf(
            7 to "Camera.getCameraInfo",
            8 to "CameraInfo.getCameraState",
            9 to "CameraInfo.getZoomState",
            10 to "CaptureRequestOptions.getCaptureRequestOption",
            11 to "ImageProxy.getPlanes",
            12 to "ImageProxy.close",
            13 to "ImageProxyUtils.getNv21Buffer",
            14 to "MeteringPoint.getSize",
            15 to "MeteringPointFactory.createPoint",
            16 to "MeteringPointFactory.createPointWithSize",
            17 to "ResolutionSelector.getResolutionStrategy",
        )
    }
}
