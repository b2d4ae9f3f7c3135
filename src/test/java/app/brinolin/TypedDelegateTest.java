package app.brinolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TypedDelegateTest {

    public static final class Failing {
        public Failing() {
            throw new IllegalStateException("no");
        }
    }

    public static final class Counted {
        public final int value;

        public Counted(int value) {
            this.value = value;
        }
    }

    /**
     * Kind 4 calls the no-args constructor and reports its own exception as the cause; any other
     * kind makes the instance without running a constructor.
     */
    @Test
    public void instanceCreation() throws Exception {
        try {
            new TypedDelegate(Failing.class.getConstructor(), 4).getInstance();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Failed to invoke constructor 'app.brinolin.TypedDelegateTest$Failing#Failing()' with no args", e.getMessage());
            assertEquals("no", e.getCause().getMessage());
        }
        Counted made = (Counted) new TypedDelegate(Counted.class, 0).getInstance();
        assertEquals(0, made.value);
    }

    /** Kind 2 continues with the callable's task; other kinds run the runnable and finish with null. */
    @Test
    public void continuations() throws Exception {
        tasks.Task task = tasks.Tasks.forResult("next");
        assertSame(task, new TypedDelegate((java.util.concurrent.Callable<tasks.Task>) () -> task, 2).then(null));
        int[] runs = {0};
        tasks.Task done = (tasks.Task) new TypedDelegate((Runnable) () -> runs[0]++, 0).then(null);
        assertEquals(1, runs[0]);
        assertNull(done.getResult());
    }
}
