package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.executor.WorkerState;
import app.executors.SequentialExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The serial executor's worker (TaskRunnable kind 10). */
@RunWith(RobolectricTestRunner.class)
public class SerialDrainTest {

    @Test
    public void tasksRunInOrderAndAFailingTaskDoesNotStopTheRest() {
        List<Runnable> posted = new ArrayList<>();
        SequentialExecutor executor = new SequentialExecutor(posted::add);
        List<String> ran = new ArrayList<>();
        executor.execute(() -> ran.add("a"));
        executor.execute(() -> {
            throw new IllegalStateException("boom");
        });
        executor.execute(() -> ran.add("c"));
        posted.get(0).run();
        assertEquals(Arrays.asList("a", "c"), ran);
        assertEquals(WorkerState.IDLE, executor.state);
        assertEquals(1L, executor.runCount);
    }

    @Test
    public void anInterruptIsKeptFromTheNextTaskAndRestoredAfterTheDrain() {
        List<Runnable> posted = new ArrayList<>();
        SequentialExecutor executor = new SequentialExecutor(posted::add);
        List<Boolean> seen = new ArrayList<>();
        executor.execute(() -> Thread.currentThread().interrupt());
        executor.execute(() -> seen.add(Thread.currentThread().isInterrupted()));
        posted.get(0).run();
        assertEquals(Arrays.asList(false), seen);
        assertTrue(Thread.interrupted());
    }

    @Test
    public void aSecondWorkerFindsTheDrainRunningAndLeaves() {
        List<Runnable> posted = new ArrayList<>();
        SequentialExecutor executor = new SequentialExecutor(posted::add);
        List<String> ran = new ArrayList<>();
        executor.execute(() -> {
            ran.add("outer");
            new TaskRunnable(executor, 10).run();
        });
        executor.execute(() -> ran.add("next"));
        posted.get(0).run();
        assertEquals(Arrays.asList("outer", "next"), ran);
        assertEquals(1L, executor.runCount);
    }
}
