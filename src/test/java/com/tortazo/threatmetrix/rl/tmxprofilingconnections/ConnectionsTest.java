package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest {

    /** Pinned certificate hashes come in as hex; a malformed entry becomes null, not an error. */
    @Test
    public void pinHashesAreReadFromHex() {
        byte[][] pins = HexDigestUtils.hexListToBytes(Arrays.asList("00ff7f", "zz"));
        assertArrayEquals(new byte[]{0, (byte) 0xff, 0x7f}, pins[0]);
        assertNull(pins[1]);
        assertNull(HexDigestUtils.hexListToBytes(null));
    }

    private static int[] socketRequest(String host, int port, byte[] request) {
        int[] code = {0};
        InputStream[] stream = {null};
        TMXProfilingConnectionsInterface.TMXCallback callback = (responseCode, response) -> {
            code[0] = responseCode.getHttpResponseCode();
            stream[0] = response;
        };
        SocketPool.getInstance().sendSocketRequest(host, port, request, false, callback);
        assertNull(stream[0]);
        return code;
    }

    /** A socket request with a bad host, port or body is refused (-23); a refused connect is -22. */
    @Test
    public void socketRequestErrorsAreReportedByCode() throws Exception {
        byte[] request = {1, 2, 3};
        assertEquals(-23, socketRequest("localhost", 0, request)[0]);
        assertEquals(-23, socketRequest("localhost", 65536, request)[0]);
        assertEquals(-23, socketRequest("", 80, request)[0]);
        assertEquals(-23, socketRequest("localhost", 80, null)[0]);

        int closedPort;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = probe.getLocalPort();
        }
        assertEquals(-22, socketRequest("localhost", closedPort, request)[0]);
    }
}
