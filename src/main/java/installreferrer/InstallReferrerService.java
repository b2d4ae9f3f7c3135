package installreferrer;

import android.os.IInterface;

/**
 * The Galaxy store's install referrer agent, which answers through a callback binder. Its
 * descriptor is the interface token both sides use.
 */
public interface InstallReferrerService extends IInterface {
    String DESCRIPTOR = "com.sec.android.app.samsungapps.lib.IInstallReferrerAgentAPI";
    int TRANSACTION_GET_INSTALL_REFERRER = 1;
}
