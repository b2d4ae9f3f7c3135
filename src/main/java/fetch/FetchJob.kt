package fetch

/** A fetch to run in the background; its result completes the future of the fetch. */
fun interface FetchJob {
    @Throws(Exception::class)
    fun run(): Any?
}
