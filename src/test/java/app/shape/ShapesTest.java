package app.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapesTest {

    @Test
    public void adjustedSizesFlattenAndNeverGoBelowZero() {
        AdjustedCornerSize nested = new AdjustedCornerSize(2, new AdjustedCornerSize(3, new AbsoluteCornerSize(4)));
        assertEquals(new AdjustedCornerSize(5, new AbsoluteCornerSize(4)), nested);
        assertEquals(9f, nested.getCornerSize(new RectF()), 0f);
        assertEquals(0f, new AdjustedCornerSize(-6, new AbsoluteCornerSize(4)).getCornerSize(new RectF()), 0f);
    }

    @Test
    public void edgesEndWhereTheirShapeDoes() {
        ShapePath triangle = new ShapePath();
        new TriangleEdgeTreatment(10).addEdge(100, 50, 1, triangle);
        // The far side ends size·√2/2 past the center.
        assertEquals(50 + 7.07f, triangle.endX, 0.01f);
        ShapePath corner = new ShapePath();
        new RoundedEdgeTreatment().n(corner, 0.5f, 8);
        assertEquals(4f, corner.endX, 1e-5f);
        assertEquals(0f, corner.endY, 1e-5f);
    }
}
