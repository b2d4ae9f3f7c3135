package app.core;

import app.firebase.AppOptions;

import appcore.AppHandle;

import java.util.HashMap;

import tasks.ResultCallback;

/** Describes an initialized app for Dart and completes the result with it. */
public final class AppInitTask implements Runnable {

    private final CorePlugin plugin;
    private final AppHandle app;
    private final ResultCallback result;

    public AppInitTask(CorePlugin plugin, AppHandle app, ResultCallback result) {
        this.plugin = plugin;
        this.app = app;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            AppOptions given = app.options;
            CoreOptions options = new CoreOptions();
            options.apiKey = given.apiKey;
            options.appId = given.appId;
            options.databaseUrl = given.databaseUrl;
            options.trackingId = given.trackingId;
            options.senderId = given.senderId;
            options.storageBucket = given.storageBucket;
            options.projectId = given.projectId;
            options.logLevel = CorePlugin.logLevels.get(app.name);
            result.setResult(new InitializedApp(app.name, options, new HashMap<>()));
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
