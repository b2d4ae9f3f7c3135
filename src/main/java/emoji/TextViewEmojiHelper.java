package emoji;

import android.widget.TextView;

/** The emoji support of one text view, made when the view first needs it. */
public final class TextViewEmojiHelper {
    public final TextView view;

    public TextViewEmojiHelper(TextView view) {
        this.view = view;
    }
}
