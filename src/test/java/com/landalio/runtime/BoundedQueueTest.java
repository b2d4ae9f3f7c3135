package com.landalio.runtime;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BoundedQueueTest {

    @Test
    public void addPastCapacityDropsTheOldest() {
        BoundedQueue<Integer> queue = new BoundedQueue<>(2);
        queue.add(1);
        queue.add(2);
        queue.add(3);
        assertEquals(Arrays.asList(2, 3), Arrays.asList(queue.toArray(new Integer[0])));
        assertEquals(Integer.valueOf(2), queue.peek());
    }
}
