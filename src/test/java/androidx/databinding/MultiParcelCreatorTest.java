package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {

    @Test
    public void walletMessageComesBackThroughItsCreator() {
        TimeInterval shown = new TimeInterval();
        shown.a = 1000L;
        shown.b = 2000L;
        WalletObjectMessage message = new WalletObjectMessage();
        message.a = "Welcome";
        message.b = "Your card is ready";
        message.c = shown;
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        WalletObjectMessage back = WalletObjectMessage.CREATOR.createFromParcel(parcel);

        assertEquals("Welcome", back.a);
        assertEquals("Your card is ready", back.b);
        assertEquals(1000L, back.c.a);
        assertEquals(2000L, back.c.b);
        assertNull(back.d);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    /** An id the type doesn't know (4 for LoyaltyPoints) is passed over; a missing header is refused. */
    @Test
    public void unknownFieldsAreSkippedAndABadHeaderIsRefused() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 4, 77);
        SafeParcelWriter.writeString(parcel, 2, "Gold", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        assertEquals("Gold", LoyaltyPoints.CREATOR.createFromParcel(parcel).a);

        Parcel bad = Parcel.obtain();
        bad.writeInt(0x00040002);
        bad.writeInt(7);
        bad.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> LoyaltyPoints.CREATOR.createFromParcel(bad));
    }
}
