package encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class OrderedBytesWriterTest {

    private static byte[] signed(long value) {
        OrderedBytesWriter writer = new OrderedBytesWriter();
        writer.writeSignedLong(value);
        return Arrays.copyOf(writer.buffer, writer.position);
    }

    @Test
    public void signedLongsTakeTheirLengthPrefixAndSortInOrder() {
        assertArrayEquals(new byte[] {(byte) 0x85}, signed(5));
        assertArrayEquals(new byte[] {(byte) 0x7f}, signed(-1));
        assertArrayEquals(new byte[] {(byte) 0xc3, (byte) 0xe8}, signed(1000));
        org.junit.Assert.assertEquals(10, signed(Long.MAX_VALUE).length);
        long[] values = {Long.MIN_VALUE, -1000, -64, -1, 0, 63, 64, 1000, Long.MAX_VALUE};
        for (int i = 1; i < values.length; i++) {
            assertTrue(Arrays.compareUnsigned(signed(values[i - 1]), signed(values[i])) < 0);
        }
    }

    @Test
    public void zeroAndFfBytesAreEscapedAndComplementsInverted() {
        OrderedBytesWriter writer = new OrderedBytesWriter();
        writer.writeByte((byte) 0x00);
        writer.writeByte((byte) 0xff);
        writer.writeComplementByte((byte) 0x00);
        writer.writeByte((byte) 0x41);
        assertArrayEquals(new byte[] {0x00, (byte) 0xff, (byte) 0xff, 0x00, (byte) 0xff, 0x00, 0x41},
                Arrays.copyOf(writer.buffer, writer.position));
    }

    @Test
    public void bufferGrowsPastItsFirstSize() {
        OrderedBytesWriter writer = new OrderedBytesWriter();
        for (int i = 0; i < 3000; i++) {
            writer.writeRawByte((byte) i);
        }
        assertTrue(writer.buffer.length >= 3000);
        assertArrayEquals(new byte[] {(byte) 2999}, Arrays.copyOfRange(writer.buffer, 2999, 3000));
    }
}
