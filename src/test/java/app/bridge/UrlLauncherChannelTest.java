package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import intl.costco.com.mobile.DartSide;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlLauncherChannelTest {

    /** A URL can be launched only when some app's activity views it. */
    @Test
    public void canLaunchUrl() {
        DartSide dart = DartSide.start();
        assertEquals(Arrays.asList(false), dart.message(UrlLauncherPlugin.CHANNEL, Arrays.asList("https://example.test/a")));

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "com.example.browser.Main";
        shadowOf(dart.activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://example.test/a")), info);
        assertEquals(Arrays.asList(true), dart.message(UrlLauncherPlugin.CHANNEL, Arrays.asList("https://example.test/a")));
    }
}
