package cue;

import android.os.Bundle;
import android.text.Spanned;

/** Bundles one span of a cue's text: where it is, its flags, its kind and its data. */
public final class SpanBundler {
    public static final String FIELD_START = "start";
    public static final String FIELD_END = "end";
    public static final String FIELD_FLAGS = "flags";
    public static final String FIELD_KIND = "kind";
    public static final String FIELD_DATA = "data";

    private SpanBundler() {
    }

    public static Bundle bundleSpan(Spanned text, Object span, int kind, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_START, text.getSpanStart(span));
        bundle.putInt(FIELD_END, text.getSpanEnd(span));
        bundle.putInt(FIELD_FLAGS, text.getSpanFlags(span));
        bundle.putInt(FIELD_KIND, kind);
        if (data != null) {
            bundle.putBundle(FIELD_DATA, data);
        }
        return bundle;
    }
}
