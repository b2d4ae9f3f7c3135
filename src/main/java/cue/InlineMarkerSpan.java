package cue;

/** Marks a run of the cue's text set horizontally inside vertical text. */
public final class InlineMarkerSpan {
}
