package primitives

/** Whether an algorithm may be used when only FIPS-approved algorithms are allowed. */
enum class FipsCompatibility {
    ALGORITHM_NOT_FIPS,
    ALGORITHM_REQUIRES_BORINGCRYPTO;

    fun isCompatible(): Boolean = this != ALGORITHM_NOT_FIPS || !useOnlyFips

    companion object {
        /** Set when only FIPS-approved algorithms may be used. */
        @JvmStatic
        var useOnlyFips = false
    }
}
