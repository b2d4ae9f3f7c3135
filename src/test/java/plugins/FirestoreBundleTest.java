package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import appcore.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;

import intl.costco.com.mobile.DartSide;

import io.flutter.plugin.common.FlutterException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.Tasks;

/** Bundle loading (ListenStreamHandler mode 0) as Dart sees it on its event channel. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreBundleTest {

    private DartSide dart;
    private FirebaseFirestore firestore;
    private String database;

    @Before
    public void setUp() {
        dart = DartSide.start();
        database = "bundle-" + System.nanoTime();
        firestore = FirebaseFirestore.getInstance(AppHandle.getInstance("[DEFAULT]"), database);
    }

    private static String element(String json) {
        return json.getBytes(StandardCharsets.UTF_8).length + json;
    }

    /** Asks the plugin to load the bundle, as Dart does, and listens to the channel it names. */
    @SuppressWarnings("unchecked")
    private List<DartSide.Received> load(String bundle) throws Exception {
        Object app = new DartSide.Tagged(131, Arrays.asList("[DEFAULT]", null, database));
        List<Object> reply = (List<Object>) dart.message(
                "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.loadBundle",
                Arrays.asList(app, bundle.getBytes(StandardCharsets.UTF_8)));
        String channel = (String) reply.get(0);
        dart.invoke(channel, "listen", null);
        List<DartSide.Received> got;
        long end = System.currentTimeMillis() + 30000;
        do { // the load runs on Firestore's queue and its progress on an executor: until the stream ends
            Tasks.await(firestore.client().asyncQueue.enqueue(() -> { }));
            dart.idle();
            got = dart.received.stream().filter(r -> r.channel.equals(channel)).collect(Collectors.toList());
        } while ((got.isEmpty() || got.get(got.size() - 1).message != null) && System.currentTimeMillis() < end);
        return got;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bundleLoadsWithProgressAndEndsTheStream() throws Exception {
        String name = "projects/p/databases/(default)/documents/users/ada";
        List<DartSide.Received> got = load(
                element("{\"metadata\":{\"id\":\"b1\",\"totalDocuments\":1,\"totalBytes\":200}}")
                + element("{\"documentMetadata\":{\"name\":\"" + name + "\",\"exists\":true}}")
                + element("{\"document\":{\"name\":\"" + name + "\",\"fields\":{\"n\":{\"stringValue\":\"Ada\"}}}}"));

        Map<String, Object> last = (Map<String, Object>) got.get(got.size() - 2).event();
        assertEquals("success", last.get("taskState"));
        assertEquals(1, last.get("documentsLoaded"));
        assertEquals(1, last.get("totalDocuments"));
        assertNull(got.get(got.size() - 1).message);
    }

    @Test
    public void bundleWithoutMetadataFirstIsAnError() throws Exception {
        List<DartSide.Received> got = load(element("{\"documentMetadata\":{\"name\":\"x/y\",\"exists\":true}}"));

        String code = null;
        for (DartSide.Received r : got) {
            try {
                if (r.message != null) {
                    r.event();
                }
            } catch (FlutterException e) {
                code = e.code;
            }
        }
        assertEquals("firebase_firestore", code);
        assertNull(got.get(got.size() - 1).message);
    }
}
