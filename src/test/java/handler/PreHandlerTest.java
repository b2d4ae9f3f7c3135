package handler;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import coroutinecontext.ContextHandler;

import coroutinekeys.ExceptionHandlerKey;

import java.util.ServiceLoader;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class PreHandlerTest {

    /** Found as kotlinx-coroutines finds its exception handlers (ServiceLoader), keyed as the context's handler. */
    @Test
    public void preHandlerIsTheContextsExceptionHandler() {
        ContextHandler preHandler = ServiceLoader.load(ContextHandler.class).iterator().next();
        assertTrue(preHandler instanceof PreHandler);
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(preHandler);
        assertSame(preHandler, context.get(ExceptionHandlerKey.INSTANCE));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(ExceptionHandlerKey.INSTANCE));
    }
}
