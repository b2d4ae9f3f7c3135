/*
 * Dialog click listener that only reads the static int f of the row-item class on a click and does
 * nothing with the dialog or the button index.
 */
package app.validator;

import android.content.DialogInterface;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int ignored = IntegrationValidatorDialogRowItem.f;
    }
}
