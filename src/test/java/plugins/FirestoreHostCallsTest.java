package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Firestore host calls Dart makes (PigeonChannelHandler variants 15-28). */
@RunWith(RobolectricTestRunner.class)
public class FirestoreHostCallsTest {
    private static final String API = "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.";
    private DartSide dart;
    private Tagged app;

    @Before
    public void setUp() {
        dart = DartSide.start();
        // The app as Dart sends it, with its settings (PigeonFirebaseSettings).
        app = new Tagged(131, Arrays.asList("[DEFAULT]", new Tagged(135, Arrays.asList(true, null, null, 104857600L, false)),
                "host-" + System.nanoTime()));
    }

    private List<?> call(String method, Object... args) {
        return (List<?>) dart.message(API + method, Arrays.asList(args));
    }

    private static Tagged doc(String path, Object data) {
        return new Tagged(130, Arrays.asList(path, data, new Tagged(133, Arrays.asList(false, null)), null, null));
    }

    /** The fields of a pigeon value of the given type that a reply holds. */
    private static List<?> fields(int type, Object value) {
        assertEquals(String.valueOf(value), type, ((Tagged) value).type);
        return (List<?>) ((Tagged) value).fields;
    }

    /** A document set from Dart reads back with its data, and is gone once deleted. */
    @Test
    public void documentSetGetDelete() {
        assertEquals(Collections.singletonList(null), call("documentReferenceSet", app, doc("users/ada", Collections.singletonMap("name", "Ada"))));
        List<?> snapshot = fields(134, call("documentReferenceGet", app, doc("users/ada", null)).get(0));
        assertTrue(snapshot.toString(), snapshot.contains(Collections.singletonMap("name", "Ada")));
        assertEquals(Arrays.asList(false, false), fields(139, snapshot.get(2)));

        call("documentReferenceDelete", app, doc("users/ada", null));
        snapshot = fields(134, call("documentReferenceGet", app, doc("users/ada", null)).get(0));
        assertTrue(snapshot.toString(), snapshot.contains(null));
    }

    /** A batch from Dart writes its set, update and merging set together. */
    @Test
    public void writeBatchCommitsEveryWrite() {
        Map<String, Object> ada = new HashMap<>();
        ada.put("n", 1);
        ada.put("city", "Oslo");
        assertEquals(Collections.singletonList(null), call("writeBatchCommit", app, Arrays.asList(
                new Tagged(140, Arrays.asList(2, "users/ada", ada, new Tagged(133, Arrays.asList(false, null)))),
                new Tagged(140, Arrays.asList(1, "users/ada", Collections.singletonMap("n", 2), null)),
                new Tagged(140, Arrays.asList(2, "users/ada", Collections.singletonMap("m", 3), new Tagged(133, Arrays.asList(true, null)))))));

        // Read back by a query whose where names its field as a FieldPath, as Dart sends it.
        Tagged parameters = new Tagged(137, Arrays.asList(Collections.singletonList(Arrays.asList(
                new Tagged(192, Collections.singletonList("city")), "==", "Oslo")), Collections.emptyList(), null, null, null, null, null, null, null));
        List<?> documents = (List<?>) fields(138, call("queryGet", app, "users", false, parameters, new Tagged(136, Arrays.asList(0, 0))).get(0)).get(0);
        assertEquals(1, documents.size());
        assertEquals("{city=Oslo, m=3, n=2}", String.valueOf(new TreeMap<>((Map<?, ?>) fields(134, documents.get(0)).get(1))));
    }

    /** Over n = 1..5 ordered by n, startAfter [2] + endBefore [5] gives s/3, s/4; n == 1 OR n == 5 gives s/1, s/5. */
    @Test
    public void queryGetAppliesCursorsAndOrFilter() {
        for (int n = 1; n <= 5; n++) {
            call("documentReferenceSet", app, doc("s/" + n, Collections.singletonMap("n", n)));
        }
        Tagged n = new Tagged(192, Collections.singletonList("n"));
        List<?> orderByN = Collections.singletonList(Arrays.asList(n, false));
        Map<String, Object> or = new HashMap<>();
        or.put("op", "OR");
        or.put("queries", Arrays.asList(leaf(n, 1), leaf(n, 5)));
        assertEquals("[s/3, s/4]", paths(new Tagged(137, Arrays.asList(Collections.emptyList(), orderByN, null, null,
                null, Collections.singletonList(2), null, Collections.singletonList(5), null))));
        assertEquals("[s/1, s/5]", paths(new Tagged(137, Arrays.asList(Collections.emptyList(), orderByN, null, null,
                null, null, null, null, or))));
    }

    private static Map<String, Object> leaf(Tagged fieldPath, Object value) {
        Map<String, Object> filter = new HashMap<>();
        filter.put("fieldPath", fieldPath);
        filter.put("op", "==");
        filter.put("value", value);
        return filter;
    }

    /** The paths of the documents queryGet answers for the parameters over collection s. */
    private String paths(Tagged parameters) {
        List<String> paths = new java.util.ArrayList<>();
        for (Object document : (List<?>) fields(138, call("queryGet", app, "s", false, parameters, new Tagged(136, Arrays.asList(0, 0))).get(0)).get(0)) {
            paths.add((String) fields(134, document).get(0));
        }
        return paths.toString();
    }

    /** count() and sum("n") over a collection answer the number of documents and their total. */
    @Test
    public void aggregateQueryCountsAndSums() {
        call("documentReferenceSet", app, doc("users/ada", Collections.singletonMap("n", 2)));
        call("documentReferenceSet", app, doc("users/bob", Collections.singletonMap("n", 3)));
        Tagged parameters = new Tagged(137, Arrays.asList(Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, null, null));
        List<?> responses = call("aggregateQuery", app, "users", parameters, 0,
                Arrays.asList(new Tagged(128, Arrays.asList(0, null)), new Tagged(128, Arrays.asList(1, "n"))), false);
        assertEquals("[[#129[0, null, 2.0], #129[1, n, 5.0]]]", String.valueOf(responses));
    }
}
