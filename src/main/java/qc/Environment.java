package qc;

/**
 * The environment a hosted component runs in.
 */
public class Environment {
}
