/*
 * Posts each dispatched task to the main looper through an asynchronous Handler, so tasks run on
 * the main thread without waiting behind sync barriers.
 */
package selnolix;

import android.os.Handler;
import android.os.Looper;

import tasks.QueuedTask;

public final class MainThreadDispatcher implements Dispatcher {
   public final Handler mainHandler;

   @Override
   public final void dispatch(QueuedTask command) {
      mainHandler.post(command);
   }

   public MainThreadDispatcher() {
       this.mainHandler = Handler.createAsync(Looper.getMainLooper());
   }
}
