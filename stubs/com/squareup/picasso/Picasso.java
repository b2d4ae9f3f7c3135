/*
 * Stand-in for Picasso's com.squareup.picasso.Picasso (not served): only where an image was
 * loaded from.
 */
package com.squareup.picasso;

public class Picasso {
    public enum LoadedFrom {
        MEMORY,
        DISK,
        NETWORK
    }
}
