/*
 * Stand-in for com.google.android.gms.internal.measurement.k4_2, an obfuscated class of the app's
 * build (several helpers merged, kind choosing which) that no published jar has. Kind 6 is the
 * analytics client's device helper: b() reads the device's country, only while tracking is on.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.Locale;

public class k4_2 {
    public final int kind;
    /** Whether tracking is enabled. */
    public boolean b;
    /** The context the helper reads from. */
    public Object c;
    /** The device's country, once read. */
    public String a;

    public k4_2(int kind) {
        this.kind = kind;
    }

    public void b() {
        if (kind == 6 && b) {
            Context context = (Context) c;
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            a = locale.getCountry();
        }
    }

    /** The platform image reader, in the image reader role. */
    public android.media.ImageReader reader;

    /** An image of the reader seen as a camera image. */
    static final class ReaderImage implements camera.ImageFrame {
        private final android.media.Image image;

        ReaderImage(android.media.Image image) {
            this.image = image;
        }

        @Override
        public camera.PlaneData[] planes() {
            android.media.Image.Plane[] planes = image.getPlanes();
            camera.PlaneData[] result = new camera.PlaneData[planes.length];
            for (int i = 0; i < planes.length; i++) {
                result[i] = new camera.PlaneData(planes[i].getBuffer(), planes[i].getPixelStride(), planes[i].getRowStride());
            }
            return result;
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public imageinfo.ImageMetadata getImageInfo() {
            return new imageinfo.ImageMetadata(new meta.CaptureResultInfo(null, camera.TagSet.EMPTY, image.getTimestamp()));
        }

        @Override
        public void close() {
            image.close();
        }
    }

    private static camera.ImageFrame frame(android.media.Image image) {
        return image == null ? null : new ReaderImage(image);
    }

    /** The image format. */
    public int M() {
        return reader.getImageFormat();
    }

    /** The next image, or null. */
    public camera.ImageFrame P() {
        return frame(reader.acquireNextImage());
    }

    public camera.ImageFrame acquireLatestImage() {
        return frame(reader.acquireLatestImage());
    }

    public void close() {
        reader.close();
    }

    public int getHeight() {
        return reader.getHeight();
    }

    public android.view.Surface getSurface() {
        return reader.getSurface();
    }

    public int getWidth() {
        return reader.getWidth();
    }

    /** The most images the reader holds at once. */
    public int k() {
        return reader.getMaxImages();
    }

    /** Removes the image listener. */
    public void m() {
        reader.setOnImageAvailableListener(null, null);
    }

    /** Tells the listener, on the executor, each time an image is ready. */
    public void x(imaging.ImageAvailableListener listener, java.util.concurrent.Executor executor) {
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(null)),
                new android.os.Handler(android.os.Looper.getMainLooper()));
    }
}
