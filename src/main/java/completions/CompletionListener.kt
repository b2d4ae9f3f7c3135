package completions

import android.util.Log

/** Told how sending a payload ended; [kind] names the sender in the log. */
class CompletionListener(private val kind: Int) {
    fun onComplete(error: Exception?) {
        if (error != null) {
            Log.w("CompletionListener", "Sending failed (kind $kind)", error)
        }
    }
}
