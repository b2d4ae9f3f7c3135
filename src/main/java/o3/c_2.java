package o3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local broadcast manager: broadcasts that stay inside the process. Receivers registered
 * with b get, on the main thread, each intent sent with c whose action their filter matches, in the
 * order sent; d unregisters one.
 */
public final class c_2 {
    private static c_2 instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object[]> registrations = new ArrayList<>();

    private c_2(Context context) {
        this.context = context;
    }

    /** The one manager of the application. */
    public static synchronized c_2 a(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance;
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Object[]{receiver, filter});
        }
    }

    /** Sends the intent to the receivers that match it now; false when none does. */
    public boolean c(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (registrations) {
            for (Object[] registration : registrations) {
                if (((IntentFilter) registration[1]).matchAction(intent.getAction())) {
                    targets.add((BroadcastReceiver) registration[0]);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        handler.post(() -> {
            for (BroadcastReceiver receiver : targets) {
                receiver.onReceive(context, intent);
            }
        });
        return true;
    }

    public void d(BroadcastReceiver receiver) {
        synchronized (registrations) {
            registrations.removeIf(registration -> registration[0] == receiver);
        }
    }
}
