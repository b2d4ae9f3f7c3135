package host;

import android.view.View;

/** The view an input method edits, whose connection offers committed content to it first. */
public class InputHost {
    public final View view;

    public InputHost(View view) {
        this.view = view;
    }
}
