// Stands in for Firestore's ListenSource: listen to the server and cache, or to the cache only.
package com.google.firebase.firestore;

public enum ListenSource {
    DEFAULT,
    CACHE
}
