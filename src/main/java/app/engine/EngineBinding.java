package app.engine;

import android.content.Context;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.view.TextureRegistry;
import messaging.BinaryMessenger2;

/**
 * What a plugin gets from the engine it is attached to.
 */
public final class EngineBinding {
    private final Context applicationContext;
    private final BinaryMessenger2 binaryMessenger;
    private final TextureRegistry textureRegistry = new FlutterRenderer();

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

    public TextureRegistry getTextureRegistry() {
        return textureRegistry;
    }
}
