// Stand-in for com.bumptech.glide.n_2, an obfuscated class of the app's build (a Glide request
// item handed back to its listener, c) that no published jar holds.
package com.bumptech.glide;

public class n_2 {
    public interface Listener {
        void a(n_2 item);
    }

    public final Listener c;

    public n_2(Listener listener) {
        this.c = listener;
    }
}
