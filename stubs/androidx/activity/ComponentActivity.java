// Stand-in for androidx.activity.ComponentActivity (the AndroidX activity library): only the step
// that hands the activity's back-invoked dispatcher to its OnBackPressedDispatcher.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {

    /** Lets the dispatcher register its back callback with this activity's back-invoked dispatcher. */
    public void addObserverForBackInvoker(OnBackPressedDispatcher dispatcher) {
        dispatcher.setOnBackInvokedDispatcher(getOnBackInvokedDispatcher());
    }
}
