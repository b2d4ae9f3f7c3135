package logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayDeque;

import org.junit.Test;
import org.slf4j.helpers.j;

public class QueueingLoggerTest {

    @Test
    public void eachCallIsQueuedWithItsLevelLoggerAndArguments() {
        QueueingLogger logger = new QueueingLogger();
        logger.events = new ArrayDeque();
        logger.marker = new j();
        logger.D(LogSource.WARN, new Object[]{"disk full", 3});
        logger.D(LogSource.DEBUG, new Object[0]);

        assertEquals(2, logger.events.size());
        LogEvent first = (LogEvent) logger.events.poll();
        assertSame(LogSource.WARN, first.source);
        assertSame(logger.marker, first.marker);
        assertArrayEquals(new Object[]{"disk full", 3}, first.arguments);
        assertSame(LogSource.DEBUG, ((LogEvent) logger.events.poll()).source);
    }
}
