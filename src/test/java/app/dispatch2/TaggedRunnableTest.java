package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import appcore.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.s0_2;
import com.google.firebase.firestore.t0_2;
import com.google.firebase.firestore.u0_2;
import com.google.firebase.firestore.v0_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import tasks.Task;

/** The kinds the Firestore stand-in runs: bundle progress (21) and clearing persistence (20). */
public class TaggedRunnableTest {

    @Test
    public void clearPersistenceBeforeUseDropsPendingWrites() {
        String database = "clear-" + System.nanoTime();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance(AppHandle.getInstance("[DEFAULT]"), database);
        com.google.firebase.firestore.local.MemoryStore store = com.google.firebase.firestore.local.MemoryStore.of("[DEFAULT]/" + database);
        store.addPending(new ArrayList<>(), new tasks.TaskSource<>());

        Task<Void> task = firestore.a();

        assertTrue(task.isSuccessful());
        assertFalse(store.hasPendingWrites());
    }

    @Test
    public void bundleProgressReachesListenerOnItsExecutor() {
        t0_2 task = new t0_2();
        List<v0_2> updates = new ArrayList<>();
        List<Runnable> executed = new ArrayList<>();
        s0_2 listener = new s0_2();
        listener.a = r -> {
            executed.add(r);
            r.run();
        };
        listener.b = (OnProgressListener<v0_2>) updates::add;
        task.e.add(listener);

        v0_2 running = new v0_2(1, 2, 10L, 20L, null, u0_2.RUNNING);
        task.s(running);
        task.q(new IllegalStateException("bad bundle"));

        assertEquals(2, executed.size());
        assertEquals(21, ((TaggedRunnable) executed.get(0)).getKind());
        assertSame(running, updates.get(0));
        assertEquals(u0_2.ERROR, updates.get(1).taskState);
        assertEquals("bad bundle", updates.get(1).exception.getMessage());
    }
}
