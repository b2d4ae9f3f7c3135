package com.solretix.crypto;

import android.content.Context;
import android.widget.CheckBox;

/** A challenge screen's tick box. */
public class setProgressTintMode extends CheckBox {

    public setProgressTintMode(Context context) {
        super(context);
    }

    /** 1 when ticked, 0 when not. */
    public int a() {
        return isChecked() ? 1 : 0;
    }
}
