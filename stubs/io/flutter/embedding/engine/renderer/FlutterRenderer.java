/*
 * Stand-in for the Flutter engine's renderer (io.flutter.embedding.engine.renderer.FlutterRenderer)
 * as the texture registry: each surface producer gets the next texture id and its own surface.
 */
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

public final class FlutterRenderer implements TextureRegistry {
    private long nextTextureId;

    @Override
    public SurfaceProducer createSurfaceProducer() {
        return new Producer(nextTextureId++);
    }

    private static final class Producer implements SurfaceProducer {
        private final long id;
        private final SurfaceTexture texture;
        private Surface surface;
        private Callback callback;
        private int width = 1;
        private int height = 1;
        private boolean released;

        Producer(long id) {
            this.id = id;
            this.texture = new SurfaceTexture((int) id);
            this.surface = new Surface(texture);
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public Surface getSurface() {
            return released ? null : surface;
        }

        @Override
        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public Surface getForcedNewSurface() {
            if (released) {
                return null;
            }
            surface.release();
            surface = new Surface(texture);
            return surface;
        }

        @Override
        public void release() {
            if (!released) {
                released = true;
                if (callback != null) {
                    callback.onSurfaceCleanup();
                }
                surface.release();
                texture.release();
            }
        }
    }
}
