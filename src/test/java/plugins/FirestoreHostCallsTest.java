package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import intl.costco.com.mobile.DartSide;
import intl.costco.com.mobile.DartSide.Tagged;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    /** A named query that no bundle loaded is answered with an error. */
    @Test
    public void namedQueryNotLoaded() {
        List<?> reply = call("namedQueryGet", app, "latest", new Tagged(136, Arrays.asList(0, 0)));
        assertEquals(3, reply.size());
        assertTrue(String.valueOf(reply.get(1)), String.valueOf(reply.get(1)).contains("Named query has not been found"));
    }
}
