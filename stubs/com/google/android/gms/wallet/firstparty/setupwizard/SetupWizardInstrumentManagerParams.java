/*
 * Stand-in for com.google.android.gms.wallet.firstparty.setupwizard.SetupWizardInstrumentManagerParams (Google Pay, play-services-wallet, not on this build's classpath): the parameters of the wallet's setup screens. The project
 * reads none of its fields, so it keeps none and passes over its own in a parcel.
 */
package com.google.android.gms.wallet.firstparty.setupwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SetupWizardInstrumentManagerParams implements Parcelable {
    public static final Parcelable.Creator<SetupWizardInstrumentManagerParams> CREATOR = new Parcelable.Creator<SetupWizardInstrumentManagerParams>() {
        @Override
        public SetupWizardInstrumentManagerParams createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new SetupWizardInstrumentManagerParams();
        }

        @Override
        public SetupWizardInstrumentManagerParams[] newArray(int size) {
            return new SetupWizardInstrumentManagerParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
