package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DoubleCheckTest {

    @Test
    public void delegateRunsOnceAndEvenANullIsKept() {
        AtomicInteger calls = new AtomicInteger();
        Provider2 provider = DoubleCheck.of(() -> {
            calls.incrementAndGet();
            return null;
        });
        assertNull(provider.get());
        assertNull(provider.get());
        assertEquals(1, calls.get());
    }

    @Test
    public void recursiveCallGivingAnotherValueIsACircularDependency() {
        Provider2[] self = new Provider2[1];
        AtomicInteger depth = new AtomicInteger();
        self[0] = DoubleCheck.of(() -> depth.incrementAndGet() == 1 ? "outer:" + self[0].get() : "inner");
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> self[0].get());
        assertEquals("Scoped provider was invoked recursively returning different results: inner & outer:inner. This is likely due to a circular dependency.", e.getMessage());
    }
}
