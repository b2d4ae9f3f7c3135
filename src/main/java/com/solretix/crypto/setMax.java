package com.solretix.crypto;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/** A challenge screen's button. */
public class setMax extends Button {

    /** What a challenge button does when pressed. */
    public interface a_2 extends View.OnClickListener {
    }

    public setMax(Context context) {
        super(context);
    }

    public void a(a_2 listener) {
        setOnClickListener(listener);
    }
}
