package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import callback.ResultSink;
import camera.CancelledException;
import camerastate.ZoomSnapshot;
import concurrent.Completer;
import holder.ControlState;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import outcome.Outcome;
import perf.PerfPlugin;
import pipeline.ZoomImpl;
import pipeline.ZoomStateImpl;

public class TaskRunnableCameraPerfTest {

    @Test
    public void releasedFlagPicksOneRunnable() {
        effects.EffectsNode node = new effects.EffectsNode(request -> { });
        List<String> ran = new ArrayList<>();
        node.released = true;
        new TaskRunnable(node, (Runnable) () -> ran.add("released"), (Runnable) () -> ran.add("live"), 16).run();
        node.released = false;
        new TaskRunnable(node, (Runnable) () -> ran.add("released"), (Runnable) () -> ran.add("live"), 16).run();
        assertEquals(List.of("released", "live"), ran);
    }

    @Test
    public void zoomOnInactiveCameraResetsRatioAndFails() throws Exception {
        ZoomStateImpl state = new ZoomStateImpl();
        state.setRatio(3F);
        ControlState control = new ControlState(state, new ZoomImpl(null, 8F));
        Completer completer = new Completer();

        new TaskRunnable(control, completer, new ZoomSnapshot(2F), 23).run();

        assertEquals(1F, control.published.ratio, 0F);
        try {
            completer.future.get();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof CancelledException);
            return;
        }
        throw new AssertionError("not failed");
    }

    @Test
    public void startedTraceIsRegisteredUnderReturnedId() {
        List<Outcome> outcomes = new ArrayList<>();
        ResultSink sink = outcomes::add;
        int expected = PerfPlugin.nextTraceId;

        new TaskRunnable("checkout", sink, new PerfPlugin()).run();

        assertEquals((long) expected, outcomes.get(0).value);
        assertSame("checkout", PerfPlugin.traces.get(expected).name);
        assertEquals(expected + 1, PerfPlugin.nextTraceId);
    }
}
