/*
 * A suspend lambda that logs a failed remote config fetch under the "FirebaseSessions" tag. create
 * returns a copy holding the given value. invoke builds that copy, runs it at once and returns
 * Unit.
 */
package remoteconfig;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Appended to the log message, so it must be a String.
    */
   public Object configValue;

   public RemoteConfigErrorLogger(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RemoteConfigErrorLogger logger = new RemoteConfigErrorLogger(2, completion);
      logger.configValue = value;
      return logger;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // value must be a String, or the cast throws before anything is logged.
      RemoteConfigErrorLogger logger = (RemoteConfigErrorLogger)this.create((String)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body runs at once and does not suspend, so invoke returns Unit directly.
      logger.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      android.support.v4.media.session.h_2.A(result);
      // Logs at error level with the stored text appended.
      Log.e((String)"FirebaseSessions", (String)("Error failed to fetch the remote configs: " + (String)this.configValue));
      return Unit.INSTANCE;
   }
}
