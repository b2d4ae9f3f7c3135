package numbers

import java.util.concurrent.atomic.AtomicInteger

/** A counter handing out consecutive numbers from 0. */
class IntSource {
    private val counter = AtomicInteger()

    fun nextValue(): Int = counter.getAndIncrement()

    companion object {
        @JvmField
        val shared = IntSource()
    }
}
