package jobs

/** A job that completes with a value. */
interface DeferredJob : JobCore {
    fun getCompleted(): Any?
}
