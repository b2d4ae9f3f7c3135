package app.proto.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.location.Location2;
import app.readoptions.Field;
import app.readoptions.FieldMessage;
import com.google.protobuf.v_2;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class ProtoInputStreamTest {

    private static byte[] readAll(ProtoInputStream in, int chunk) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[chunk];
        int n;
        while ((n = in.read(buf, 0, chunk)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void locationIsStreamedAsFixed64Fields() throws Exception {
        Location2 location = new Location2();
        Location2.setLatitude(location, 1.5);
        Location2.setLongitude(location, -2.25);
        ByteBuffer expected = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        expected.put((byte) 0x09).putDouble(1.5).put((byte) 0x11).putDouble(-2.25);

        ProtoInputStream in = new ProtoInputStream(location, null);
        assertEquals(18, in.available());
        assertArrayEquals(expected.array(), readAll(in, 64));
        // A buffer smaller than the message goes through the copied array.
        assertArrayEquals(expected.array(), readAll(new ProtoInputStream(location, null), 5));
        assertEquals(0, new ProtoInputStream(new Location2(), null).available());
    }

    @Test
    public void nestedMessageIsLengthPrefixed() throws Exception {
        Field field = new Field();
        Field.setFieldPath(field, "price");
        FieldMessage message = new FieldMessage();
        FieldMessage.setField(message, field);
        assertArrayEquals(new byte[] {0x0a, 7, 0x12, 5, 'p', 'r', 'i', 'c', 'e'}, message.j());
    }

    @Test
    public void wireSizesFollowTheVarintRules() {
        assertEquals(10, v_2.A(-1));
        assertEquals(2, v_2.D(300));
        assertEquals(6, v_2.E(1L << 35));
        assertEquals(10, v_2.E(-1L));
        assertEquals(1 + 3, v_2.B("a\u00e9"));
        // An unpaired surrogate is measured by its lossy encoding.
        assertEquals(1 + 1, v_2.B("\ud800"));
    }
}
