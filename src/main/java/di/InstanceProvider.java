package di;

/**
 * Provides instances of one type.
 */
public interface InstanceProvider {
    Object get();
}
