package fiam;

import android.view.MotionEvent;
import android.view.View;

import com.solretix.crypto.hp_2;

/** Marks a message dismissed when a touch lands outside its dialog view; callback is its owner's. */
public class ViewTouchListener implements View.OnTouchListener {
    public final View view;
    public final hp_2 callback;
    public boolean dismissed;

    public ViewTouchListener(View view, hp_2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            dismissed = true;
            return true;
        }
        return false;
    }
}
