package drawables;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import imageresources.LoadedResource;

/** A loaded bitmap given as a drawable for the resources it is shown with, made when asked for. */
public final class ResourceDrawable implements LoadedResource {
    private final Resources resources;
    private final LoadedResource bitmap;

    public ResourceDrawable(Resources resources, LoadedResource bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }

    @Override
    public int getSize() {
        return bitmap.getSize();
    }

    /** The drawable holds the bitmap of the wrapped resource, which is recycled with it. */
    @Override
    public void recycle() {
        bitmap.recycle();
    }
}
