package api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import android.support.v4.media.session.h_2;

import com.google.android.gms.common.Feature;

import java.util.ArrayList;
import java.util.List;

import app.core.DelegateHolder;

import calls.CallBuilder;
import calls.ConnectionListener;

import common.ServiceClient;

import settings.ClientSettings;

import tasks.TaskImpl;
import tasks.TaskSource;

/**
 * Client of one API (a DelegateHolder of kind 11, whose primary builds its service client). Calls
 * run in order on the settings' looper once the service is connected; the first call connects.
 */
public class ApiClient {
    public final Context context;
    public final DelegateHolder api;
    public final ApiOptions options;
    public final ApiSettings settings;
    private final Handler handler;
    private final List<Runnable> waiting = new ArrayList<>();
    private ServiceClient client;

    public ApiClient(Context context, Activity activity, DelegateHolder api, ApiOptions options, ApiSettings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
        this.handler = new Handler(settings.looper);
    }

    /**
     * method tells reads (0), writes (1) and best-effort writes (2) apart; all run the same way
     * here. The task fails when the service lacks a feature the call needs, or the connection
     * fails.
     */
    public final TaskImpl scheduleCall(int method, CallBuilder call) {
        TaskSource source = new TaskSource();
        this.handler.post(() -> {
            if (this.client == null) {
                connect();
            }
            if (this.client.isConnected()) {
                execute(call, source);
            } else {
                this.waiting.add(() -> execute(call, source));
            }
        });
        return source.task;
    }

    private void connect() {
        ConnectionListener listener = new ConnectionListener() {
            @Override
            public void onConnected(Bundle connectionHint) {
                handler.post(() -> {
                    List<Runnable> calls = new ArrayList<>(waiting);
                    waiting.clear();
                    for (Runnable call : calls) {
                        call.run();
                    }
                });
            }

            @Override
            public void onConnectionFailed(String reason) {
                handler.post(() -> {
                    client = null;
                    List<Runnable> calls = new ArrayList<>(waiting);
                    waiting.clear();
                    for (Runnable call : calls) {
                        call.run();
                    }
                });
            }
        };
        this.client = ((h_2) this.api.primary).buildClient(this.context, this.settings.looper, new ClientSettings(), this.options, listener, listener);
        this.client.connect();
    }

    private void execute(CallBuilder call, TaskSource source) {
        if (this.client == null || !this.client.isConnected()) {
            source.setException(new IllegalStateException("Connection to " + this.api.secondary + " failed"));
            return;
        }
        for (Feature needed : call.features) {
            if (!offers(this.client.getRequiredFeatures(), needed)) {
                source.setException(new UnsupportedOperationException("Missing " + needed));
                return;
            }
        }
        try {
            call.call.run(this.client, source);
        } catch (RemoteException e) {
            source.setException(e);
        }
    }

    private static boolean offers(Feature[] offered, Feature needed) {
        for (Feature feature : offered) {
            if (feature.getName().equals(needed.getName()) && feature.getVersion() >= needed.getVersion()) {
                return true;
            }
        }
        return false;
    }
}
