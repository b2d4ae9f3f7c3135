/*
 * A coroutine context element registered under ExceptionHandlerKey. Its volatile _preHandler field
 * starts out referring to the element itself.
 */
package handler;

import kotlin.coroutines.AbstractCoroutineContextElement;

import coroutinecontext.ContextHandler;

import coroutinekeys.ExceptionHandlerKey;

public final class PreHandler extends AbstractCoroutineContextElement implements ContextHandler {
   private volatile Object _preHandler;
   public PreHandler() {
      super(ExceptionHandlerKey.INSTANCE);
      this._preHandler = this;
   }
}
