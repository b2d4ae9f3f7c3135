package continuation;

import java.util.concurrent.ExecutionException;

import outcome.ResultValue;

import resume.Resumable;

/** Resumes a suspended computation with what a future gave. */
public final class FutureResumer {
    private FutureResumer() {
    }

    public static void resume(ResultValue result, Resumable continuation) {
        continuation.resume(result == null ? null : result.value);
    }

    /** The cause of a failed execution is what the computation sees. */
    public static void resumeWithException(Exception e, Resumable continuation) {
        Throwable cause = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
        continuation.resumeWithException(cause);
    }
}
