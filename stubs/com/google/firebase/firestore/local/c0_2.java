// Stand-in for com.google.firebase.firestore.local.c0_2, an obfuscated interface of the app's build
// (one of Firestore's local persistence parts) that no published jar holds. Members are added as
// callers need them.
package com.google.firebase.firestore.local;

public interface c0_2 {
}
