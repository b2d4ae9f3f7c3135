/*
 * Stand-in for com.bumptech.glide.load.data.e_2, an obfuscated class of the app's build (Glide's
 * DataFetcher) that no published jar holds: c() tells where its data comes from.
 */
package com.bumptech.glide.load.data;

public interface e_2 {
    /** The data source, as Glide numbers them. */
    int c();
}
