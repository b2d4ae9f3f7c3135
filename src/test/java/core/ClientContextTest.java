package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.mutation.Precondition;
import app.mutation.SetMutation;

import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;
import com.google.firebase.firestore.o1_2;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.Task;
import tasks.Tasks;

/** Transactions: an attempt whose read changed before its commit runs again, up to the limit. */
@RunWith(RobolectricTestRunner.class)
public class ClientContextTest {

    private static Map<String, Object> count(long n) {
        return Collections.singletonMap("n", n);
    }

    /** Increments n; on the first `interrupted` attempts another writer changes it meanwhile. */
    private static Task<Object> increment(ClientContext client, int attempts, int interrupted, AtomicInteger runs) {
        return client.transaction(new o1_2(attempts), handle -> {
            long n = (Long) handle.lookup("acc/x").get("n");
            if (runs.incrementAndGet() <= interrupted) {
                client.write(Collections.singletonList(new SetMutation("acc/x", count(100), Precondition.NONE)));
            }
            handle.write(new SetMutation("acc/x", count(n + 1), Precondition.NONE));
            return Tasks.forResult(n + 1);
        });
    }

    @Test
    public void changedReadIsRetriedThenCommits() throws Exception {
        ClientContext client = new ClientContext("test/retry-" + System.nanoTime());
        Tasks.await(client.write(Collections.singletonList(new SetMutation("acc/x", count(1), Precondition.NONE))));
        AtomicInteger runs = new AtomicInteger();

        assertEquals(101L, Tasks.await(increment(client, 5, 1, runs)));
        assertEquals(2, runs.get());
        assertEquals(count(101), client.store.serverDocument("acc/x"));
    }

    @Test
    public void lastAttemptFailsAbortedAndWritesNothing() throws Exception {
        ClientContext client = new ClientContext("test/abort-" + System.nanoTime());
        Tasks.await(client.write(Collections.singletonList(new SetMutation("acc/x", count(1), Precondition.NONE))));
        AtomicInteger runs = new AtomicInteger();
        try {
            Tasks.await(increment(client, 2, 2, runs));
            fail();
        } catch (ExecutionException e) {
            assertEquals(j0_2.ABORTED, ((k0) e.getCause()).a);
        }
        assertEquals(2, runs.get());
        assertEquals(count(100), client.store.serverDocument("acc/x"));
    }

    @Test
    public void transactionNeedsTheNetwork() throws Exception {
        ClientContext client = new ClientContext("test/offline-" + System.nanoTime());
        Tasks.await(client.disableNetwork());
        try {
            Tasks.await(increment(client, 5, 0, new AtomicInteger()));
            fail();
        } catch (ExecutionException e) {
            assertEquals(j0_2.UNAVAILABLE, ((k0) e.getCause()).a);
        }
    }
}
