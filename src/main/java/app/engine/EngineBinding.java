package app.engine;

import android.content.Context;

import messaging.BinaryMessenger2;

/**
 * What a plugin gets from the engine it is attached to.
 */
public final class EngineBinding {
    private final Context applicationContext;
    private final BinaryMessenger2 binaryMessenger;

    public EngineBinding(Context applicationContext, BinaryMessenger2 binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public BinaryMessenger2 getBinaryMessenger() {
        return binaryMessenger;
    }
}
