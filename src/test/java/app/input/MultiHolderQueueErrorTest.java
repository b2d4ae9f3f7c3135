package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import app.queue.ErrorType;
import app.queue.ImageWriterState;
import app.queue.QueueItLauncher;

import com.google.android.gms.internal.measurement.b4_2;
import com.solretix.crypto.jd_2;

import emoji.font.p_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiHolderQueueErrorTest {
    private final List<String> errors = new ArrayList<>();

    private QueueItLauncher launcher() {
        b4_2 listener = new b4_2() {
            public void A(jd_2 event) {}
            public void B(p_2 event) {}
            public void C() {}
            public void D() {}
            public void E() {}
            public void F() {}
            public void z(String message, ErrorType errorType) {
                errors.add(errorType + ": " + message);
            }
        };
        QueueItLauncher launcher = new QueueItLauncher(RuntimeEnvironment.getApplication(), "c", "e", null, null, "c.queue-it.net", new ImageWriterState(null, listener, false));
        launcher.running.set(true);
        return launcher;
    }

    @Test
    public void aClientErrorEndsTheAttemptAtOnce() {
        QueueItLauncher launcher = launcher();
        new MultiHolder(launcher).handleError(404, "not found");
        assertEquals(List.of("INVALID_RESPONSE: Error not found (404)"), errors);
        assertFalse(launcher.running.get());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void serverErrorsRetryWithDoublingDelaysThenReportTheQueueUnavailable() {
        QueueItLauncher launcher = launcher();
        MultiHolder holder = new MultiHolder(launcher);
        List<Long> delays = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            holder.handleError(503, "busy");
            delays.add(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        }
        assertEquals(List.of(1000L, 2000L, 4000L, 8000L), delays);
        assertEquals(List.of(), errors);

        holder.handleError(503, "busy");
        assertEquals(List.of("Queueit_NotAvailable: Error! Queue is unavailable."), errors);
        assertEquals(1, launcher.retryCount);
        assertFalse(launcher.running.get());
    }
}
