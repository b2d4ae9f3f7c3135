package tasks

/** Turns a completed task into a value. */
interface TaskContinuation {
    fun getValue(task: TaskHandle): Any?
}
