/*
 * Records each call to D as a LogEvent in a queue instead of writing it anywhere. The one-letter
 * boolean overrides all return true.
 */
package logging;

import java.util.Queue;

import org.slf4j.helpers.c_2;
import org.slf4j.helpers.j;

public final class QueueingLogger extends c_2 {
   private static final long serialVersionUID = -176083308134819629L;
   public String name;
   public j marker;
   public Queue events;

   @Override
   public final void D(LogSource source, Object[] arguments) {
      LogEvent event = new LogEvent();
      System.currentTimeMillis();
      event.source = source;
      event.marker = this.marker;
      Thread.currentThread().getName();
      event.arguments = arguments;
      this.events.add(event);
   }

   @Override
   public final boolean b() {
      return true;
   }

   @Override
   public final boolean d() {
      return true;
   }

   @Override
   public final String getName() {
      return name;
   }

   @Override
   public final boolean h() {
      return true;
   }

   @Override
   public final boolean j() {
      return true;
   }

   @Override
   public final boolean n() {
      return true;
   }
}
