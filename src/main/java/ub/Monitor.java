package ub;

/**
 * Monitors a hosted component.
 */
public interface Monitor {
}
