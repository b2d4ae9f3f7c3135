/*
 * Stand-in for the Galaxy store's install referrer agent service (part of the store app). Its
 * binder takes the request the way InstallReferrerProxy writes it and answers through the
 * caller's callback binder: the referrer that the setting installreferrer.galaxy holds, the
 * click time that installreferrer.click_seconds holds, and the asking app's install time.
 */
package com.sec.android.app.samsungapps.api;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.d_2;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import installreferrer.InstallReferrerService;
import installreferrer.InstallReferrerStub;

public class InstallReferrerAgentService extends Service {

    /** The agent's binder: transaction 1 takes {package_name} and a callback binder. */
    public static final class Agent extends InstallReferrerStub {
        private final Context context;
        private final String referrer;

        public Agent(Context context, String referrer) {
            this.context = context;
            this.referrer = referrer;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != InstallReferrerService.TRANSACTION_GET_INSTALL_REFERRER) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(InstallReferrerService.DESCRIPTOR);
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            IBinder callback = data.readStrongBinder();
            Bundle answer = GetInstallReferrerService.details(context, request.getString("package_name"), referrer);
            Parcel result = Parcel.obtain();
            try {
                result.writeInterfaceToken(d_2.DESCRIPTOR);
                result.writeInt(1);
                answer.writeToParcel(result, 0);
                callback.transact(d_2.TRANSACTION_ON_RESULT, result, null, IBinder.FLAG_ONEWAY);
            } finally {
                result.recycle();
            }
            reply.writeNoException();
            return true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Agent(getApplicationContext(), System.getProperty("installreferrer.galaxy"));
    }
}
