package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import appcore.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.j1_2;

import intl.costco.com.mobile.DartSide;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.Task;
import tasks.Tasks;

/** Document and query snapshot listeners, asked for through the plugin's host calls as Dart does. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreSnapshotChannelTest {

    private static final String HOST = "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.";

    private DartSide dart;
    private FirebaseFirestore firestore;
    private Object app;

    @Before
    public void setUp() {
        dart = DartSide.start();
        String database = "snap-" + System.nanoTime();
        firestore = FirebaseFirestore.getInstance(AppHandle.getInstance("[DEFAULT]"), database);
        app = new DartSide.Tagged(131, Arrays.asList("[DEFAULT]", null, database));
    }

    private void await(Task<?> task) throws Exception {
        Tasks.await(task);
        Tasks.await(firestore.client().asyncQueue.enqueue(() -> { }));
        dart.idle();
    }

    @SuppressWarnings("unchecked")
    private List<Object> host(String method, Object... args) {
        return (List<Object>) dart.message(HOST + method, Arrays.asList(args));
    }

    private List<Object> events(String channel) {
        return dart.received.stream().filter(r -> r.channel.equals(channel) && r.message != null)
                .map(DartSide.Received::event).collect(Collectors.toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void documentAndQuerySnapshotsComeOnTheNamedChannels() throws Exception {
        Object request = new DartSide.Tagged(130, Arrays.asList("users/ada", null, null, null, null));
        String document = (String) host("documentReferenceSnapshot", app, request, false, 0).get(0);
        Object parameters = new DartSide.Tagged(137, Arrays.asList(
                Collections.singletonList(Arrays.asList("age", ">", 30L)), Collections.emptyList(), 1L, null, null, null, null, null, null));
        String query = (String) host("querySnapshot", app, "users", false, parameters, null, false, 0).get(0);
        assertTrue(document.startsWith("plugins.flutter.io/firebase_firestore/document/"));
        dart.invoke(document, "listen", null);
        dart.invoke(query, "listen", null);
        await(firestore.d("users/ada").e(Collections.singletonMap("age", 36L), j1_2.c));

        List<Object> docEvents = events(document);
        assertEquals(Collections.singletonMap("age", 36L), ((List<Object>) docEvents.get(docEvents.size() - 1)).get(1));
        List<Object> last = (List<Object>) events(query).get(events(query).size() - 1);
        assertEquals(1, ((List<Object>) last.get(0)).size());
    }

    @Test
    public void badQueryIsAnsweredWithAnError() {
        Object parameters = new DartSide.Tagged(137, Arrays.asList(
                Collections.singletonList(Arrays.asList("age", "~", 1L)), Collections.emptyList(), null, null, null, null, null, null, null));
        List<Object> reply = host("querySnapshot", app, "users", false, parameters, null, false, 0);
        assertEquals(3, reply.size());
        assertEquals("IllegalArgumentException", reply.get(0));
    }
}
