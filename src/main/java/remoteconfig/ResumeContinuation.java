/*
 * Resumes ConfigRequestHandler.handleRequest after it suspends. It stores the resumed value, flags
 * label, and calls handleRequest with null as the first argument and itself as the continuation.
 */
package remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ConfigRequestHandler owner;

   public ResumeContinuation(ConfigRequestHandler owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Flag the label so the owner resumes from the saved state.
      this.label |= Integer.MIN_VALUE;
      // Passes null for the first argument, so on resume handleRequest relies on the state held
      // here.
      return this.owner.handleRequest(null, this);
   }
}
