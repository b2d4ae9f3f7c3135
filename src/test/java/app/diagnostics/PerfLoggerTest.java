package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PerfLoggerTest {

    @Test
    public void logsOnlyWhileEnabledAndFormatsInEnglish() {
        PerfLogger logger = PerfLogger.getInstance();
        assertSame(logger, PerfLogger.getInstance());
        logger.debugFormatted("trace %s took %.1f ms", "startup", 12.5);
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").isEmpty());

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        logger.enabled = true;
        try {
            logger.warningFormatted("trace %s took %.1f ms", "startup", 12.5);
        } finally {
            Locale.setDefault(locale);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebasePerformance");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("trace startup took 12.5 ms", logs.get(0).msg);
    }
}
