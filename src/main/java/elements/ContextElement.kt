package elements

/** An element of a coroutine context. */
interface ContextElement
