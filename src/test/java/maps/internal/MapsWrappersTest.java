package maps.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.f0_2;

import base.BaseProxy;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.MarkerDelegateProxy;
import remote.ParcelHelper;

@RunWith(RobolectricTestRunner.class)
public class MapsWrappersTest {

    /** The remote marker: keeps a title, a snippet and a position, and fails on remove. */
    static final class RemoteMarker extends Binder {
        String title;
        String snippet;
        LatLng position;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface(MarkerDelegateProxy.DESCRIPTOR);
            switch (code) {
                case 3:
                    position = (LatLng) ParcelHelper.createTypedObject(data, LatLng.CREATOR);
                    break;
                case 4:
                    reply.writeNoException();
                    ParcelHelper.writeTypedObject(reply, position);
                    return true;
                case 6:
                    reply.writeNoException();
                    reply.writeString(title);
                    return true;
                case 5:
                    title = data.readString();
                    break;
                case 7:
                    snippet = data.readString();
                    break;
                case 1:
                    throw new RemoteException("marker is gone");
                default:
                    return false;
            }
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void boundsBuilderWrapsAcrossTheAntimeridian() {
        LatLngBoundsBuilder builder = new LatLngBoundsBuilder();
        builder.include(new LatLng(10, 170));
        builder.include(new LatLng(-5, -170));
        LatLngBounds bounds = builder.build();
        // The short way from 170 to -170 crosses 180, so west stays 170 and east is -170.
        assertEquals(170, bounds.southwest.longitude, 0);
        assertEquals(-170, bounds.northeast.longitude, 0);
        assertEquals(-5, bounds.southwest.latitude, 0);
        assertEquals(10, bounds.northeast.latitude, 0);
        assertTrue(bounds.contains(new LatLng(0, 180)));

        // 160 is 10 degrees west of the span and 330 east of it: the west edge moves.
        builder.include(new LatLng(0, 160));
        assertEquals(160, builder.build().southwest.longitude, 0);
        // A point inside the wrapped span changes nothing.
        builder.include(new LatLng(0, 179));
        assertEquals(160, builder.build().southwest.longitude, 0);
        assertEquals(-170, builder.build().northeast.longitude, 0);
    }

    @Test
    public void boundsBuilderWithoutPointsRefusesToBuild() {
        assertThrows(IllegalStateException.class, () -> new LatLngBoundsBuilder().build());
        LatLngBoundsBuilder builder = new LatLngBoundsBuilder();
        builder.include(new LatLng(1, 2));
        LatLngBounds bounds = builder.build();
        assertEquals(new LatLng(1, 2), bounds.southwest);
        assertEquals(new LatLng(1, 2), bounds.northeast);
    }

    @Test
    public void markerCallsReachTheRemoteMarker() {
        RemoteMarker remote = new RemoteMarker();
        MarkerDelegate marker = new MarkerProxy(new MarkerDelegateProxy(remote));
        marker.setTitle("Costco Taipei");
        marker.setSnippet("Neihu");
        marker.setPosition(new LatLng(25.05, 121.6));
        assertEquals("Costco Taipei", marker.getTitle());
        assertEquals("Neihu", remote.snippet);
        assertEquals(new LatLng(25.05, 121.6), marker.getPosition());
        assertThrows(IllegalArgumentException.class, () -> marker.setPosition(null));
        f0_2 failure = assertThrows(f0_2.class, marker::remove);
        assertEquals("marker is gone", failure.getCause().getMessage());
    }

    @Test
    public void tileProviderStubAnswersTileRequests() throws RemoteException {
        TileProviderStub stub = new TileProviderStub((x, y, zoom) -> zoom > 3 ? null : new Tile(x, y, new byte[]{(byte) zoom}));
        BaseProxy proxy = new BaseProxy(stub, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 0);

        Parcel reply = proxy.transactWithReply(request(proxy, 256, 128, 2), 1);
        Tile tile = (Tile) ParcelHelper.createTypedObject(reply, Tile.CREATOR);
        reply.recycle();
        assertEquals(256, tile.width);
        assertEquals(128, tile.height);
        assertArrayEquals(new byte[]{2}, tile.data);

        reply = proxy.transactWithReply(request(proxy, 1, 1, 9), 1);
        assertNull(ParcelHelper.createTypedObject(reply, Tile.CREATOR));
        reply.recycle();

        // A request with bytes left over after x, y and zoom is refused.
        Parcel tooLong = request(proxy, 1, 1, 1);
        tooLong.writeInt(7);
        assertThrows(BadParcelableException.class, () -> proxy.transactWithReply(tooLong, 1));
    }

    private static Parcel request(BaseProxy proxy, int x, int y, int zoom) {
        Parcel request = proxy.obtainRequest();
        request.writeInt(x);
        request.writeInt(y);
        request.writeInt(zoom);
        return request;
    }
}
