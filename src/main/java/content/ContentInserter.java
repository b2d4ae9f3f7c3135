package content;

import android.content.ClipData;
import android.text.Editable;
import android.text.Selection;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

public final class ContentInserter {
    private ContentInserter() {}

    /**
     * Offers the content to the view; returns what the view did not take, null when it took it
     * all. Before API 31 an editable text view takes the clip as text in place of its selection.
     */
    public static Object insert(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        LegacyContentBuilder legacy = (LegacyContentBuilder) payload;
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Editable)) {
            return legacy;
        }
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < legacy.clip.getItemCount(); i++) {
            text.append(legacy.clip.getItemAt(i).coerceToText(view.getContext()));
        }
        int start = Math.max(0, Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
        int end = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
        editable.replace(start, end, text);
        return null;
    }
}
