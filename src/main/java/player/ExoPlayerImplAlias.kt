package player

/** The player under the name some callers use (the same thing as [z3.ExoPlayerImpl]). */
typealias ExoPlayerImpl = z3.ExoPlayerImpl
