/*
 * Stand-in for the Play store's install referrer service
 * (com.google.android.finsky.externalreferrer.GetInstallReferrerService, part of the store app).
 * Its binder answers the referrer that the setting installreferrer.play holds, the click time
 * that installreferrer.click_seconds holds, and the asking app's install time.
 */
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class GetInstallReferrerService extends Service {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /** The service's binder: transaction 1 takes {package_name} and answers the details. */
    public static final class Agent extends Binder {
        private final Context context;
        private final String referrer;

        public Agent(Context context, String referrer) {
            this.context = context;
            this.referrer = referrer;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            Bundle answer = details(context, request.getString("package_name"), referrer);
            reply.writeNoException();
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }

    /** The details the store keeps of a package's install. */
    public static Bundle details(Context context, String packageName, String referrer) {
        long installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed through the store: no install time
        }
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        answer.putLong("referrer_click_timestamp_seconds", Long.getLong("installreferrer.click_seconds", 0L));
        answer.putLong("install_begin_timestamp_seconds", installed);
        return answer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Agent(getApplicationContext(), System.getProperty("installreferrer.play"));
    }
}
