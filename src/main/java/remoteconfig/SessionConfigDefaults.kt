package remoteconfig

/** The session configs used when the stored ones cannot be read: every value unset. */
object SessionConfigDefaults {
    @JvmField
    val fallback = RemoteConfigSerializer.INSTANCE.defaultValue as ConfigResult
}
