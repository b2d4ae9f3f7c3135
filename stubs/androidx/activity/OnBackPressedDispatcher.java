// Stand-in for androidx.activity.OnBackPressedDispatcher (the AndroidX activity library): keeps the
// platform back-invoked dispatcher it is given.
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public class OnBackPressedDispatcher {

    public OnBackInvokedDispatcher invokedDispatcher;

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invokedDispatcher = invoker;
    }
}
