/*
 * Mutable holder pairing a Target with a text label, with no behaviour of its own.
 */
package app.pair;

public final class NamedValue {
    public Target target;
    public String label;
}
