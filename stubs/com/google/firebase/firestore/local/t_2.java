/*
 * Stand-in for com.google.firebase.firestore.local.t_2, an obfuscated class of the app's build
 * (no published jar has it) that the video player uses as the builder of a media item's clipping
 * settings; a new builder means no clipping.
 */
package com.google.firebase.firestore.local;

public final class t_2 {
}
