/*
 * Contract for handing a queued task to some execution context.
 */
package selnolix;

import tasks.QueuedTask;

public interface Dispatcher {
   void dispatch(QueuedTask command);
}
