package fiam;

/** Animates in-app messages in and out. */
public class FiamAnimator {
}
