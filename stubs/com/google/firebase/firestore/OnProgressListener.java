// Stands in for Firestore's OnProgressListener: gets each progress update of a bundle load.
package com.google.firebase.firestore;

public interface OnProgressListener<T> {
    void onProgress(T progress);
}
