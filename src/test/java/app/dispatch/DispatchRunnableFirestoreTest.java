package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.flutter.plugins.firebase.firestore.f0_2;
import io.flutter.plugins.firebase.firestore.PigeonValue;
import io.flutter.plugins.firebase.firestore.o_2;
import io.flutter.plugins.firebase.firestore.r_2;
import io.flutter.plugins.firebase.firestore.t_2;
import io.flutter.plugins.firebase.firestore.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Firestore host calls (kinds 19-25) as PigeonChannelHandler queues them. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableFirestoreTest {

    private final List<Object> replies = new ArrayList<>();
    private t_2 app;

    @Before
    public void setUp() {
        app = t_2.fromList(Arrays.asList("[DEFAULT]", null, "dispatch-" + System.nanoTime()));
    }

    private List<?> call(Object target, Object argument, int kind) {
        new DispatchRunnable(target, argument, new r_2(new ArrayList<>(), replies::add, 0), kind).run();
        return (List<?>) replies.get(replies.size() - 1);
    }

    private static o_2 request(String path, Map<String, Object> data) {
        return o_2.fromList(Arrays.asList(path, data, o_2.Option.fromList(Arrays.asList(null, null)), null, null));
    }

    private Object data(String path) {
        return ((PigeonValue) call(request(path, null), app, 22).get(0)).fields.get(1);
    }

    @Test
    public void setUpdateGetAndDeleteADocument() {
        assertNull(call(app, request("c/d", new HashMap<>(Map.of("a", 1L, "b", 2L))), 21).get(0));
        call(app, request("c/d", new HashMap<>(Map.of("a", 5L, "m.x", 3L))), 25);
        assertEquals(Map.of("a", 5L, "b", 2L, "m", Map.of("x", 3L)), data("c/d"));
        call(app, request("c/d", null), 20);
        assertNull(data("c/d"));
    }

    @Test
    public void anUpdateWithNoFieldsIsAnError() {
        assertEquals("firebase_firestore", call(app, request("c/d", new HashMap<>()), 25).get(0));
    }

    @Test
    public void aBatchWritesAllOrNothing() {
        f0_2 set = f0_2.fromList(Arrays.asList(2, "c/e", new HashMap<>(Map.of("z", 1L)), o_2.Option.fromList(Arrays.asList(true, null))));
        f0_2 missing = f0_2.fromList(Arrays.asList(1, "c/none", new HashMap<>(Map.of("b", 9L)), null));
        List<?> failed = call(app, Arrays.asList(set, missing), 23);
        assertEquals(Map.of("code", "not-found", "message", "No document to update: c/none"), failed.get(2));
        assertNull(data("c/e"));

        f0_2 delete = f0_2.fromList(Arrays.asList(3, "c/x", null, null));
        assertNull(call(app, Arrays.asList(set, delete), 23).get(0));
        assertEquals(Map.of("z", 1L), data("c/e"));
    }

    @Test
    public void indexConfigurationMustBeJson() {
        assertNull(call(app, "{\"indexes\":[]}", 19).get(0));
        assertEquals("Failed to parse index configuration", call(app, "not json", 19).get(1));
        assertNull(call(app, w_2.DELETE_ALL_INDEXES, 24).get(0));
    }
}
