/*
 * Empty marker interface that declares no methods for implementers.
 */
package selnolix;

public interface Marker {
}
