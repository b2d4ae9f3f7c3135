/*
 * Single-method function that maps one Object to another.
 */
package event;

public interface Transformer {
    Object apply(Object obj);
}
