/*
 * A suspend lambda that finishes at once with the ConfigResult given at construction. The input
 * passed to create or invoke is ignored, so every copy returns the same value. invoke creates a
 * copy and runs its body, and the body returns the stored value without suspending.
 */
package remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReturnValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConfigResult value;

   public ReturnValueLambda(ConfigResult value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      // The copy shares the stored value and discards input.
      return new ReturnValueLambda(this.value, completion);
   }

   @Override
   public final Object invoke(Object input, Object completion) {
      // input is still cast to ConfigResult, so other types throw even though the value is unused.
      return ((ReturnValueLambda)this.create((ConfigResult)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      android.support.v4.media.session.h_2.A(result);
      // Returns the construction-time value.
      return this.value;
   }
}
