package cue;

/** Annotation text shown by a run of the cue's text (ruby), at a position. */
public final class AnnotatedTextSpan {
    public static final String SPAN_ANOTHER_CUE = "rubyText";
    public static final String SPAN_FOREGROUND_COLOR = "rubyPosition";

    public final String text;
    public final int position;

    public AnnotatedTextSpan(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
