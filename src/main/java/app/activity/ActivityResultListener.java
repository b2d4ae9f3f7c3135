package app.activity;

import android.content.Intent;

/**
 * Hears the results of activities started from the attached activity; true when the result was its own.
 */
public interface ActivityResultListener {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
