package app.dispatch4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.media.ConnectivityWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeTest {

    /** Each connectivity change gives the watcher the network's type: Wi-Fi 2, 3G 4, none 1. */
    @Test
    public void typeFollowsConnectivity() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityWatcher watcher = new ConnectivityWatcher(Runnable::run);
        watcher.start(context);

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        changed(context);
        assertEquals(2, watcher.getNetworkType());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 3, true, NetworkInfo.State.CONNECTED));
        changed(context);
        assertEquals(4, watcher.getNetworkType());

        shadowOf(manager).setActiveNetworkInfo(null);
        changed(context);
        assertEquals(1, watcher.getNetworkType());
    }

    private static void changed(Context context) {
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ShadowLooper.idleMainLooper();
    }
}
