/*
 * Click listener whose kind picks the handler: 0 calls the positive handler, 1 calls the negative
 * one, and any other kind returns at once. Both handlers have empty bodies, so no click has any
 * effect.
 */
package app.validator;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    private final void onPositiveClick(DialogInterface dialogInterface, int which) {
    }
    private final void onNegativeClick(DialogInterface dialogInterface, int which) {
    }

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
            this.onNegativeClick(dialogInterface, which);
            return;
        }
        this.onPositiveClick(dialogInterface, which);
    }
}
