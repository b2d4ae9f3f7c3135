// Stands in for Firestore's LoadBundleTaskProgress (obfuscated v0_2): how far a bundle load is.
package com.google.firebase.firestore;

public final class v0_2 {

    public final int documentsLoaded;
    public final int totalDocuments;
    public final long bytesLoaded;
    public final long totalBytes;
    public final Exception exception;
    public final u0_2 taskState;

    public v0_2(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes, Exception exception, u0_2 taskState) {
        this.documentsLoaded = documentsLoaded;
        this.totalDocuments = totalDocuments;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.exception = exception;
        this.taskState = taskState;
    }
}
