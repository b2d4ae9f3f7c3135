// Stands in for Firestore's TransactionOptions (obfuscated o1_2): how many attempts a transaction gets.
package com.google.firebase.firestore;

public final class o1_2 {

    public final int a;

    public o1_2(int maxAttempts) {
        this.a = maxAttempts;
    }
}
