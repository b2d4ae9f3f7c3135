package app.core;

import android.content.Context;

import app.bridge.ViewMessageHandler;
import app.engine.EngineBinding;
import app.engine.EnginePlugin;

import channels.BasicMessageChannel;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tasks.ResultCallback;

/**
 * The Firebase core plugin: initializes the apps Dart asks for (initializeApp, run by TaskDispatcher
 * kind 15 on the Firebase plugins' pool).
 */
public final class CorePlugin implements EnginePlugin {

    public static final String INITIALIZE_APP = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp";

    /** The log level asked for each app, by app name. */
    public static final Map<String, String> logLevels = new ConcurrentHashMap<>();

    public Context appContext;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        appContext = binding.getApplicationContext();
        new BasicMessageChannel<>(binding.getBinaryMessenger(), INITIALIZE_APP, Codec.INSTANCE).setMessageHandler((message, reply) -> {
            List<?> args = (List<?>) message;
            ResultCallback result = new ResultCallback();
            FlutterFirebasePlugin.cachedThreadPool.execute(
                    new app.tasks.TaskDispatcher(this, args.get(1), args.get(0), result, 15));
            result.task.addOnCompleteListener(task -> reply.onReply(task.isSuccessful()
                    ? new ArrayList<>(Collections.singletonList(task.getResult()))
                    : ViewMessageHandler.Companion.wrapError(task.getException())));
        });
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        new BasicMessageChannel<>(binding.getBinaryMessenger(), INITIALIZE_APP, Codec.INSTANCE).setMessageHandler(null);
    }

    /** The pigeon codec of the core host API: the options are type 128, the initialized app 129. */
    static final class Codec extends StandardMessageCodec {
        static final Codec INSTANCE = new Codec();

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if ((type & 0xff) != 128) {
                return super.readValueOfType(type, buffer);
            }
            List<?> list = (List<?>) readValue(buffer);
            CoreOptions options = new CoreOptions();
            options.apiKey = (String) list.get(0);
            options.appId = (String) list.get(1);
            options.senderId = (String) list.get(2);
            options.projectId = (String) list.get(3);
            options.databaseUrl = (String) list.get(5);
            options.storageBucket = (String) list.get(6);
            options.trackingId = (String) list.get(8);
            return options;
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof CoreOptions) {
                CoreOptions options = (CoreOptions) value;
                stream.write(128);
                writeValue(stream, Arrays.asList(options.apiKey, options.appId, options.senderId, options.projectId, null,
                        options.databaseUrl, options.storageBucket, null, options.trackingId, null, null, null, null, null));
            } else if (value instanceof InitializedApp) {
                InitializedApp app = (InitializedApp) value;
                stream.write(129);
                writeValue(stream, Arrays.asList(app.name, app.options, null, app.pluginConstants));
            } else {
                super.writeValue(stream, value);
            }
        }
    }
}
