package tasks;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A continuation that hands back a canceled task cancels the task that follows. */
public class TaskContinuationTest {

    private static Task<Object> canceled() {
        TaskSource<Object> source = new TaskSource<>();
        source.task.trySetCanceled();
        return source.task;
    }

    @Test
    public void aCanceledContinuationTaskIsPassedOnAsCanceled() {
        Task<Object> afterSuccess = Tasks.forResult((Object) "x").onSuccessTask(Runnable::run, result -> canceled());
        Task<Object> afterCompletion = Tasks.forResult((Object) "x").continueWithTask(Runnable::run, done -> canceled());

        assertTrue(afterSuccess.isCanceled());
        assertNull(afterSuccess.getException());
        assertTrue(afterCompletion.isCanceled());
    }
}
