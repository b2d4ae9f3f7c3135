package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import app.target.DrawableTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resources.CachedResource;
import resources.ResourceEngine;
import resources.ResourceRecycler;

import util.SizeValidator;

@RunWith(RobolectricTestRunner.class)
public class GlideCacheTest {

    static final class Bytes implements CachedResource {
        final int size;
        boolean recycled;

        Bytes(int size) {
            this.size = size;
        }

        @Override
        public int getSize() {
            return size;
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }

    @Test
    public void evictedResourcesAreRecycledOnTheNextMainLoopTurn() {
        ResourceLruCache cache = new ResourceLruCache(100);
        cache.engine = new ResourceEngine(new ResourceRecycler());
        Bytes first = new Bytes(60);
        Bytes second = new Bytes(30);
        cache.put("a", first);
        cache.put("b", second);
        cache.get("a");
        Bytes third = new Bytes(40);
        cache.put("c", third);
        // "b" was used least recently, so it goes; 60 + 40 fits.
        assertNull(cache.get("b"));
        assertEquals(100, cache.getCurrentSize());
        assertFalse(second.recycled);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.recycled);
        assertFalse(first.recycled);
    }

    @Test
    public void lowRamDeviceGetsNoMemoryCacheScale() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1f, new MemoryCalculator(context).scale, 0);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0f, new MemoryCalculator(context).scale, 0);
    }

    @Test
    public void targetsAskForTheOriginalSize() {
        DrawableTarget target = new DrawableTarget() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource) {
            }
        };
        assertEquals(SizeValidator.SIZE_ORIGINAL, target.width);
        assertEquals(SizeValidator.SIZE_ORIGINAL, target.height);
    }
}
