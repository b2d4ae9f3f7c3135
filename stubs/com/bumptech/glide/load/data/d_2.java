/*
 * Stand-in for com.bumptech.glide.load.data.d_2, an obfuscated class of the app's build (Glide's
 * DataFetcher.DataCallback) that no published jar holds: told the fetched data or the failure.
 */
package com.bumptech.glide.load.data;

public interface d_2 {
    void D(Object data);

    void j(Exception e);
}
