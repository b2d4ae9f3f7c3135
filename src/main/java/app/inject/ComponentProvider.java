package app.inject;

/** Gives a component when it is available, or null while it is not. */
public interface ComponentProvider {

    Object get();
}
