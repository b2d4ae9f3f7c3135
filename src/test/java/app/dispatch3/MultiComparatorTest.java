package app.dispatch3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import selection.TrackCandidate;

public class MultiComparatorTest {

    private static List<Object> sorted(int kind, Object... items) {
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new MultiComparator(kind));
        return list;
    }

    @Test
    public void minusOneFirstThenAscendingAndBytesByLengthThenSignedValue() {
        assertEquals(Arrays.asList(-1, 2, 5), sorted(21, 5, -1, 2));
        byte[] shortOne = {9};
        byte[] negative = {(byte) 0x80, 0};
        byte[] positive = {1, 0};
        assertEquals(Arrays.asList(shortOne, negative, positive), sorted(15, positive, negative, shortOne));
    }

    @Test
    public void candidatesThatMeetTheConstraintsCompareLevelNaturallyOthersReversed() {
        TrackCandidate low = new TrackCandidate(true, true, 1, 1, new Object());
        TrackCandidate high = new TrackCandidate(true, true, 1, 2, new Object());
        assertEquals(-1, new MultiComparator(27).compare(low, high));
        TrackCandidate lowUnsupported = new TrackCandidate(true, false, 1, 1, new Object());
        assertEquals(1, new MultiComparator(27).compare(lowUnsupported, high));
    }
}
