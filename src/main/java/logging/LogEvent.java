/*
 * A plain holder for one queued log call: its arguments, its source and its marker.
 */
package logging;

import org.slf4j.helpers.j;

public final class LogEvent {
   public Object[] arguments;
   public LogSource source;
   public j marker;
}
