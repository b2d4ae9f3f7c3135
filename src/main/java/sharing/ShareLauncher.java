package sharing;

import android.app.Activity;
import android.content.Intent;

/** Opens the system share sheet for a link. */
public final class ShareLauncher {
    private ShareLauncher() {
    }

    public static void share(String url, String label, String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, label);
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? url : text + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, label));
    }
}
