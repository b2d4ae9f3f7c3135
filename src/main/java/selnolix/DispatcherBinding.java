/*
 * Pairs a binary messenger with a dispatcher; both final references are set once at construction.
 */
package selnolix;

import messaging.BinaryMessenger;

public final class DispatcherBinding {
   public final BinaryMessenger messenger;
   public final Dispatcher dispatcher;

   public DispatcherBinding(BinaryMessenger messenger, Dispatcher dispatcher) {
      this.messenger = messenger;
      this.dispatcher = dispatcher;
   }
}
