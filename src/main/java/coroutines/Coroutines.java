package coroutines;

import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Launches work in a scope and resumes the continuation with its result or failure. */
public final class Coroutines {
    private Coroutines() {}

    public static <T> void launch(Scopes scope, Callable<T> block, Continuation<? super T> completion) {
        scope.scheduler.executor.execute(() -> {
            Object result;
            try {
                result = block.call();
            } catch (Exception e) {
                result = ResultKt.createFailure(e);
            }
            completion.resumeWith(result);
        });
    }
}
