package app.firestoreconvert;

import com.google.firebase.firestore.SnapshotMetadata;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.h1_2;
import com.google.firebase.firestore.r_2;
import com.google.firebase.firestore.s_2;
import com.google.firebase.firestore.v_2;

import io.flutter.plugins.firebase.firestore.PigeonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Snapshots as Dart reads them: the pigeon values of the plugin's messages (event channels send
 * their toList()). A document (134) is [path, data, metadata], metadata (139) is
 * [hasPendingWrites, isFromCache], a query snapshot (138) is [documents, documentChanges, metadata]
 * and a change (132) is [type, document, oldIndex, newIndex].
 */
public final class Converters {

    private Converters() {
    }

    public static PigeonValue toSnapshotData(s_2 snapshot, r_2 serverTimestampBehavior) {
        return new PigeonValue(134, snapshot.path, snapshot.data, toMetadata(snapshot.metadata));
    }

    public static PigeonValue toQuerySnapshotData(h1_2 snapshot, r_2 serverTimestampBehavior) {
        List<Object> documents = new ArrayList<>();
        for (s_2 document : snapshot.documents) {
            documents.add(toSnapshotData(document, serverTimestampBehavior));
        }
        List<Object> changes = new ArrayList<>();
        for (h1_2.Change change : snapshot.changes) {
            changes.add(new PigeonValue(132, change.type, toSnapshotData(change.document, serverTimestampBehavior),
                    (long) change.oldIndex, (long) change.newIndex));
        }
        return new PigeonValue(138, documents, changes, toMetadata(snapshot.metadata));
    }

    /** Dart's field paths, each given as its segments. */
    public static List<v_2> toFieldPaths(List<List<String>> fields) {
        List<v_2> paths = new ArrayList<>();
        for (List<String> segments : fields) {
            paths.add(v_2.a(segments.toArray(new String[0])));
        }
        return paths;
    }

    /** The pigeon Source (serverAndCache, server, cache, as its index); none reads as the default. */
    public static Source toSource(Object source) {
        if (source == null) {
            return Source.DEFAULT;
        }
        switch (((Number) source).intValue()) {
            case 1:
                return Source.SERVER;
            case 2:
                return Source.CACHE;
            default:
                return Source.DEFAULT;
        }
    }

    /** The pigeon ServerTimestampBehavior (none, estimate, previous, as its index). */
    public static r_2 toServerTimestampBehavior(Object behavior) {
        if (behavior == null) {
            return r_2.NONE;
        }
        return r_2.values()[((Number) behavior).intValue()];
    }

    private static PigeonValue toMetadata(SnapshotMetadata metadata) {
        return new PigeonValue(139, metadata.hasPendingWrites, metadata.isFromCache);
    }
}
