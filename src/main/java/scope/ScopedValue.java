package scope;

/** A value given out as it is within a provider scope. */
public interface ScopedValue {
}
