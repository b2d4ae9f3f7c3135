package app.firestoreconvert;

import com.google.firebase.firestore.SnapshotMetadata;
import com.google.firebase.firestore.h1_2;
import com.google.firebase.firestore.r_2;
import com.google.firebase.firestore.s_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Snapshots as Dart reads them: the pigeon lists of the plugin's messages. A document is
 * [path, data, metadata], metadata is [hasPendingWrites, isFromCache], a query snapshot is
 * [documents, documentChanges, metadata] and a change is [type, document, oldIndex, newIndex].
 */
public final class Converters {

    private Converters() {
    }

    public static List<Object> toSnapshotData(s_2 snapshot, r_2 serverTimestampBehavior) {
        return new ArrayList<>(Arrays.asList(snapshot.path, snapshot.data, toMetadata(snapshot.metadata)));
    }

    public static List<Object> toQuerySnapshotData(h1_2 snapshot, r_2 serverTimestampBehavior) {
        List<Object> documents = new ArrayList<>();
        for (s_2 document : snapshot.documents) {
            documents.add(toSnapshotData(document, serverTimestampBehavior));
        }
        List<Object> changes = new ArrayList<>();
        for (h1_2.Change change : snapshot.changes) {
            changes.add(new ArrayList<>(Arrays.asList(change.type, toSnapshotData(change.document, serverTimestampBehavior),
                    (long) change.oldIndex, (long) change.newIndex)));
        }
        return new ArrayList<>(Arrays.asList(documents, changes, toMetadata(snapshot.metadata)));
    }

    private static List<Object> toMetadata(SnapshotMetadata metadata) {
        return new ArrayList<>(Arrays.asList(metadata.hasPendingWrites, metadata.isFromCache));
    }
}
