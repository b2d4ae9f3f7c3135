package com.solretix.shared.cs.userinterfaces;

import android.content.Context;
import android.widget.RadioGroup;

/** The choices of a single-select challenge. */
public class SelectGroup extends RadioGroup {

    public SelectGroup(Context context) {
        super(context);
    }

    /** The position of the chosen choice; -1 when none is chosen. */
    public int b() {
        int checked = getCheckedRadioButtonId();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == checked) {
                return i;
            }
        }
        return -1;
    }
}
