/*
 * Resumes RemoteConfigRepository.fetchConfigs after it suspends. It stores the resumed value and
 * calls fetchConfigs with itself, and fetchConfigs reads label and the saved fields to continue
 * from where it stopped.
 */
package remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coroutinestate.StateHolder;

public final class FetchConfigContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * State saved by fetchConfigs across a suspension.
    */
   public StateHolder stateMachine;
   public Object lastResult;
   public final RemoteConfigRepository owner;

   public FetchConfigContinuation(RemoteConfigRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.lastResult = value;
      // Flag the label so the owner resumes from the saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchConfigs(this);
   }
}
