/*
 * Turns one Consumer callback into one of several actions picked by opcode, casting the two
 * captured objects and the accepted value to the types that action needs. The actions record a
 * recorder error, reapply an activity configuration, release a Surface with its SurfaceTexture, or
 * detach a camera surface from a capture or texture session. A wrong type in any cast throws
 * ClassCastException before the action runs.
 */
package app.dispatch2

import android.app.Activity
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.util.Consumer
import cameracore.FrameInfo
import cameracore.ProviderEvent
import encoder.EncoderException
import futures.CameraListCallback
import gl.GlUtils
import layout.ConfigHolder
import app.dispatch4.CameraSurface
import app.dispatch4.CaptureSession
import texture.TextureSession

/**
 * Consumer over two captured objects whose action is selected by [opcode].
 */
class SwitchConsumer(val opcode: Int, val first: Any, val second: Any) : Consumer<Any?> {
    override fun accept(param: Any?) {
        when (opcode) {
            0 -> {
                val recorder = first as Recorder
                val callback = second as CameraListCallback
                val throwable = param as Throwable
                // Only the first error is handled.
                if (recorder.pendingError == null) {
                    // An EncoderException maps to ERROR_ENCODER and any other throwable to
                    // ERROR_SOURCE. fail runs before pendingError is set, and only then are
                    // finish(true) and the callback completion with null called.
                    if (throwable is EncoderException) recorder.fail(ErrorCode.ERROR_ENCODER) else recorder.fail(ErrorCode.ERROR_SOURCE)
                    recorder.pendingError = throwable
                    recorder.finish(true)
                    callback.complete(null)
                }
            }
            1 -> {
                val holder = first as ConfigHolder
                val context = second as Activity
                val newConfig = param as Configuration
                // The incoming Configuration is not read: the config comes from resolveConfig on
                // the activity, and nothing happens when updater is null.
                holder.updater?.applyConfig(context, holder.resolveConfig(context))
            }
            2 -> {
                val surface = first as Surface
                val texture = second as SurfaceTexture
                val errorCode = param as FrameInfo
                // The accepted FrameInfo is ignored; the Surface is released before the
                // SurfaceTexture it was built on.
                surface.release()
                texture.release()
            }
            3 -> {
                val session = first as CaptureSession
                val surface = second as CameraSurface
                val errorCode = param as ProviderEvent
                surface.close()
                // The surface is closed before the lookup. The renderer release runs only when the
                // session still mapped it, so a repeated event for the same surface closes it
                // again but releases nothing.
                val removed = session.outputSurfaces.remove(surface)
                if (removed != null) {
                    val cameraConfig = session.renderer
                    GlUtils.checkInitialized(cameraConfig.initialized, true)
                    GlUtils.checkGlThread(cameraConfig.glThread)
                    cameraConfig.releaseSurface(removed, true)
                }
            }
            else -> {
                // Same steps as opcode 3 but on a TextureSession; every opcode other than 0 to 3
                // lands here.
                val session = first as TextureSession
                val surface = second as CameraSurface
                val errorCode = param as ProviderEvent
                surface.close()
                val removed = session.outputSurfaces.remove(surface)
                if (removed != null) {
                    val cameraConfig = session.renderer
                    GlUtils.checkInitialized(cameraConfig.initialized, true)
                    GlUtils.checkGlThread(cameraConfig.glThread)
                    cameraConfig.releaseSurface(removed, true)
                }
            }
        }
    }
}
