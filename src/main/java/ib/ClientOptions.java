package ib;

/**
 * The shared options instance of the APIs that take none.
 */
public final class ClientOptions {

    public static final EmptyOptions NONE = new EmptyOptions();

    private ClientOptions() {
    }
}
