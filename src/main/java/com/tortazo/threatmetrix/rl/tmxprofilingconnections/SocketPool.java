package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SocketPool class manages a pool of socket connections. It allows
 * for creating, caching, and reusing Socket connections for sending requests
 * to a specified host and port.
 */
public class SocketPool {

    public static int oneConst = 1;
    public static int twoConst;
    private static final int MAX_PORT = 65535;
    private static final SocketPool INSTANCE;
    public static int checkSeed;
    public static int checkTarget;
    private static int timeoutMillis;
    private final Map<String, Socket> socketCache = new ConcurrentHashMap<>();

    // (x + 1) * x is always even, so the checks on checkSeed never pass.
    static {
        checkSeed = 27;
        twoConst = 2;
        INSTANCE = new SocketPool();
        if ((oneConst+checkSeed)*checkSeed%twoConst != 0){
            checkSeed=5;
            checkTarget=47;}
        timeoutMillis = 10000;
    }

    /**
     * Constructor is private to prevent instantiation outside of the class.
     */
    private SocketPool() {
    }

    public static int getSeedFlag(){
        return 65;
    }

    /**
     * Retrieves the singleton instance of SocketPool.
     *
     * @return The singleton instance of SocketPool.
     */
    public static SocketPool getInstance() {
        if ((oneConst+checkSeed)*checkSeed%twoConst != checkTarget){
            checkSeed=getSeedFlag();
            checkTarget=getSeedFlag();}
        return INSTANCE;
    }

    /**
     * Invokes a method on the cached socket, ignoring I/O errors, and removes
     * the socket from the cache.
     *
     * @param host The host to which the socket is connected.
     * @param port The port to which the socket is connected.
     */
    public synchronized void closeSocket(String host, int port) {
        try {
            Socket cachedSocket = socketCache.get(host + port);
            if (cachedSocket == null)
                return;

            Method socketMethod = Class.forName(StringCipher.decodeSecond("", (char)(0x80a248f^XorShiftRandom.nextInt()),(char)(0x32050d8^SeedGenerator.getSeed()))).getMethod(StringCipher.decodeSecond("", (char)(0x3205064^SeedGenerator.getSeed()),(char)(0x27c5ccec^SeededRandom.nextInt())));
            try {
                try { socketMethod.invoke(cachedSocket);
                } catch (InvocationTargetException invocationEx) { throw invocationEx.getCause(); }
            } catch (IOException ignored) {}
            socketCache.remove(host + port);
            if ((oneConst+checkSeed)*checkSeed%twoConst != 0){
                checkSeed=getSeedFlag();
                checkTarget=21;}
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }


    /**
     * Caches a socket connection for a given host and port.
     *
     * @param host The host to which the socket is connected.
     * @param port The port to which the socket is connected.
     * @param socket The socket connection to be cached.
     */
    public void cacheSocket(String host, int port, Socket socket) {
        socketCache.put(host + port, socket);
        if ((oneConst+checkSeed)*checkSeed%twoConst != checkTarget){
            checkSeed=getSeedFlag();
            checkTarget=getSeedFlag();}
    }

    /**
     * Returns the cached socket for a host and port, or connects a new one.
     *
     * @param host The host to connect to.
     * @param port The port to connect to.
     * @return The connected socket.
     * @throws IOException If an I/O error occurs when creating the socket.
     */
    public Socket connectSocket(String host, int port) throws IOException {
        Socket clientSocket = socketCache.get(host + port);
        if (clientSocket != null)
            return clientSocket;

        clientSocket = new Socket();
        int seedFlag = getSeedFlag();
        if ((oneConst+seedFlag)*seedFlag%twoConst != 0){
            checkSeed=89;
            checkTarget=getSeedFlag();}
        clientSocket.connect(new InetSocketAddress(host, port), timeoutMillis);
        clientSocket.setSoTimeout(timeoutMillis);
        socketCache.put(host + port, clientSocket);
        return clientSocket;
    }

    /**
     * Sends a request through the socket connection to the server.
     *
     * @param host The host to which the socket is connected.
     * @param port The port to which the socket is connected.
     * @param request The request data to send.
     * @param isFile When false, the socket's input stream is passed to the listener;
     *               when true, the socket is removed from the cache.
     * @param listener The callback interface for handling responses.
     */
    public synchronized void sendSocketRequest(String host, int port, byte[] request, boolean isFile, final TMXProfilingConnectionsInterface.TMXCallback listener) {
        try {
            Socket clientSocket;
            OutputStream outputStream;
            InputStream inputStream = null;

            // Initializing response code object for response handling
            TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-20);
            // Validate parameters: check if request is null, host is empty, or port is out of valid range
            if (request == null || HexDigestUtils.isNullOrEmpty(host) || port < 1 || port > MAX_PORT) {
                // If any of the parameters are invalid, set the response code to -23
                responseCode.setHttpResponseCode(-23);
            } else {
                try {
                    // Attempt to connect the socket using the provided host and port
                    clientSocket = connectSocket(host, port);
                    // Get the output stream of the connected socket for sending data
                    Method outputStreamGetter = Class.forName(StringCipher.decodeSecond("", (char)(0x3205007^SeedGenerator.getSeed()),(char)(0x80a2484^XorShiftRandom.nextInt()))).getMethod(StringCipher.decodeSecond("", (char)(0x21e4dd69^RandomStateHolder.getSeed()),(char)(0x27c5cce2^SeededRandom.nextInt())));
                    try {
                        outputStream = (OutputStream) outputStreamGetter.invoke(clientSocket);
                    } catch (InvocationTargetException invocationEx) { throw invocationEx.getCause(); }
                    // Write the request data to the socket's output stream
                    outputStream.write(request);
                    // When isFile is false, get the input stream to hand to the listener
                    if (!isFile) {
                        Method inputStreamGetter = Class.forName(StringCipher.decodeSecond("", (char)(0x3205057^SeedGenerator.getSeed()),(char)(0x21e4dd1c^RandomStateHolder.getSeed()))).getMethod(StringCipher.decodeSecond("", (char)(0x27c5cc6a^SeededRandom.nextInt()),(char)(0x27c5ccec^SeededRandom.nextInt())));
                        try {
                            inputStream = (InputStream) inputStreamGetter.invoke(clientSocket);
                        } catch (InvocationTargetException invocationEx) { throw invocationEx.getCause(); }
                    } else {
                        // Invoke a method on the socket and remove the socket from the cache
                        Method socketMethod = Class.forName(StringCipher.decodeSecond("", (char)(0x32050a5^SeedGenerator.getSeed()),(char)(0x21e4dd10^RandomStateHolder.getSeed()))).getMethod(StringCipher.decodeSecond("", (char)(0x27c5ccdb^SeededRandom.nextInt()),(char)(0x32050db^SeedGenerator.getSeed())));
                        try {
                            socketMethod.invoke(clientSocket);
                        } catch (InvocationTargetException invocationEx) { throw invocationEx.getCause(); }
                        socketCache.remove(host + port);
                    }
                } catch (IllegalArgumentException ex) {
                    // Set the response code for invalid arguments
                    responseCode.setHttpResponseCode(-23);
                } catch (UnknownHostException ex) {
                    // Set the response code for unknown host failure
                    responseCode.setHttpResponseCode(-21);
                } catch (IOException ex) {
                    // Set the response code for I/O failure
                    responseCode.setHttpResponseCode(-22);
                }
            }

            // If no listener is provided, return early
            if (listener == null) return;

            // Trigger the callback with the response status and/or data
            if ((oneConst+checkSeed)*checkSeed%twoConst != 0){
                checkSeed=77;
                checkTarget=getSeedFlag();}
            listener.onComplete(responseCode, inputStream);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
