/*
 * Runs one Firestore transaction for each stream listen. onListen checks maxAttempts and wraps the
 * sink in a TransactionCallback inside a TaskDispatcher. It then queues an i0_2 transaction on the
 * client's async queue and attaches a TaskCompleteListener that posts the final outcome. The
 * semaphore starts with zero permits and onCancel releases one, so anything waiting on it blocks
 * until the stream is cancelled. mainHandler lets the completion listener deliver results on the
 * main looper.
 */
package plugins;

import app.dispatch2.TaskDispatcher;

import android.os.Handler;
import android.os.Looper;

import asyncutil.QueueExecutor;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.i0_2;
import com.google.firebase.firestore.o1_2;

import core.ClientContext;
import core.TransactionDefaults;

import eventchannel.EventSink;
import eventchannel.StreamHandler;

import io.flutter.plugins.firebase.firestore.g0_2;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

import messaging.MessageChannel;

import provider.ClientHolder;

import tasks.TaskImpl;
import tasks.TaskSource;

import app.bridge2.TaskRunnable;

public final class FirestoreTransactionHandler implements StreamHandler {
   public final MessageChannel channel;
   public final FirebaseFirestore firestore;
   public final Long maxAttempts;
   public List pendingResults;
   public g0_2 pluginHelper;
   /**
    * Zero initial permits: an acquire waits until onCancel releases one.
    */
   public final Semaphore semaphore;
   public final Long timeout;
   /**
    * TaskCompleteListener posts its response through this handler.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   public FirestoreTransactionHandler(MessageChannel channel, FirebaseFirestore firestore, Long timeout, Long maxAttempts) {
      this.semaphore = new Semaphore(0);
      this.channel = channel;
      this.firestore = firestore;
      this.timeout = timeout;
      this.maxAttempts = maxAttempts;
   }

   @Override
   public void onCancel(Object arguments) {
      this.semaphore.release();
   }

   @Override
   public void onListen(Object arguments, EventSink events) {
      FirebaseFirestore firestore = this.firestore;
      // maxAttempts must not be null, since unboxing a null throws. For example, 0 fails the check
      // below before anything is queued.
      int attempts = this.maxAttempts.intValue();
      if (attempts < 1) {
         throw new IllegalArgumentException("Max attempts must be at least 1");
      }

      o1_2 options = new o1_2(attempts);
      txn.TransactionCallback completeListener = new txn.TransactionCallback(this, events);
      ThreadPoolExecutor executor = TransactionDefaults.DEFAULT_EXECUTOR;
      // The client must be initialized before the dispatcher captures the firestore instance.
      firestore.k.ensureInitialized();
      TaskDispatcher dispatcher = new TaskDispatcher(firestore, executor, completeListener, 3);
      ClientHolder holder = firestore.k;
      TaskImpl task;
      // Holding the holder's lock keeps initialization, the active check and the queueing
      // together.
      synchronized (holder) {
         holder.ensureInitialized();
         ClientContext client = (ClientContext) holder.client;
         client.ensureActive();
         QueueExecutor queue = client.asyncQueue.executor;
         i0_2 transaction = new i0_2(client, options, dispatcher, 2);
         TaskSource source = new tasks.ResultCallback();
         queue.execute(new TaskRunnable(transaction, queue, source, 26));
         // The task is read inside the lock. Its completion listener is added afterwards.
         task = source.task;
      }

      task.addOnCompleteListener(new TaskCompleteListener(this, events));
   }
}
