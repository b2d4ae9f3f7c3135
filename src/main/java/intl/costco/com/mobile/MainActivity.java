package intl.costco.com.mobile;

import android.app.Activity;
import android.content.Intent;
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
    /** Queue-it's listener: what the waiting room tells the app goes to Dart on the native channel. */
    public final app.bridge2.QueueItEventForwarder queueItEngineSupport = new app.bridge2.QueueItEventForwarder(this, 0);
    /** The 3-D Secure SDK; Dart's configure and setup calls go to it. */
    public final cardinalsdk.CardinalInstance cardinal = cardinalsdk.CardinalInstance.getInstance();
    /** Runs the current 3-D Secure challenge; its listener hears the validated result. */
    public cardinalsdk.TransactionHandler transactionHandler;
    public app.referrer.InstallReferrerFetcher installReferrer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = this;
        emoji.font.EmojiRegistry.load(this);
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
        engine.attachToActivity(this);
        engine.getDartExecutor().executeDartEntrypoint(new DartEntrypoint("flutter_assets", "main"));
        installReferrer = new app.referrer.InstallReferrerFetcher(this);
        installReferrer.start();
    }

    /** Registers the plugins, as the generated registrant does, then the app's own channels. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new WakelockPlugin());
        flutterEngine.getPlugins().add(new app.bridge.WebViewPlugin());
        flutterEngine.getPlugins().add(new app.bridge.WebViewClientPlugin((app.bridge.WebViewPlugin) flutterEngine.getPlugins().get(app.bridge.WebViewPlugin.class)));
        flutterEngine.getPlugins().add(new app.bridge.UrlLauncherPlugin());
        flutterEngine.getPlugins().add(new crashlytics.CrashlyticsPlugin());
        flutterEngine.getPlugins().add(new measurement.AnalyticsPlugin());
        flutterEngine.getPlugins().add(new app.core.CorePlugin());
        flutterEngine.getPlugins().add(new camerax.CameraXPlugin());
        flutterEngine.getPlugins().add(new camerax.CameraInfoPlugin((camerax.CameraXPlugin) flutterEngine.getPlugins().get(camerax.CameraXPlugin.class)));
        flutterEngine.getPlugins().add(new player.VideoPlayerPlugin());
        flutterEngine.getPlugins().add(new com.baseflow.geolocator.GeolocatorPlugin());
        flutterEngine.getPlugins().add(new io.flutter.plugins.firebase.firestore.h_2());
        flutterEngine.getPlugins().add(new media.screenshot.ScreenshotMonitor());
        flutterEngine.getPlugins().add(new app.branch.BranchSdkPlugin());

        BinaryMessenger2 messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        methodChannel = new MethodChannel(messenger, "app/native");
        methodChannel.setMethodCallHandler(new app.bridge2.NativeChannelHandler(this, 0));
        new MethodChannel(messenger, "app/secure_storage").setMethodCallHandler(new app.bridge2.NativeChannelHandler(this, 1));
        new MethodChannel(messenger, "app/intent").setMethodCallHandler(new app.bridge2.NativeChannelHandler(this, 2));
        app.bridge2.NativeChannelHandler cardinalSetup = new app.bridge2.NativeChannelHandler(this, 3);
        transactionHandler = new cardinalsdk.TransactionHandler(this, cardinalSetup);
        new MethodChannel(messenger, "app/cardinal_setup").setMethodCallHandler(cardinalSetup);
        MethodChannel cardinalChannel = new MethodChannel(messenger, "app/cardinal");
        cardinalChannel.setMethodCallHandler(new app.bridge2.CardinalMethodHandler(this, cardinalChannel, 0));
        MethodChannel fingerprintChannel = new MethodChannel(messenger, "app/fingerprint");
        fingerprintChannel.setMethodCallHandler(new app.bridge2.CardinalMethodHandler(this, fingerprintChannel, 1));
        new MethodChannel(messenger, "app/toss").setMethodCallHandler(new app.bridge2.NativeChannelHandler(this, 4));
        new MethodChannel(messenger, "plugins.flutter.io/paypal_checkout").setMethodCallHandler(new plugin.paypal.PaypalCheckoutHandler(flutterEngine, this));
        new MethodChannel(messenger, "app/paypal").setMethodCallHandler((call, result) -> {
            if (call.method.equals("startPaypalCheckout")) {
                startPaypalCheckout(call.argument("orderId"), call.argument("billingAgreementToken"));
                result.success(true);
            } else {
                result.notImplemented();
            }
        });
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory("intl.costco.com.mobile/queue_it_view",
                new io.flutter.plugin.platform.PlatformViewFactory(io.flutter.plugin.common.StandardMessageCodec.INSTANCE) {
                    @Override
                    public io.flutter.plugin.platform.PlatformView create(android.content.Context context, int viewId, Object args) {
                        return new app.bridge2.QueueItPlatformView(context, viewId, messenger, MainActivity.this);
                    }
                });
    }

    /**
     * The second PayPal flow: checks out an order id, or a billing agreement token when one is given
     * (with the config PayPal already has); the outcome goes to Dart on the native channel.
     */
    public void startPaypalCheckout(String orderId, String billingAgreementToken) {
        boolean agreement = billingAgreementToken != null;
        com.paypal.checkout.PayPalCheckout.registerCallbacks(
                com.paypal.checkout.approve.OnApprove.invoke(new app.bridge2.PayPalResultCallback(methodChannel, agreement ? 0 : 2)),
                com.paypal.checkout.cancel.OnCancel.invoke(new app.bridge2.PaypalCancelAction(methodChannel, agreement ? 0 : 1)),
                com.paypal.checkout.error.OnError.invoke(new app.bridge2.PayPalResultCallback(methodChannel, agreement ? 1 : 3)));
        com.paypal.checkout.PayPalCheckout.startCheckout(com.paypal.checkout.createorder.CreateOrder.invoke(
                agreement ? new app.bridge2.CreateOrderSetter(billingAgreementToken, 0) : new app.bridge2.CreateOrderSetter(orderId, 1)));
    }

    /** Opens the Queue-it waiting room that the initializer was built for. */
    public void startQueueIt(app.queue.ImageWriterState queueInitializer) throws app.queue.InvalidResponseException {
        ((app.queue.QueueItLauncher) queueInitializer.launcher).tryPass();
    }

    /** Sends an event to Dart on the native channel, on the UI thread. */
    public void sendEvent(String name, Object arguments) {
        runOnUiThread(() -> methodChannel.invokeMethod(name, arguments));
    }

    /** Hands the result to the engine's activity binding, as a Flutter activity does. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        engine.onActivityResult(requestCode, resultCode, data);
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
