/*
 * Stand-in for the Flutter engine's TextureRegistry (io.flutter.view): hands out the surfaces that
 * native code draws into and Flutter shows as textures, each with its texture id.
 */
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {

    SurfaceProducer createSurfaceProducer();

    /** A surface for one texture; its size is what the producer draws at. */
    interface SurfaceProducer {

        long id();

        void setSize(int width, int height);

        int getWidth();

        int getHeight();

        Surface getSurface();

        void release();

        /** Told when the producer's surface becomes available and when it must be let go. */
        void setCallback(Callback callback);

        /** A new surface for the texture, replacing the one given before. */
        Surface getForcedNewSurface();

        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }
    }
}
