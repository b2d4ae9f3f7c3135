/*
 * Stand-in for the Branch SDK's io.branch.referral.validators.IntegrationValidatorDialogRowItem (not
 * served): one row of the integration validator's dialog. a shows the check's name, b its result
 * mark, c is the details button shown for a failed check; d and e keep the failure's message and
 * its more-info link. f counts the detail dialogs opened.
 */
package io.branch.referral.validators;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.validator.NoOpClickListener;

public final class IntegrationValidatorDialogRowItem extends LinearLayout {
    public static int f;

    public final TextView a;
    public final TextView b;
    public final Button c;
    public String d;
    public String e;

    public IntegrationValidatorDialogRowItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        a = new TextView(context);
        b = new TextView(context);
        c = new Button(context);
        c.setText("Details");
        c.setOnClickListener(v -> {
            f++;
            new AlertDialog.Builder(getContext())
                    .setTitle(a.getText())
                    .setMessage(d + "\n\nMore info: " + e)
                    .setPositiveButton("OK", new NoOpClickListener(0))
                    .setNegativeButton("Cancel", new NoOpClickListener(1))
                    .show();
        });
        addView(a, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(b);
        addView(c);
    }
}
