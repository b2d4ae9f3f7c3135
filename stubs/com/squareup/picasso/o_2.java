/*
 * Stand-in for com.squareup.picasso.o_2, an obfuscated class of the app's bundled Picasso build
 * (no published jar has it): the memory cache of decoded bitmaps, bounded by their byte size.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class o_2 {
    public final LruCache<String, Bitmap> cache;

    public o_2(int maxSize) {
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }
}
