package fiamdisplay;

import android.app.Activity;

import fiamviews.BindingWrapper;

/** A message to show on an activity. */
public class ShowRequest {
    public final FiamDisplay display;
    public final BindingWrapper binding;
    public final Activity activity;

    public ShowRequest(FiamDisplay display, BindingWrapper binding, Activity activity) {
        this.display = display;
        this.binding = binding;
        this.activity = activity;
    }
}
