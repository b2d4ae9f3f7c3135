package values;

/** Gives a value. */
public interface ValueProvider {
    Object getValue();
}
