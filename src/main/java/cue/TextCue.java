package cue;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * A subtitle cue: text (or a bitmap), its alignment, line and position, size, window and edge
 * style. FIELD_* are the keys of its bundled form.
 */
public final class TextCue {
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_TEXT_SPANS = "textSpans";
    public static final String FIELD_TEXT_ALIGNMENT = "textAlignment";
    public static final String FIELD_MULTI_ROW_ALIGNMENT = "multiRowAlignment";
    public static final String FIELD_BITMAP = "bitmap";
    public static final String FIELD_BITMAP_DATA = "bitmapData";
    public static final String FIELD_LINE = "line";
    public static final String FIELD_LINE_TYPE = "lineType";
    public static final String FIELD_LINE_ANCHOR = "lineAnchor";
    public static final String FIELD_POSITION = "position";
    public static final String FIELD_POSITION_ANCHOR = "positionAnchor";
    public static final String FIELD_TEXT_SIZE = "textSize";
    public static final String FIELD_TEXT_SIZE_TYPE = "textSizeType";
    public static final String FIELD_WIDTH = "width";
    public static final String FIELD_BITMAP_HEIGHT = "bitmapHeight";
    public static final String FIELD_WINDOW_COLOR = "windowColor";
    public static final String FIELD_WINDOW_COLOR_SET = "windowColorSet";
    public static final String FIELD_BACKGROUND_COLOR = "backgroundColor";
    public static final String FIELD_EDGE_THICKNESS = "edgeThickness";
    public static final String FIELD_EDGE_TYPE = "edgeType";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float width;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int backgroundColor;
    public final float edgeThickness;
    public final int edgeType;

    public TextCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
            int textSizeType, float textSize, float width, float bitmapHeight, boolean windowColorSet,
            int windowColor, int backgroundColor, float edgeThickness, int edgeType) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.width = width;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.backgroundColor = backgroundColor;
        this.edgeThickness = edgeThickness;
        this.edgeType = edgeType;
    }
}
