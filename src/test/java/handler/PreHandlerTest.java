package handler;

import static org.junit.Assert.assertSame;

import coroutinekeys.ExceptionHandlerKey;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class PreHandlerTest {

    @Test
    public void preHandlerIsTheContextsExceptionHandler() {
        PreHandler preHandler = new PreHandler();
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(preHandler);
        assertSame(preHandler, context.get(ExceptionHandlerKey.INSTANCE));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(ExceptionHandlerKey.INSTANCE));
    }
}
