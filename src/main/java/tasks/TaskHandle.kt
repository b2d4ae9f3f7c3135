package tasks

/** A task of any result type. */
typealias TaskHandle = Task<*>
