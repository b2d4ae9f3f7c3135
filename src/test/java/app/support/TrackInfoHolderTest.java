package app.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.media3.common.Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackInfoHolderTest {

    @Test
    public void onlyTrueHdTracksGetARechunker() {
        assertNotNull(holder("audio/true-hd").trueHdRechunker);
        assertNull(holder("audio/mp4a-latm").trueHdRechunker);
        assertNull(holder(null).trueHdRechunker);
    }

    private static TrackInfoHolder holder(String mimeType) {
        Format format = new Format.Builder().setSampleMimeType(mimeType).build();
        return new TrackInfoHolder(new TrackSpec(format), new SampleTable(), null);
    }
}
