package camera

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import androidx.core.util.Consumer

/** A camera's request for a surface of the given resolution to draw its frames on. */
interface SurfaceRequest {
    val resolution: Size

    /** Hands over the surface; the consumer is told, on the executor, when the camera is done with it. */
    fun supplySurface(surface: Surface, executor: Executor, resultListener: Consumer<Any?>)

    /** The pixel format the camera wants the surface in. */
    val surfaceFormat: Int

    /** Whether a surface was already supplied (or the request given up). */
    fun isServiced(): Boolean

    /** Whether this is the primary camera's request (a dual camera has a secondary one too). */
    val primary: Boolean

    /** Runs the listener on the executor if the request is cancelled. */
    fun addCancellationListener(executor: Executor, listener: Runnable)

    /** Gives the request up: the surface it was supplied will not be used; false if it was already. */
    fun invalidate(): Boolean
}
