/*
 * Mutable box holding a single string, which stays null until it is assigned.
 */
package player;

public final class StringHolder {
    public String value;
}
