package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import remoteconfig.SessionConfigDefaults;
import storage.StoreCorruptionException;

@RunWith(RobolectricTestRunner.class)
public class ErrorLoggerTest {

    /** Variant 4 hands out consecutive identifiers offset by 65536. */
    @Test
    public void hostIdentifiersAreOffset() {
        int first = (Integer) new ErrorLogger(4).invoke(null);
        int second = (Integer) new ErrorLogger(4).invoke(null);
        assertEquals(first + 1, second);
        assertEquals(true, first >= 65536);
    }

    /** Corrupt stored session configs give the fallback configs. */
    @Test
    public void corruptionGivesFallbackConfigs() {
        Object result = new ErrorLogger(11).invoke(new StoreCorruptionException("bad", null));
        assertSame(SessionConfigDefaults.fallback, result);
    }

    /** The last branch accepts only null and then returns Unit; anything else fails its cast. */
    @Test(expected = ClassCastException.class)
    public void lastBranchRejectsValues() {
        assertSame(Unit.INSTANCE, new ErrorLogger(99).invoke(null));
        new ErrorLogger(99).invoke("value");
    }
}
