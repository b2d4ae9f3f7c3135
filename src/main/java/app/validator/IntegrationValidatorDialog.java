/*
 * Dialog with eight result rows, one per integration check, filled in by index. setRowResult maps
 * indexes 1 to 8 onto the rows in field order, from sdkRow to uriSchemeRow, and hands the values
 * to populateRow. populateRow writes the label and a pass or fail symbol, shows or hides the row's
 * c view, and stores the failure message and reason on the row. The row fields must be assigned
 * before setRowResult is called, because populateRow dereferences the row at once.
 */
package app.validator;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

public final class IntegrationValidatorDialog extends Dialog {
    public IntegrationValidatorDialogRowItem sdkRow;
    public IntegrationValidatorDialogRowItem linkRow;
    public IntegrationValidatorDialogRowItem manifestRow;
    public IntegrationValidatorDialogRowItem permissionRow;
    public IntegrationValidatorDialogRowItem dependencyRow;
    public IntegrationValidatorDialogRowItem initRow;
    public IntegrationValidatorDialogRowItem deepLinkRow;
    public IntegrationValidatorDialogRowItem uriSchemeRow;

    public IntegrationValidatorDialog(Context context) {
        super(context);
    }

    /**
     * The failure message and reason are stored even when passed is true, so a row always holds
     * the text from its most recent call.
     */
    public static void populateRow(IntegrationValidatorDialogRowItem row, String label, boolean passed, String failMessage, String failReason) {
        row.a.setText((CharSequence)label);
        String symbol = passed ? "\u2705" : "\u274c";
        row.b.setText((CharSequence)symbol);
        View errorIcon = row.c;
        // Visibility 4 is View.INVISIBLE, which hides the error view but keeps its space in the
        // layout; 0 is View.VISIBLE.
        if (passed) {
            errorIcon.setVisibility(4);
        } else {
            errorIcon.setVisibility(0);
        }
        row.d = failMessage;
        row.e = failReason;
    }

    public final void setRowResult(int rowIndex, String label, boolean passed, String failMessage, String failReason) {
        // Example: index 3 fills manifestRow, while index 0 or 9 falls to the default and returns
        // without touching any row.
        switch (rowIndex) {
            case 1:
                IntegrationValidatorDialog.populateRow(this.sdkRow, label, passed, failMessage, failReason);
                return;

            case 2:
                IntegrationValidatorDialog.populateRow(this.linkRow, label, passed, failMessage, failReason);
                return;

            case 3:
                IntegrationValidatorDialog.populateRow(this.manifestRow, label, passed, failMessage, failReason);
                return;

            case 4:
                IntegrationValidatorDialog.populateRow(this.permissionRow, label, passed, failMessage, failReason);
                return;

            case 5:
                IntegrationValidatorDialog.populateRow(this.dependencyRow, label, passed, failMessage, failReason);
                return;

            case 6:
                IntegrationValidatorDialog.populateRow(this.initRow, label, passed, failMessage, failReason);
                return;

            case 7:
                IntegrationValidatorDialog.populateRow(this.deepLinkRow, label, passed, failMessage, failReason);
                return;

            case 8:
                IntegrationValidatorDialog.populateRow(this.uriSchemeRow, label, passed, failMessage, failReason);
                return;

            default:
                return;

        }
    }
}
