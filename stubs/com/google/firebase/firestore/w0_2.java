/*
 * Stand-in for com.google.firebase.firestore.w0_2, an obfuscated type of the app's Firestore build
 * that no published jar has: the local cache settings (memory or persistent).
 */
package com.google.firebase.firestore;

public interface w0_2 {
}
