/*
 * Stand-in for androidx.appcompat.app.c0_2, an obfuscated class of the app's build (no published
 * jar has it): a broadcast receiver picked by kind; kind 6 hears connectivity changes for the
 * media network-type watcher b and has it work the type out again on its executor.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch4.DispatchRunnable;
import app.media.ConnectivityWatcher;

public final class c0_2 extends BroadcastReceiver {
    public final Object b;
    public final int a;

    public c0_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (a == 6) {
            ((ConnectivityWatcher) b).executor.execute(new DispatchRunnable(11, this, context));
        }
    }
}
