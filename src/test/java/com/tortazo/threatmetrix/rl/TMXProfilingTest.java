package com.tortazo.threatmetrix.rl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TMXProfilingTest {

    /**
     * init then profile: the collectors run and the request goes to the profiling server given in
     * the config (a socket on this machine). The connection code cannot make the request, because
     * its HTTP method name is one of the tree's blanked strings, so the end notifier gets the
     * session with a connection error.
     */
    @Test
    public void profileReachesTheEndNotifierWithTheSession() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TMXProfiling.getInstance().init(new TMXConfig().setOrgId("org1")
                    .setFPServer("https://localhost:" + server.getLocalPort() + "/fp")
                    .setContext(RuntimeEnvironment.getApplication())
                    .setRegisterForLocationServices(false));

            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<TMXProfilingHandle.Result> result = new AtomicReference<>();
            TMXProfilingOptions options = new TMXProfilingOptions().setCustomAttributes(null);
            options.setSessionID("session-42");
            TMXProfilingHandle handle = TMXProfiling.getInstance().profile(options, r -> {
                result.set(r);
                done.countDown();
            });

            assertEquals("session-42", handle.getSessionID());
            assertTrue(done.await(30, TimeUnit.SECONDS));
            assertEquals("session-42", result.get().getSessionID());
            assertEquals(TMXStatusCode.TMX_Connection_Error, result.get().getStatus());
        }
    }
}
