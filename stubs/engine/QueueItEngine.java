/*
 * Stand-in for the Queue-it Android SDK's waiting-room view (what this app's code builds as
 * engine.QueueItEngine): it registers the app's seven broadcast receivers with the app's local
 * broadcast manager, tells the listener the waiting room opens, and starts the SDK's queue
 * activity on the queue page the server gave. What happens there comes back only as broadcasts.
 */
package engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.context.QueueItContextProvider;

import com.google.android.gms.internal.measurement.b4_2;
import com.queue_it.androidsdk.QueueActivity;
import com.queue_it.androidsdk.QueueItEngineOptions;

import o3.c_2;

public class QueueItEngine {
    /** The broadcasts of the queue activity, in the order of the receivers that get them. */
    public static final String[] ACTIONS = {"on-queue-passed", "on-queue-error", "on-changed-queue-url",
            "queue-user-exited", "queue-webview-closed", "queue-session-restart", "queue-activity-closed"};

    public BroadcastReceiver firstListener;
    public BroadcastReceiver secondListener;
    public BroadcastReceiver thirdListener;
    public BroadcastReceiver fourthListener;
    public BroadcastReceiver fifthListener;
    public BroadcastReceiver sixthListener;
    public BroadcastReceiver seventhListener;
    public Context context;
    public b4_2 engineSupport;
    public QueueItContextProvider contextProvider;
    public QueueItEngineOptions options;

    /** Opens the waiting room on the queue page; targetUrl is where a passed user goes. */
    public void showQueue(String queueUrl, String targetUrl) {
        engineSupport.C();
        c_2 manager = c_2.a(contextProvider.context);
        BroadcastReceiver[] receivers = {firstListener, secondListener, thirdListener, fourthListener,
                fifthListener, sixthListener, seventhListener};
        for (int i = 0; i < receivers.length; i++) {
            manager.b(receivers[i], new IntentFilter(ACTIONS[i]));
        }
        Intent intent = new Intent(context, QueueActivity.class);
        intent.putExtra("queueUrl", queueUrl);
        intent.putExtra("targetUrl", targetUrl);
        intent.putExtra("disableBackButton", options.a);
        context.startActivity(intent);
    }
}
