/*
 * Runnable that calls back into SerialDispatcher.drainQueue; both switch branches make the same
 * call whatever kind is.
 */
package selnolix;

public final class DrainTask implements Runnable {
   public final int kind;
   public final SerialDispatcher host;

   @Override
   public void run() {
      switch(this.kind) {
      case 0:
         this.host.drainQueue();
         return;
      default:
         this.host.drainQueue();
         return;
      }
   }

   public DrainTask(SerialDispatcher host, int kind) {
       this.kind = kind;
       this.host = host;
   }
}
