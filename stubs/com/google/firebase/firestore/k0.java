// Stands in for FirebaseFirestoreException (obfuscated k0): an error with its code.
package com.google.firebase.firestore;

public class k0 extends RuntimeException {

    public final j0_2 a;

    public k0(String message, j0_2 code) {
        super(message);
        this.a = code;
    }

    public k0(String message, j0_2 code, Throwable cause) {
        super(message, cause);
        this.a = code;
    }
}
