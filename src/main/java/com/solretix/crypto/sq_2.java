package com.solretix.crypto;

import camera.PlaneData;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Image helpers of the camera code.
 */
public final class sq_2 {

    private sq_2() {
    }

    /**
     * The NV21 bytes of a YUV_420_888 image of the given size: all Y rows, then V and U
     * interleaved at half resolution. planes holds the Y, U and V planes in that order.
     */
    public static byte[] i(long imageWidth, long imageHeight, List<?> planes) {
        int width = (int) imageWidth;
        int height = (int) imageHeight;
        int ySize = width * height;
        byte[] nv21 = new byte[ySize + ySize / 2];
        PlaneData yPlane = (PlaneData) planes.get(0);
        PlaneData uPlane = (PlaneData) planes.get(1);
        PlaneData vPlane = (PlaneData) planes.get(2);
        ByteBuffer y = yPlane.getBuffer().duplicate();
        int position = 0;
        // Each Y row holds width bytes, but rows may be padded up to rowStride.
        for (int row = 0; row < height; row++) {
            y.position(row * yPlane.getRowStride());
            y.get(nv21, position, width);
            position += width;
        }
        ByteBuffer u = uPlane.getBuffer();
        ByteBuffer v = vPlane.getBuffer();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int offset = col * vPlane.getPixelStride() + row * vPlane.getRowStride();
                nv21[position++] = v.get(offset);
                nv21[position++] = u.get(offset);
            }
        }
        return nv21;
    }
}
