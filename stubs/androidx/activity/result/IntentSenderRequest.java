/*
 * Stand-in for androidx.activity.result.IntentSenderRequest (androidx.activity, whose served
 * constructor the app's build calls is not public; the rest of androidx.activity is a stand-in
 * here too): an IntentSender to start for a result, with its fill-in intent and flags, parceled
 * through the merged creator (kind 25).
 */
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

public final class IntentSenderRequest implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = (Parcelable.Creator) new MultiParcelCreator(25);

    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}
