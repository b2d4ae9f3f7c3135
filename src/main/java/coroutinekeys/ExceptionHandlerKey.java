package coroutinekeys;

import coroutinecontext.ContextHandler;

import kotlin.coroutines.CoroutineContext;

/**
 * Key of the exception handler element in a coroutine context.
 */
public final class ExceptionHandlerKey implements CoroutineContext.Key<ContextHandler> {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
