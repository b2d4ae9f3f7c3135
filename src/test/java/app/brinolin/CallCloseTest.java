package app.brinolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;

import java.util.ArrayList;

import org.junit.Test;

import status.CallStatus;

import tasks.ResultCallback;
import tasks.TaskSource;

import tuples.Trio;

/** A remote call that closes with an error fails its task with the status's own code and cause. */
public class CallCloseTest {

    private static final IllegalStateException CAUSE = new IllegalStateException("no token");

    @Test
    public void aUnaryCallFailsWithTheCodeItClosedWith() {
        ResultCallback result = new ResultCallback();
        new UnaryCallListener(null, result).onClose(CallStatus.AUTH_FAILURE.withCause(CAUSE), null);

        k0 error = (k0) result.task.getException();
        assertEquals(j0_2.UNAUTHENTICATED, error.a);
        assertSame(CAUSE, error.getCause());
    }

    @Test
    public void aStreamedReadFailsWithTheCodeItClosedWith() {
        TaskSource<Object> source = new TaskSource<>();
        new StreamingReadListener(new Trio(new ArrayList<>(), null, source), null)
                .onClose(CallStatus.AUTH_FAILURE, null);

        assertEquals(j0_2.UNAUTHENTICATED, ((k0) source.task.getException()).a);
    }

    @Test
    public void aNewDescriptionKeepsTheCause() {
        CallStatus status = CallStatus.AUTH_FAILURE.withCause(CAUSE).withDescription("Refresh failed");

        assertEquals("Refresh failed", status.description);
        assertSame(CAUSE, status.cause);
    }
}
