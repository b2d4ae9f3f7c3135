package coroutinecontext;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element that handles exceptions no coroutine caught; it is found in a
 * context under coroutinekeys.ExceptionHandlerKey.
 */
public interface ContextHandler extends CoroutineContext.Element {
}
