/*
 * Stand-in for com.google.android.gms.wallet.wobs.CommonWalletObject (Google Pay's wallet objects,
 * play-services-wallet, not on this build's classpath): the fields a wallet object shares (class and
 * object ids, state, texts, messages, locations, rows, links), parceled through the merged creator
 * (kind 14).
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class CommonWalletObject implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<CommonWalletObject> CREATOR = (Parcelable.Creator) new MultiParcelCreator(14);

    public final String classId;
    public final String id;
    public final String state;
    public final String groupingId;
    public final String cardTemplateOverride;
    public final String linkedOfferIds;
    public final String text8;
    public final String text9;
    public final int number10;
    public final ArrayList<WalletObjectMessage> messages;
    public final TimeInterval interval;
    public final ArrayList<LatLng> locations;
    public final String text14;
    public final String text15;
    public final ArrayList<LabelValueRow> rows;
    public final boolean flag17;
    public final ArrayList<UriData> uris18;
    public final ArrayList<TextModuleData> textModules;
    public final ArrayList<UriData> uris20;

    public CommonWalletObject(
            String classId,
            String id,
            String state,
            String groupingId,
            String cardTemplateOverride,
            String linkedOfferIds,
            String text8,
            String text9,
            int number10,
            ArrayList<WalletObjectMessage> messages,
            TimeInterval interval,
            ArrayList<LatLng> locations,
            String text14,
            String text15,
            ArrayList<LabelValueRow> rows,
            boolean flag17,
            ArrayList<UriData> uris18,
            ArrayList<TextModuleData> textModules,
            ArrayList<UriData> uris20) {
        this.classId = classId;
        this.id = id;
        this.state = state;
        this.groupingId = groupingId;
        this.cardTemplateOverride = cardTemplateOverride;
        this.linkedOfferIds = linkedOfferIds;
        this.text8 = text8;
        this.text9 = text9;
        this.number10 = number10;
        this.messages = messages;
        this.interval = interval;
        this.locations = locations;
        this.text14 = text14;
        this.text15 = text15;
        this.rows = rows;
        this.flag17 = flag17;
        this.uris18 = uris18;
        this.textModules = textModules;
        this.uris20 = uris20;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, classId, false);
        SafeParcelWriter.writeString(dest, 3, id, false);
        SafeParcelWriter.writeString(dest, 4, state, false);
        SafeParcelWriter.writeString(dest, 5, groupingId, false);
        SafeParcelWriter.writeString(dest, 6, cardTemplateOverride, false);
        SafeParcelWriter.writeString(dest, 7, linkedOfferIds, false);
        SafeParcelWriter.writeString(dest, 8, text8, false);
        SafeParcelWriter.writeString(dest, 9, text9, false);
        SafeParcelWriter.writeInt(dest, 10, number10);
        SafeParcelWriter.writeTypedList(dest, 11, messages, false);
        SafeParcelWriter.writeParcelable(dest, 12, interval, flags, false);
        SafeParcelWriter.writeTypedList(dest, 13, locations, false);
        SafeParcelWriter.writeString(dest, 14, text14, false);
        SafeParcelWriter.writeString(dest, 15, text15, false);
        SafeParcelWriter.writeTypedList(dest, 16, rows, false);
        SafeParcelWriter.writeBoolean(dest, 17, flag17);
        SafeParcelWriter.writeTypedList(dest, 18, uris18, false);
        SafeParcelWriter.writeTypedList(dest, 19, textModules, false);
        SafeParcelWriter.writeTypedList(dest, 20, uris20, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
