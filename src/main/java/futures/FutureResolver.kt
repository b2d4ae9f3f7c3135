package futures

/** Wires a completer to the work that completes it; returns a label of that work. */
interface FutureResolver {
    fun handleRequest(completer: FutureCompleter): Any?
}
