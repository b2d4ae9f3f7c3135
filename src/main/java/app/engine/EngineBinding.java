package app.engine;

import android.content.Context;

import io.flutter.view.TextureRegistry;
import messaging.BinaryMessenger2;

/**
 * What a plugin gets from the engine it is attached to.
 */
public final class EngineBinding {
    private final Context applicationContext;
    private final BinaryMessenger2 binaryMessenger;
    private final TextureRegistry textureRegistry;

    public EngineBinding(Context applicationContext, BinaryMessenger2 binaryMessenger, TextureRegistry textureRegistry) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
        this.textureRegistry = textureRegistry;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public BinaryMessenger2 getBinaryMessenger() {
        return binaryMessenger;
    }

    public TextureRegistry getTextureRegistry() {
        return textureRegistry;
    }
}
