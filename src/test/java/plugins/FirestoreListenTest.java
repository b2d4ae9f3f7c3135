package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import appcore.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenSource;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.e1_2;
import com.google.firebase.firestore.j1_2;
import com.google.firebase.firestore.r_2;

import intl.costco.com.mobile.DartSide;

import io.flutter.plugin.common.EventChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.Task;
import tasks.Tasks;

/** Snapshot listeners as Dart sees them on their event channels. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreListenTest {

    private DartSide dart;
    private FirebaseFirestore firestore;

    @Before
    public void setUp() {
        dart = DartSide.start();
        firestore = FirebaseFirestore.getInstance(AppHandle.getInstance("[DEFAULT]"), "listen-" + System.nanoTime());
    }

    private static Map<String, Object> doc(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private void await(Task<?> task) throws Exception {
        Tasks.await(task);
        Tasks.await(firestore.client().asyncQueue.enqueue(() -> { }));
        dart.idle();
    }

    /** Registers the handler on an event channel as the plugin does, and listens as Dart. */
    private String listen(int kind, Object target, MetadataChanges changes) throws Exception {
        FirestoreListenStreamHandler handler = new FirestoreListenStreamHandler(kind);
        handler.target = target;
        handler.metadataChanges = changes;
        handler.listenSource = ListenSource.DEFAULT;
        handler.snapshotOptions = r_2.NONE;
        String channel = "plugins.flutter.io/firebase_firestore/" + kind + "/" + System.nanoTime();
        new EventChannel(dart.activity.engine.getDartExecutor().getBinaryMessenger(), channel).setStreamHandler(handler);
        dart.invoke(channel, "listen", null);
        await(firestore.client().asyncQueue.enqueue(() -> { }));
        return channel;
    }

    private List<Object> events(String channel) {
        return dart.received.stream().filter(r -> r.channel.equals(channel) && r.message != null)
                .map(DartSide.Received::event).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<String> paths(Object querySnapshot) {
        List<Object> documents = (List<Object>) ((List<Object>) querySnapshot).get(0);
        return documents.stream().map(d -> (String) ((List<Object>) d).get(0)).collect(Collectors.toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void documentListenerSendsEachChangeUntilCancelled() throws Exception {
        String channel = listen(0, firestore.d("users/ada"), MetadataChanges.EXCLUDE);
        await(firestore.d("users/ada").e(doc("name", "Ada"), j1_2.c));
        await(firestore.d("users/ada").f(com.google.firebase.firestore.v_2.b("age"), 36));
        dart.invoke(channel, "cancel", null);
        await(firestore.d("users/ada").b());

        List<Object> events = events(channel);
        assertEquals(3, events.size());
        assertEquals(Arrays.asList("users/ada", null, Arrays.asList(false, false)), events.get(0));
        assertEquals(doc("name", "Ada"), ((List<Object>) events.get(1)).get(1));
        assertEquals(doc("name", "Ada", "age", 36L), ((List<Object>) events.get(2)).get(1));
    }

    @Test
    public void metadataChangesAreSentOnlyWhenIncluded() throws Exception {
        String excluded = listen(0, firestore.d("users/bob"), MetadataChanges.EXCLUDE);
        String included = listen(0, firestore.d("users/bob"), MetadataChanges.INCLUDE);
        await(firestore.client().disableNetwork());

        assertEquals(1, events(excluded).size());
        assertEquals(2, events(included).size());
        assertEquals(Arrays.asList(false, true), ((List<?>) events(included).get(1)).get(2));
    }

    @Test
    public void queryFiltersOrdersAndLimits() throws Exception {
        await(firestore.d("cities/sf").e(doc("state", "CA", "population", 870000L), j1_2.c));
        await(firestore.d("cities/la").e(doc("state", "CA", "population", 3900000L), j1_2.c));
        await(firestore.d("cities/sd").e(doc("state", "CA", "population", 1400000L), j1_2.c));
        await(firestore.d("cities/dc").e(doc("state", "DC", "population", 690000L), j1_2.c));
        await(firestore.d("cities/xx").e(doc("state", "CA"), j1_2.c));
        await(firestore.d("cities/yy").e(doc("state", "CA", "population", "many"), j1_2.c));
        await(firestore.d("towns/aa").e(doc("state", "CA", "population", 5L), j1_2.c));

        e1_2 cities = firestore.collection("cities");
        // Equality, descending order by a numeric field, limit; a document lacking the ordered
        // field is left out, and a string sorts after every number.
        String top = listen(1, cities.where("state", "==", "CA").orderBy("population", true).limit(3, false), MetadataChanges.EXCLUDE);
        // A range compares only numbers with numbers; no order given sorts by the range's field.
        String range = listen(1, cities.where("population", ">", 800000L), MetadataChanges.EXCLUDE);
        // != leaves out documents without the field; limitToLast keeps the end of the order.
        String last = listen(1, cities.where("state", "!=", "DC").orderBy("population", false).limit(2, true), MetadataChanges.EXCLUDE);
        String in = listen(1, cities.where("state", "in", Arrays.asList("DC", "NY")), MetadataChanges.EXCLUDE);

        assertEquals(Arrays.asList("cities/yy", "cities/la", "cities/sd"), paths(events(top).get(0)));
        assertEquals(Arrays.asList("cities/sf", "cities/sd", "cities/la"), paths(events(range).get(0)));
        assertEquals(Arrays.asList("cities/la", "cities/yy"), paths(events(last).get(0)));
        assertEquals(Arrays.asList("cities/dc"), paths(events(in).get(0)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void queryChangesCarryTheirTypeAndIndexes() throws Exception {
        await(firestore.d("notes/a").e(doc("n", 1L), j1_2.c));
        String channel = listen(1, firestore.collection("notes").orderBy("n", false), MetadataChanges.EXCLUDE);
        await(firestore.d("notes/b").e(doc("n", 0L), j1_2.c));
        await(firestore.d("notes/a").b());

        List<Object> events = events(channel);
        assertEquals(3, events.size());
        List<Object> added = (List<Object>) ((List<Object>) ((List<Object>) events.get(1)).get(1)).get(0);
        assertEquals(Arrays.asList(0, -1L, 0L), Arrays.asList(added.get(0), added.get(2), added.get(3)));
        List<Object> removed = (List<Object>) ((List<Object>) ((List<Object>) events.get(2)).get(1)).get(0);
        assertEquals(Arrays.asList(2, 1L, -1L), Arrays.asList(removed.get(0), removed.get(2), removed.get(3)));
        assertTrue(paths(events.get(2)).equals(Arrays.asList("notes/b")));
    }
}
