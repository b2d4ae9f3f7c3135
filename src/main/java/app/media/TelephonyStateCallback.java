package app.media;

import android.annotation.TargetApi;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Tells the watcher whether the mobile network is 5G, from the display info the phone reports. */
@TargetApi(31)
public final class TelephonyStateCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final ConnectivityWatcher watcher;

    public TelephonyStateCallback(ConnectivityWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean fiveG = override == 3 || override == 4 || override == 5;
        watcher.updateNetworkType(fiveG ? 10 : 5);
    }
}
