/*
 * Stand-in for Apache Tika's org.apache.tika.pipes.async.AsyncProcessor, as the app's build holds
 * it: with the body of its counting task merged into the static b (not in the published jar).
 */
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {

    /** Runs the total count for the processor. */
    public static void b(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
    }
}
