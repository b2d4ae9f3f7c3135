/*
 * Stand-in for com.squareup.picasso.m0_2, an obfuscated class of the app's bundled Picasso build
 * (no published jar has it): Picasso's helpers; a is the builder of request keys on the main thread.
 */
package com.squareup.picasso;

public final class m0_2 {
    public static final StringBuilder a = new StringBuilder();

    private m0_2() {
    }
}
