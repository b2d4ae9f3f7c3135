/*
 * Delivers a result map to a sink when run, so it can be posted to a handler. Mode 0 sends the map
 * and then ends the stream, so it sends exactly one result.
 */
package plugins;

import eventchannel.EventSink;

import java.util.HashMap;

public final class SuccessRunnable implements Runnable {

   public final EventSink sink;
   public final HashMap result;
   public final int mode;
   public SuccessRunnable(EventSink sink, HashMap result, int mode) {
      this.mode = mode;
      this.sink = sink;
      this.result = result;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0 -> {
            HashMap response = this.result;
            this.sink.success(response);
            this.sink.endOfStream();
         }
         // Other modes leave the stream open for further results.
         default -> this.sink.success(this.result);
      }
   }
}
