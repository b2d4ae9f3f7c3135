package app.core;

/** A component a holder can stand for. */
public interface Component {
}
