package player;

/**
 * The companion of StreamingProtocol.
 */
public final class PlatformVideoEnumCompanion {
}
