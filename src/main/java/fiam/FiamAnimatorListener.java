package fiam;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

/** Once the view is placed at its start (kind 0), it fades in and slides to its place. */
public class FiamAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;
    public final Application application;

    public FiamAnimatorListener(int kind, View view, Application application) {
        this.kind = kind;
        this.view = view;
        this.application = application;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            view.animate().translationX(0f).translationY(0f).alpha(1.0f)
                    .setDuration(application.getResources().getInteger(android.R.integer.config_longAnimTime))
                    .setListener(null);
        }
    }
}
