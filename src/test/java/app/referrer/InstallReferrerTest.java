package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import buffer.Buffer;

import credentials.Credentials;


import errors.AuthFailure;

import http2.FrameWriter;
import http2.Http2Stream;

import intl.costco.com.mobile.DartSide;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @After
    public void tearDown() {
        System.clearProperty("installreferrer.play");
        System.clearProperty("installreferrer.galaxy");
    }

    private static InstallReferrerFetcher start() {
        DartSide dart = DartSide.start();
        dart.idle();
        return dart.activity.installReferrer;
    }

    @Test
    public void playStoreGivesTheReferrerThenTheConnectionEnds() {
        System.setProperty("installreferrer.play", "utm_source=play&utm_medium=cpc");
        InstallReferrerFetcher fetcher = start();
        assertEquals(0, fetcher.responseCode);
        assertEquals("utm_source=play&utm_medium=cpc", fetcher.details.getInstallReferrer());
        assertEquals(3, fetcher.client.state);
    }

    @Test
    public void galaxyStoreAnswersThroughItsCallbackWhenPlayIsMissing() {
        System.setProperty("installreferrer.galaxy", "utm_source=galaxy");
        InstallReferrerFetcher fetcher = start();
        assertTrue(fetcher.galaxy);
        assertEquals(0, fetcher.responseCode);
        assertEquals("utm_source=galaxy", fetcher.details.getInstallReferrer());
    }

    @Test
    public void noStoreMeansServiceUnavailable() {
        InstallReferrerFetcher fetcher = start();
        assertEquals(2, fetcher.responseCode);
        assertNull(fetcher.details);
        try {
            fetcher.client.fetchReferrerDetails();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IllegalStateException);
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void authHeaderFollowsTheScheme() throws Exception {
        Credentials user = new Credentials("ann", "secret");
        Uri uri = Uri.parse("rtsp://cam.local/live");
        String response = md5(md5("ann:home:secret") + ":n0nce:" + md5("DESCRIBE:" + uri));
        assertEquals("Digest username=\"ann\", realm=\"home\", nonce=\"n0nce\", uri=\"rtsp://cam.local/live\", response=\""
                + response + "\", opaque=\"op\"", new InstallReferrerClient("home", 2, "n0nce", "op").createAuthHeader(user, uri, 2));
        assertEquals("Basic YW5uOnNlY3JldA==", new InstallReferrerClient("home", 1, "n0nce", "").createAuthHeader(user, uri, 2));
        try {
            new InstallReferrerClient("home", 3, "n0nce", "").createAuthHeader(user, uri, 2);
            fail();
        } catch (AuthFailure e) {
            assertTrue(e.getCause() instanceof UnsupportedOperationException);
        }
    }

    @Test
    public void fullPoolClosesItsOldestEntry() throws Exception {
        List<String> closed = new ArrayList<>();
        InstallReferrerClient pool = new InstallReferrerClient(2, new app.support.ConverterAdapter(0));
        for (String name : new String[] {"a", "b", "c"}) {
            pool.releaseObject((ClosableResource) () -> closed.add(name));
        }
        assertEquals(Arrays.asList("a"), closed);
        assertEquals(2, ((java.util.ArrayDeque<?>) pool.context).size());
    }

    @Test
    public void connectionWindowIsSharedInCeilingShares() {
        InstallReferrerClient flow = new InstallReferrerClient(11);
        List<Integer> frames = new ArrayList<>();
        flow.service = new FrameWriter() {
            @Override
            public void data(boolean outFinished, int streamId, Buffer source, int byteCount) {
                source.take(byteCount);
                frames.add(byteCount);
            }

            @Override
            public void flush() {
            }
        };
        flow.connection = new Http2Stream(0, 10, flow);
        Http2Stream[] streams = new Http2Stream[3];
        for (int n = 0; n < 3; n++) {
            streams[n] = new Http2Stream(n + 1, 100, flow);
            streams[n].buffer.write(new byte[20]);
        }
        flow.context = (http2.StreamRegistry) () -> streams.clone();
        flow.distributeWrites();
        frames.sort(null);
        assertEquals(Arrays.asList(2, 4, 4), frames);
        assertEquals(0, ((Http2Stream) flow.connection).window);
    }
}
