package ui.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayeredDrawableTest {

    @Test
    public void tintColoursOnlyWhatTheBottomLayerDrew() {
        LayeredDrawable drawable = new LayeredDrawable(RuntimeEnvironment.getApplication());
        drawable.tintColor = Color.RED;
        drawable.setBounds(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        // The bottom oval is recoloured; the corner outside it stays clear.
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));

        Rect padding = new Rect();
        drawable.getPadding(padding);
        assertEquals(drawable.bottomLayer.getBounds(), drawable.topLayer.getBounds());
        assertEquals(new Rect(2, 2, 2, 2), padding);
        assertThrows(UnsupportedOperationException.class, () -> drawable.setAlpha(128));
    }
}
