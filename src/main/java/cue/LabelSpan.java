package cue;

/** Names the speaker of a run of the cue's text. */
public final class LabelSpan {
    public static final String SPAN_ANOTHER_CUE = "name";

    public final String label;

    public LabelSpan(String label) {
        this.label = label;
    }
}
