package pigeon

import android.util.Size
import camerax.CameraXRegistrar
import platform.PlatformEnumZ1
import resolution.SizeStrategy

/** The ResolutionStrategy proxy API: makes size strategies and reads their bound size and fallback rule. */
class ResolutionStrategy(@JvmField val api: CameraXRegistrar) {

    /** UNKNOWN stands for no native rule and is refused. */
    fun pigeonDefaultConstructor(boundSize: Size, fallbackRule: PlatformEnumZ1): SizeStrategy {
        val rule = when (fallbackRule) {
            PlatformEnumZ1.CLOSEST_HIGHER -> SizeStrategy.FALLBACK_RULE_CLOSEST_HIGHER
            PlatformEnumZ1.CLOSEST_HIGHER_THEN_LOWER -> SizeStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
            PlatformEnumZ1.CLOSEST_LOWER -> SizeStrategy.FALLBACK_RULE_CLOSEST_LOWER
            PlatformEnumZ1.CLOSEST_LOWER_THEN_HIGHER -> SizeStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
            PlatformEnumZ1.NONE -> SizeStrategy.FALLBACK_RULE_NONE
            PlatformEnumZ1.UNKNOWN -> throw IllegalArgumentException("$fallbackRule doesn't represent a native value.")
        }
        return SizeStrategy(boundSize, rule)
    }

    fun highestAvailableStrategy(): SizeStrategy = SizeStrategy.HIGHEST_AVAILABLE_STRATEGY

    fun getBoundSize(strategy: SizeStrategy): Size? = strategy.boundSize

    fun getFallbackRule(strategy: SizeStrategy): PlatformEnumZ1 {
        return when (strategy.fallbackRule) {
            SizeStrategy.FALLBACK_RULE_CLOSEST_HIGHER -> PlatformEnumZ1.CLOSEST_HIGHER
            SizeStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER -> PlatformEnumZ1.CLOSEST_HIGHER_THEN_LOWER
            SizeStrategy.FALLBACK_RULE_CLOSEST_LOWER -> PlatformEnumZ1.CLOSEST_LOWER
            SizeStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER -> PlatformEnumZ1.CLOSEST_LOWER_THEN_HIGHER
            SizeStrategy.FALLBACK_RULE_NONE -> PlatformEnumZ1.NONE
            else -> PlatformEnumZ1.UNKNOWN
        }
    }
}
