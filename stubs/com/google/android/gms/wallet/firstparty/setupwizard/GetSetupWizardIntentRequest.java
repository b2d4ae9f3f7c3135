/*
 * Stand-in for com.google.android.gms.wallet.firstparty.setupwizard.GetSetupWizardIntentRequest
 * (Google Pay, play-services-wallet, not on this build's classpath): a request for the wallet's
 * setup screens in an environment, parceled through the merged creator (kind 2).
 */
package com.google.android.gms.wallet.firstparty.setupwizard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetSetupWizardIntentRequest implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<GetSetupWizardIntentRequest> CREATOR = (Parcelable.Creator) new MultiParcelCreator(2);

    public final int environment;
    public final SetupWizardInstrumentManagerParams params;

    public GetSetupWizardIntentRequest(int environment, SetupWizardInstrumentManagerParams params) {
        this.environment = environment;
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, environment);
        SafeParcelWriter.writeParcelable(dest, 2, params, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
