package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.brinolin.RemoteStore;
import bundle.BundleReader;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;
import com.google.firebase.firestore.local.p_2;
import com.google.firebase.firestore.s0_2;
import com.google.firebase.firestore.t0_2;
import com.google.firebase.firestore.u0_2;
import com.google.firebase.firestore.v0_2;
import core.ClientContext;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sync.SyncEngine;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableBundleTest {

    private static String element(String json) {
        return json.getBytes(StandardCharsets.UTF_8).length + json;
    }

    private List<v0_2> load(String name, String bundle) {
        ClientContext client = new ClientContext(name);
        client.localStore = new p_2(client.store);
        client.syncEngine = new SyncEngine(client.localStore, new RemoteStore());
        t0_2 task = new t0_2();
        List<v0_2> updates = new ArrayList<>();
        s0_2 listener = new s0_2();
        listener.a = Runnable::run;
        listener.b = (OnProgressListener<v0_2>) updates::add;
        task.e.add(listener);
        BundleReader reader = new BundleReader(name, new ByteArrayInputStream(bundle.getBytes(StandardCharsets.UTF_8)));
        new TaskRunnable(client, reader, task, 11).run();
        return updates;
    }

    /** A bundle's documents reach the store; progress runs per document and ends in SUCCESS with the totals. */
    @Test
    public void loadsDocumentsAndNamedQueries() {
        String bundle = element("{\"metadata\":{\"id\":\"b1\",\"createTime\":{\"seconds\":5},\"totalDocuments\":1,\"totalBytes\":300}}")
                + element("{\"namedQuery\":{\"name\":\"q\",\"bundledQuery\":{\"parent\":\"projects/p/databases/d/documents\","
                        + "\"structuredQuery\":{\"from\":[{\"collectionId\":\"cities\"}],\"limit\":2}}}}")
                + element("{\"documentMetadata\":{\"name\":\"projects/p/databases/d/documents/cities/sf\",\"exists\":true}}")
                + element("{\"document\":{\"name\":\"projects/p/databases/d/documents/cities/sf\","
                        + "\"fields\":{\"pop\":{\"integerValue\":\"870000\"}}}}");
        List<v0_2> updates = load("bundle/ok", bundle);

        assertEquals(List.of(u0_2.RUNNING, u0_2.RUNNING, u0_2.SUCCESS), updates.stream().map(u -> u.taskState).toList());
        assertEquals(1, updates.get(1).documentsLoaded);
        assertEquals(300L, updates.get(2).bytesLoaded);
        Map<String, Object> doc = com.google.firebase.firestore.local.MemoryStore.of("bundle/ok").serverDocument("cities/sf");
        assertEquals(870000L, doc.get("pop"));
    }

    /** A bundle that doesn't start with its metadata fails with INVALID_ARGUMENT. */
    @Test
    public void bundleWithoutMetadataFails() {
        List<v0_2> updates = load("bundle/bad", element("{\"document\":{\"name\":\"x/y\"}}"));

        v0_2 last = updates.get(updates.size() - 1);
        assertSame(u0_2.ERROR, last.taskState);
        assertEquals(j0_2.INVALID_ARGUMENT, ((k0) last.exception).a);
        assertNull(com.google.firebase.firestore.local.MemoryStore.of("bundle/bad").serverDocument("x/y"));
    }
}
