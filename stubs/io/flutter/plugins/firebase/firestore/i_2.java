// Stands in for the cloud_firestore plugin's transaction result (obfuscated i_2): a = the error
// that failed the transaction, null when it completed.
package io.flutter.plugins.firebase.firestore;

public final class i_2 {

    public final Exception a;

    private i_2(Exception error) {
        this.a = error;
    }

    public static i_2 complete() {
        return new i_2(null);
    }

    public static i_2 failed(Exception error) {
        return new i_2(error);
    }
}
