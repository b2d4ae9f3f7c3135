package jb;

/**
 * The bounds of a window insets animation.
 */
public class AnimationBounds {
}
