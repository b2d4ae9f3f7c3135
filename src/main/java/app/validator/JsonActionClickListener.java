/*
 * Dialog click listener that hands its stored JSON to k5_2.a together with a one-letter tag and
 * passes the result to k5_2.b. Kind 0 uses "r" and any other kind uses "g"; the dialog and the
 * button index are not used.
 */
package app.validator;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.k5_2;

import org.json.JSONObject;

public final class JsonActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JSONObject json;

    public JsonActionClickListener(JSONObject json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    private final void onPositiveClick(DialogInterface dialog, int which) {
        k5_2.b(k5_2.a("g", this.json));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind != 0) {
            this.onPositiveClick(dialog, which);
            return;
        }
        k5_2.b(k5_2.a("r", this.json));
    }
}
