package urls

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Tells whether some app can open a URL. */
object UrlResolver {
    /** The app's context, set when the URL launcher is attached. */
    @JvmStatic
    var context: Context? = null

    /** True when an activity other than the system's fallback handles viewing the URL. */
    @JvmStatic
    fun resolve(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        val component = intent.resolveActivity(context!!.packageManager) ?: return false
        return "{com.android.fallback/com.android.fallback.Fallback}" != component.toShortString()
    }
}
