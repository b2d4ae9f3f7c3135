/*
 * Stand-in for com.bumptech.glide.f_2, an obfuscated class of the app's build (no published jar
 * has it): the remote config's container of default values, built from the values being set.
 */
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

import settings.DefaultsBuilder;

public final class f_2 {

    /** The values, by key. */
    public final Map<String, String> a;

    public f_2(DefaultsBuilder builder) {
        this.a = new HashMap<>(builder.values);
    }
}
