package resolution

import android.util.Size

/**
 * How a camera use case picks its resolution: the preferred size it is bound to, and the rule for
 * choosing another size when that one is not available. With no bound size the highest available
 * size is taken.
 */
class SizeStrategy(val boundSize: Size?, val fallbackRule: Int) {
    companion object {
        const val FALLBACK_RULE_NONE = 0
        const val FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER = 1
        const val FALLBACK_RULE_CLOSEST_HIGHER = 2
        const val FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER = 3
        const val FALLBACK_RULE_CLOSEST_LOWER = 4

        @JvmField
        val HIGHEST_AVAILABLE_STRATEGY = SizeStrategy(null, FALLBACK_RULE_NONE)
    }
}
