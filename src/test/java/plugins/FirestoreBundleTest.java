package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

    /** The paths of the documents namedQueryGet answers for the name, or the error's message. */
    @SuppressWarnings("unchecked")
    private String namedQueryGet(String name) {
        Object app = new DartSide.Tagged(131, Arrays.asList("[DEFAULT]", null, database));
        List<Object> reply = (List<Object>) dart.message(
                "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.namedQueryGet",
                Arrays.asList(app, name, new DartSide.Tagged(136, Arrays.asList(0, 0))));
        if (reply.size() > 1) {
            return String.valueOf(reply.get(1));
        }
        List<Object> documents = (List<Object>) ((List<Object>) ((DartSide.Tagged) reply.get(0)).fields).get(0);
        return documents.stream().map(d -> ((List<Object>) ((DartSide.Tagged) d).fields).get(0)).collect(Collectors.toList()).toString();
    }

    @Test
    public void namedQueriesOfALoadedBundleAnswerTheirDocuments() throws Exception {
        String documents = "projects/p/databases/(default)/documents";
        String query = "{\"namedQuery\":{\"name\":\"%s\",\"bundledQuery\":{\"parent\":\"" + documents
                + "\",\"structuredQuery\":{\"from\":[{\"collectionId\":\"shops\"}]%s}}}}";
        String shop = "{\"document\":{\"name\":\"" + documents + "/shops/%s\",\"fields\":{\"city\":{\"stringValue\":\"%s\"}}}}";
        load(element("{\"metadata\":{\"id\":\"shops\",\"totalDocuments\":2,\"totalBytes\":900}}")
                + element(String.format(query, "all-shops", ""))
                + element(String.format(query, "oslo-shops", ",\"where\":{\"fieldFilter\":{\"field\":{\"fieldPath\":\"city\"},"
                        + "\"op\":\"EQUAL\",\"value\":{\"stringValue\":\"Oslo\"}}}"))
                + element(String.format(shop, "a", "Oslo")) + element(String.format(shop, "b", "Bergen")));

        assertEquals("[shops/a, shops/b]", namedQueryGet("all-shops"));
        assertEquals("[shops/a]", namedQueryGet("oslo-shops"));
        assertTrue(namedQueryGet("no-such-query").contains("Named query has not been found"));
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
