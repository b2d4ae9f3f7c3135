package emitters

/** Emits the values of a stream to its subscriber. */
interface StreamEmitter {
    fun onNext(value: Any?)
}
