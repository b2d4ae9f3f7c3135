package com.solretix.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bg.ErrorDetail;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void eventsAndErrorsGoToTheSessionLog() {
        EventLogger logger = EventLogger.getInstance();
        logger.reset();
        logger.logPair("CardinalInit", "Warnings accessed");
        logger.log("Native Challenge Screen", "Submit pressed", "session-1");
        logger.logEvent(new ErrorDetail(10603), "session-1");
        logger.logEvent(new ErrorDetail(10610, 1, "bad json"), null);

        List<String> lines = logger.getLogger().lines();
        assertEquals("CardinalInit: Warnings accessed", lines.get(0));
        assertEquals("Native Challenge Screen: Submit pressed [session-1]", lines.get(1));
        assertEquals("Error 10603: " + ErrorDetail.describe(10603) + " [session-1]", lines.get(2));
        assertEquals("Error 10610: bad json", lines.get(3));

        logger.reset();
        assertTrue(logger.getLogger().lines().isEmpty());
    }
}
