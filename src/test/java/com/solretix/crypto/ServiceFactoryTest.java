package com.solretix.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import camera.PlaneData;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ServiceFactoryTest {

    private static PlaneData plane(int pixelStride, int rowStride, int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new PlaneData(ByteBuffer.wrap(data), pixelStride, rowStride);
    }

    /** Y rows lose their padding, then V and U alternate, read at their pixel stride. */
    @Test
    public void yuvToNv21() {
        PlaneData u = plane(2, 4, 10, 0, 11, 0);
        PlaneData v = plane(2, 4, 20, 0, 21, 0);
        byte[] tight = ServiceFactory.convertYuvToNv21(4, 2, Arrays.asList(plane(1, 4, 1, 2, 3, 4, 5, 6, 7, 8), u, v));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 20, 10, 21, 11}, tight);

        byte[] padded = ServiceFactory.convertYuvToNv21(4, 2, Arrays.asList(plane(1, 6, 1, 2, 3, 4, 9, 9, 5, 6, 7, 8), u, v));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 20, 10, 21, 11}, Arrays.copyOf(padded, 12));

        try {
            ServiceFactory.convertYuvToNv21(4, 2, Collections.singletonList(u));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The plane list must contain at least 3 planes (Y, U, V).", e.getMessage());
        }
    }
}
