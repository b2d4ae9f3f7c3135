package app.brinolin;

import sortedcollections.SortedKeySet;

/** What the watch stream changed for one target: its resume token and the documents added, modified and removed. */
public final class TargetUpdate {
    public final com.google.protobuf.m_2 resumeToken;
    public final boolean current;
    public final SortedKeySet addedDocuments;
    public final SortedKeySet modifiedDocuments;
    public final SortedKeySet removedDocuments;

    public TargetUpdate(com.google.protobuf.m_2 resumeToken, boolean current, SortedKeySet addedDocuments,
            SortedKeySet modifiedDocuments, SortedKeySet removedDocuments) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.addedDocuments = addedDocuments;
        this.modifiedDocuments = modifiedDocuments;
        this.removedDocuments = removedDocuments;
    }
}
