package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.FirebaseFirestore;

import io.flutter.plugins.firebase.firestore.h_2;
import io.flutter.plugins.firebase.firestore.r_2;
import io.flutter.plugins.firebase.firestore.t_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.LogLevel;
import logging.Logger2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Firestore host calls (kinds 7-13) as PigeonChannelHandler queues them. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherFirestoreTest {

    private final List<Object> replies = new ArrayList<>();
    private t_2 app;

    @Before
    public void setUp() {
        app = t_2.fromList(Arrays.asList("[DEFAULT]", null, "tasks-" + System.nanoTime()));
    }

    private List<?> call(int kind, Object target) {
        new TaskDispatcher(kind, target, new r_2(new ArrayList<>(), replies::add, 0)).run();
        return (List<?>) replies.get(replies.size() - 1);
    }

    @Test
    public void disableThenEnableTheNetwork() {
        FirebaseFirestore firestore = h_2.a(app);
        assertNull(call(8, app).get(0));
        assertFalse(firestore.client().networkEnabled);
        assertNull(call(11, app).get(0));
        assertTrue(firestore.client().networkEnabled);
    }

    @Test
    public void clearPersistenceOnlyBeforeTheClientRuns() {
        assertNull(call(7, app).get(0));
        assertNull(call(12, app).get(0));
        assertEquals("firebase_firestore", call(7, app).get(0));
    }

    @Test
    public void terminateForgetsTheInstance() {
        FirebaseFirestore firestore = h_2.a(app);
        assertNull(call(13, app).get(0));
        assertFalse(h_2.h.containsKey(firestore));
    }

    @Test
    public void loggingSwitchesTheLevelAndANullFlagIsAnError() {
        call(9, true);
        assertEquals(LogLevel.DEBUG, Logger2.level);
        call(9, false);
        assertEquals(LogLevel.WARN, Logger2.level);
        assertEquals("firebase_firestore", call(9, null).get(0));
    }
}
