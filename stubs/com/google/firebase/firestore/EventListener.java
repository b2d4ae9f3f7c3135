// Stands in for Firestore's EventListener: gets each snapshot, or the error that ends the listen.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, k0 error);
}
