package features;

/** A feature a session can ask for as part of a feature group. */
public interface Feature {
}
