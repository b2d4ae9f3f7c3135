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
        app = new Tagged(131, Arrays.asList("[DEFAULT]", null, "host-" + System.nanoTime()));
    }

    private List<?> call(String method, Object... args) {
        return (List<?>) dart.message(API + method, Arrays.asList(args));
    }

    private static Tagged doc(String path, Object data) {
        return new Tagged(130, Arrays.asList(path, data, new Tagged(133, Arrays.asList(false, null)), null, null));
    }

    /** A document set from Dart reads back with its data, and is gone once deleted. */
    @Test
    public void documentSetGetDelete() {
        assertEquals(Collections.singletonList(null), call("documentReferenceSet", app, doc("users/ada", Collections.singletonMap("name", "Ada"))));
        List<?> snapshot = (List<?>) call("documentReferenceGet", app, doc("users/ada", null)).get(0);
        assertTrue(snapshot.toString(), snapshot.contains(Collections.singletonMap("name", "Ada")));

        call("documentReferenceDelete", app, doc("users/ada", null));
        snapshot = (List<?>) call("documentReferenceGet", app, doc("users/ada", null)).get(0);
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

        List<?> snapshot = (List<?>) call("documentReferenceGet", app, doc("users/ada", null)).get(0);
        assertEquals("{city=Oslo, m=3, n=2}", String.valueOf(new TreeMap<>((Map<?, ?>) snapshot.get(1))));
    }
}
