/*
 * Runs dispatched tasks one at a time on an ExecutorService: dispatch enqueues the task and
 * schedules a DrainTask, and drainQueue runs at most one queued task while holding the draining
 * flag. A drain that finds the flag taken returns at once, and the holder reschedules while tasks
 * remain.
 */
package selnolix;

import tasks.QueuedTask;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialDispatcher implements Dispatcher {
   public final ExecutorService executor;
   public final ConcurrentLinkedQueue taskQueue;
   public final AtomicBoolean draining;

   @Override
   public final void dispatch(QueuedTask command) {
      this.taskQueue.add(command);
      executor.execute(new DrainTask(this, 0));
   }

   public final void drainQueue() {
      ExecutorService localExecutor = this.executor;
      ConcurrentLinkedQueue localQueue = this.taskQueue;
      AtomicBoolean localDraining = this.draining;
      // Only one task runs at a time; the next drain is scheduled once this one is done
      if (localDraining.compareAndSet(false, true)) {
         try {
            Runnable next = (Runnable)localQueue.poll();
            if (next != null) {
               next.run();
            }
         } finally {
            // Released before the emptiness check, so a task queued during the run is seen here or
            // drained by its own DrainTask; this also runs when the task throws, before the
            // exception reaches the executor.
            localDraining.set(false);
            if (!localQueue.isEmpty()) {
               localExecutor.execute(new DrainTask(this, 1));
            }
         }
      }
   }

   public SerialDispatcher(ExecutorService executor) {
      this.executor = executor;
      this.taskQueue = new ConcurrentLinkedQueue();
      this.draining = new AtomicBoolean(false);
   }
}
