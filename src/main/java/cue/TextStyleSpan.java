package cue;

/** Emphasis marks on a run of the cue's text: their shape, size and color. */
public final class TextStyleSpan {
    public static final String SPAN_FONT_FAMILY = "fontFamily";
    public static final String SPAN_FONT_SIZE = "fontSize";
    public static final String SPAN_FONT_COLOR = "fontColor";

    public final int fontFamily;
    public final int fontSize;
    public final int fontColor;

    public TextStyleSpan(int fontFamily, int fontSize, int fontColor) {
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
    }
}
