/*
 * Enumerates four content kinds, one of which is UNKNOWN.
 */
package player;

public enum ContentType {
    UNKNOWN,
    SMOOTH,
    DYNAMIC_ADAPTIVE,
    HTTP_LIVE
}
