package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.queue_it.androidsdk.QueueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Test
    public void closeWebViewBlanksThePageAndClosesTheQueueScreen() {
        Intent intent = new Intent().putExtra("queueUrl", "https://costcointl.queue-it.net/?c=costcointl&e=krsale");
        QueueActivity queue = Robolectric.buildActivity(QueueActivity.class, intent).setup().get();
        SettingsStore settings = new SettingsStore();
        settings.activity = queue;

        SettingsStore.closeWebView(settings, queue.webView);
        assertEquals("about:blank", shadowOf(queue.webView).getLastLoadedUrl());
        assertTrue(queue.isFinishing());
    }
}
