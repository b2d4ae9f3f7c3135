/*
 * Stand-in for Apache Tika's org.apache.tika.pipes.pipesiterator.TotalCounter (not served in a
 * form that holds the app's merged members): counts the documents a pipes iterator will give.
 */
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();
}
