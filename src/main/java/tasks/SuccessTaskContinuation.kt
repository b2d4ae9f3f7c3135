package tasks

/** Turns a task's successful result into the next task. */
interface SuccessTaskContinuation {
    fun wrapCallback(value: Any?): TaskHandle
}
