package intl.costco.com.mobile;

import android.app.Activity;
import android.os.Bundle;

import app.wakelock.WakelockPlugin;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import messaging.BinaryMessenger2;
import selnolix.DartEntrypoint;

/**
 * The app's start: creates the Flutter engine, registers every plugin and the app's own channel
 * handlers on it, attaches itself, then runs Dart's entrypoint.
 */
public class MainActivity extends Activity {
    /** The running activity, while there is one. */
    public static MainActivity state;

    public final String tag = "MainActivity";
    public final String queueItTag = "QueueIt";
    public final String migrationTag = "Migration";

    public final String encryptMethod = "encryptMethod";
    public final String decryptMethod = "decryptMethod";
    public final String configureCardinalMethod = "configureCardinalMethod";
    public final String setupCardinalMethod = "setupCardinalMethod";
    public final String warningsMethod = "warningsMethod";
    public final String initMethod = "initMethod";
    public final String continueMethod = "continueMethod";
    public final String fingerprintInitMethod = "fingerprintInitMethod";
    public final String fingerprintProfileMethod = "fingerprintProfileMethod";

    public FlutterEngine engine;
    /** The native channel; Queue-it's events go to Dart on it. */
    public MethodChannel methodChannel;
    /** The 3-D Secure SDK; Dart's configure and setup calls go to it. */
    public final cardinalsdk.CardinalInstance cardinal = cardinalsdk.CardinalInstance.getInstance();
    /** Runs the current 3-D Secure challenge; its listener hears the validated result. */
    public cardinalsdk.TransactionHandler transactionHandler;
    /** Reads the install referrer from the store at the start. */
    public app.referrer.InstallReferrerFetcher installReferrer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = this;
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
        installReferrer = new app.referrer.InstallReferrerFetcher(this);
        installReferrer.start();
        engine.attachToActivity(this);
        engine.getDartExecutor().executeDartEntrypoint(new DartEntrypoint("flutter_assets", "main"));
    }

    /** Registers the plugins, as the generated registrant does, then the app's own channels. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new WakelockPlugin());
        flutterEngine.getPlugins().add(new app.bridge.WebViewPlugin());
        flutterEngine.getPlugins().add(new camerax.CameraXPlugin());
        flutterEngine.getPlugins().add(new player.VideoPlayerPlugin());
        flutterEngine.getPlugins().add(new com.baseflow.geolocator.GeolocatorPlugin());
        flutterEngine.getPlugins().add(new media.screenshot.ScreenshotMonitor());
        flutterEngine.getPlugins().add(new app.branch.BranchSdkPlugin());

        BinaryMessenger2 messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        methodChannel = new MethodChannel(messenger, "app/native");
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory("intl.costco.com.mobile/queue_it_view",
                new io.flutter.plugin.platform.PlatformViewFactory(io.flutter.plugin.common.StandardMessageCodec.INSTANCE) {
                    @Override
                    public io.flutter.plugin.platform.PlatformView create(android.content.Context context, int viewId, Object args) {
                        return new app.bridge2.QueueItPlatformView(context, viewId, messenger, MainActivity.this);
                    }
                });
    }

    /** Sends an event to Dart on the native channel, on the UI thread. */
    public void sendEvent(String name, Object arguments) {
        runOnUiThread(() -> methodChannel.invokeMethod(name, arguments));
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        if (state == this) {
            state = null;
        }
        super.onDestroy();
    }
}
