package handler;

import coroutinecontext.ContextElementBase;
import coroutinecontext.ContextHandler;

import coroutinekeys.ExceptionHandlerKey;

public final class PreHandler extends ContextElementBase implements ContextHandler {
   private volatile Object _preHandler;
   public PreHandler() {
      // Registered under the exception-handler key; _preHandler starts out referring to this same
      // instance.
      super(ExceptionHandlerKey.INSTANCE);
      this._preHandler = this;
   }
}
