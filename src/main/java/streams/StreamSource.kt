package streams

import emitters.StreamEmitter

/** A stream that hands its values to the emitter it is given. */
interface StreamSource {
    fun setCallback(emitter: StreamEmitter)
}
