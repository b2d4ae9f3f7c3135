/*
 * Stand-in for io.branch.referral.i_2, an obfuscated class of the app's build (the Branch SDK's
 * background task) that no published jar holds: work done off the main thread, its result handed
 * to the callback on the main thread.
 */
package io.branch.referral;

import android.os.AsyncTask;

public abstract class i_2 extends AsyncTask<Object, Void, Object> {

    @Override
    public abstract Object doInBackground(Object[] params);

    /** Hears the result on the main thread. */
    public java.util.function.Consumer<Object> callback;

    @Override
    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.accept(result);
        }
    }
}
