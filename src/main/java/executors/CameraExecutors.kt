package executors

import java.util.concurrent.Executor

/** The executors the camera code runs its callbacks on. */
object CameraExecutors {
    private val direct = Executor { it.run() }

    /** Runs each task at once on the calling thread. */
    @JvmStatic
    fun directExecutor(): Executor = direct
}
