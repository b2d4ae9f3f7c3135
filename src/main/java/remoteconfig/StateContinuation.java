/*
 * Resumes ConfigStateMachine.advance after it suspends. It stores the resumed value, sets the high
 * bit of label, and calls advance with itself. advance uses the machine field and label to
 * continue.
 */
package remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public int label;
   /**
    * The state machine saved across the suspension.
    */
   public ConfigStateMachine machine;
   public Object result;
   public final ConfigStateMachine owner;

   public StateContinuation(ConfigStateMachine owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Flag the label so the owner resumes from the saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.advance(this);
   }
}
