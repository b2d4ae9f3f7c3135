/*
 * Stand-in for the Flutter engine's DartExecutor (io.flutter.embedding.engine.dart): it would run
 * the Dart entrypoint in the engine; here it records the entrypoint (Dart's side is the attached
 * DartSide of FlutterJNI) and hands out the engine's binary messenger. Dart runs once the plugins
 * are registered, so from then on a message for a channel with no handler is answered empty.
 */
package io.flutter.embedding.engine.dart;

import messaging.BinaryMessenger2;
import messaging.MessageDispatcher;
import selnolix.DartEntrypoint;

public final class DartExecutor {
    private final MessageDispatcher binaryMessenger;
    private DartEntrypoint entrypoint;

    public DartExecutor(MessageDispatcher binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public BinaryMessenger2 getBinaryMessenger() {
        return binaryMessenger;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (this.entrypoint != null) {
            throw new IllegalStateException("This DartExecutor is already running " + this.entrypoint);
        }
        this.entrypoint = entrypoint;
        binaryMessenger.disableBufferingIncomingMessages();
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }
}
