package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's shared executors. */
object ExecutorProvider {
    private val background: Executor = Executors.newCachedThreadPool()

    /** Runs tasks off the main thread. */
    @JvmStatic
    fun background(): Executor = background
}
