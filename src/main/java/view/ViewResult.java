package view;

import com.google.firebase.firestore.SnapshotMetadata;
import com.google.firebase.firestore.h1_2;
import com.google.firebase.firestore.s_2;

import java.util.List;

/** A query's view at one moment: its documents in order, their changes, and the snapshot metadata. */
public final class ViewResult {
    public final List<s_2> documents;
    public final List<h1_2.Change> changes;
    public final SnapshotMetadata metadata;

    public ViewResult(List<s_2> documents, List<h1_2.Change> changes, SnapshotMetadata metadata) {
        this.documents = documents;
        this.changes = changes;
        this.metadata = metadata;
    }
}
