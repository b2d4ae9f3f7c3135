/*
 * Draws two resource drawables as one image: the bottom one is recolored with tintColor and the
 * top one is laid over it. Bounds and padding are taken from the layers.
 */
package ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import compat.DrawableLoader;

/**
 * Drawable that performs a correct alpha blending between {@link #bottomLayer} and {@link #topLayer} in its draw method.
 * {@link #tintColor} is the color applied on top of the bottom layer.
 */
public final class LayeredDrawable extends Drawable {

    public final Drawable bottomLayer;
    public final Drawable topLayer;

    /**
     * ARGB color used by draw(); the default of -1 is opaque white.
     */
    public int tintColor;

    public LayeredDrawable(Context context) {
        bottomLayer = DrawableLoader.load(context, 2131230910);
        topLayer = DrawableLoader.load(context, 2131230911);
        tintColor = -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.bottomLayer.draw(canvas);
        // SRC_IN keeps the tint only where the canvas already has alpha, so the bottom layer's
        // shape is filled with tintColor and its own colors are replaced.
        canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
        this.topLayer.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and color filters are not supported here, and callers must not set them.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Both layers always get the same bounds, so they stay aligned when drawn.
        bottomLayer.setBounds(left, top, right, bottom);
        topLayer.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(Rect bounds) {
        bottomLayer.setBounds(bounds);
        topLayer.setBounds(bounds);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Padding comes only from the bottom layer; the top layer's padding is not consulted.
        return bottomLayer.getPadding(padding);
    }
}
