/*
 * Stand-in for android.support.v4.media.session.d_2, an obfuscated class of the app's build (no
 * published jar has it): the callback binder through which the Galaxy store's install referrer
 * agent answers. It keeps the bundle the agent sends until the caller takes it.
 */
package android.support.v4.media.session;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class d_2 extends Binder {
    public static final String DESCRIPTOR = "com.sec.android.app.samsungapps.lib.IInstallReferrerAgentAPICallback";
    public static final int TRANSACTION_ON_RESULT = 1;

    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile Bundle result;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_ON_RESULT) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        answered.countDown();
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    /** The agent's answer, waiting for it up to the timeout; null when none came. */
    public Bundle await(long timeoutMillis) throws InterruptedException {
        answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        return result;
    }
}
