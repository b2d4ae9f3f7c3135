package n2;

/**
 * A window insets animation.
 */
public class InsetsAnimation {
}
