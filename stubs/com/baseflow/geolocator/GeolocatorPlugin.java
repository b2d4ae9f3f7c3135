// Stands in for the geolocator plugin's registration: its method channel (location service
// state, current and last known position), its position stream and its location service status
// stream, wired to the app's callbacks (firebase.bridge.ResultForwarder,
// plugins.LocationStreamHandler, plugins.ListenStreamHandler mode 1).
package com.baseflow.geolocator;

import app.activity.ActivityBinding;
import app.activity.ActivityListener;
import app.binding.TokenCache;
import app.engine.EngineBinding;
import app.engine.EnginePlugin;

import com.baseflow.geolocator.location.LocationManagerClient;

import eventchannel.EventSink;
import eventchannel.StreamHandler;

import firebase.bridge.ResultForwarder;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import plugins.ListenStreamHandler;
import plugins.LocationStreamHandler;

public final class GeolocatorPlugin implements EnginePlugin, ActivityListener {

    private LocationManagerClient client;
    private MethodChannel methodChannel;
    private EventChannel updatesChannel;
    private EventChannel serviceStatusChannel;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        client = new LocationManagerClient(binding.getApplicationContext());
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "flutter.baseflow.com/geolocator_android");
        methodChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "isLocationServiceEnabled":
                    client.isLocationServiceEnabled(new io.branch.referral.x_2(result, 0));
                    break;
                case "getLastKnownPosition":
                    client.getLastKnownPosition(new ResultForwarder(result, 5), new ResultForwarder(result, 6));
                    break;
                case "getCurrentPosition":
                    client.getCurrentPosition(new ResultForwarder(result, 5), new ResultForwarder(result, 6));
                    break;
                default:
                    result.notImplemented();
            }
        });
        updatesChannel = new EventChannel(binding.getBinaryMessenger(), "flutter.baseflow.com/geolocator_updates_android");
        updatesChannel.setStreamHandler(new StreamHandler() {
            @Override
            public void onListen(Object arguments, EventSink events) {
                client.startPositionUpdates((java.util.Map<?, ?>) arguments, new LocationStreamHandler(events, 1), new LocationStreamHandler(events, 2));
            }

            @Override
            public void onCancel(Object arguments) {
                client.stopPositionUpdates();
            }
        });

        serviceStatusChannel = new EventChannel(binding.getBinaryMessenger(), "flutter.baseflow.com/geolocator_service_updates_android");
        ListenStreamHandler serviceStatus = new ListenStreamHandler();
        serviceStatus.arg1 = binding.getApplicationContext();
        serviceStatusChannel.setStreamHandler(serviceStatus);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        methodChannel.setMethodCallHandler(null);
        updatesChannel.setStreamHandler(null);
        serviceStatusChannel.setStreamHandler(null);
    }

    /** A settings resolution starts from the attached activity. */
    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        client.activity = ((TokenCache) binding).activity;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        client.activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        client.activity = null;
    }
}
