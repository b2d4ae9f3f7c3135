/*
 * Opens HTTPS GET or POST connections that can check the server certificate against pinned
 * digests, and keeps one response-code object up to date with the outcome. get and post call
 * openConnection, which builds the target URL, asks the default proxy selector for proxies and
 * tries each one in order. After the handshake, validateChain checks the server's first
 * certificate, first against backupKeys (public-key digests) and then against trustedKeys
 * (encoded-certificate digests). Only a connection that passes with 200 becomes activeConnection
 * and lastUrl, which getResponseStream, getUrl, getHost and disconnect then read. Exceptions are
 * mapped to negative codes by mapExceptionToResponseCode. Headers passed to addHeaders apply to
 * every later connection, so they must be added before get or post is called.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class PinnedHttpsClient {

    /**
     * modulusA, modulusB, seedA and seedB are public, static and mutable, so every instance shares
     * them. The arithmetic run on them throughout the class only rewrites these fields and never
     * feeds a value that any method returns.
     */
    public static int modulusA = 1;
    public static int modulusB = 2;
    public static final int BUFFER_SIZE = 64;
    public static int seedA = 85;
    public static int seedB;
    private static final String TAG = LogUtil.tagFor(PinnedHttpsClient.class);
    /**
     * Because this is false, the constructor leaves socketFactory null, and connections keep the
     * default SSL socket factory that HttpsURLConnection provides.
     */
    private static final boolean enablePinning = false;
    /**
     * Accumulates across addHeaders calls, and a later value for the same key replaces the earlier
     * one. Every entry is set on each connection attempt for every proxy.
     */
    private final Map<String, String> requestHeaders = new HashMap();
    /**
     * Starts at -2, meaning no request has produced a result yet. mapExceptionToResponseCode
     * treats -2 and 200 as values it may replace with the generic -1. The same object is handed
     * out by getResponseCode, so callers see later updates.
     */
    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);
    private final PinningSocketFactory socketFactory;
    /**
     * trustedKeys holds digests of whole encoded certificates and backupKeys holds digests of
     * public keys. When both are null, validateChain returns 200 without checking anything.
     */
    private byte[][] trustedKeys;
    private byte[][] backupKeys;
    /**
     * activeConnection and lastUrl are set only when openConnection returns a validated
     * connection. A later failed request leaves the earlier values in place.
     */
    private HttpsURLConnection activeConnection;
    private URL lastUrl;
    /**
     * Used as both the connect timeout and the read timeout.
     */
    private final int timeoutMillis;

    static {
        // With the initial values this computes a = 63 + 1 = 64 and b = 63 * 64 % 2 = 0, which
        // equals returnZero(), so the branch is skipped and seedA stays 85 while seedB stays 0.
        int a;
        int b;
        a = returnSixtyThree() + modulusA;
        b = returnSixtyThree() * a % modulusB;

        if (b != returnZero()) {
            seedA = returnSixtyThree();
            seedB = 91;
        }
    }

    /**
     * The key arrays are stored as given, not copied, so changes the caller makes to them later
     * affect validation.
     */
    public PinnedHttpsClient(byte[][] trustedKeys, byte[][] backupKeys, int timeoutMillis) {
        this.trustedKeys = trustedKeys;
        this.backupKeys = backupKeys;
        this.timeoutMillis = timeoutMillis;
        this.lastUrl = null;
        this.activeConnection = null;
        this.socketFactory = enablePinning ? new PinningSocketFactory() : null;
    }

    /**
     * Returns a connected connection whose certificate check gave 200, or null. On null,
     * responseCode holds the reason: -1 for a bad address, the validation code, or a code mapped
     * from the first error. For POST, the body is written only after validation has passed.
     */
    private HttpsURLConnection openConnection(String address, byte[] body, boolean isPost) {
        String errMsg;
        String target = address;
        URL url;
        List<Proxy> proxies;

        Exception e;
        try {
            // A non-empty address that lacks one fixed prefix gets another fixed prefix put in
            // front of it before parsing. Any other address is parsed unchanged.
            if (HexDigestUtils.isNonEmpty(address) && !address.startsWith(ShortArray.atomicDecipher("", (char) (RandomStateHolder.getSeed() ^ 0x21e4dd45), (char) (SeededRandom.nextInt() ^ 0x27c5cce2)))) {
                target = ShortArray.atomicDecipher("", (char) (SeedGenerator.getSeed() ^ 0x32050c6), (char) (XorShiftRandom.nextInt() ^ 0x80a2487)) + address;
            }

            url = new URL(target);
            // When there is no default selector, a single direct connection (Proxy.NO_PROXY) is
            // the only attempt.
            ProxySelector selector = ProxySelector.getDefault();
            if (selector == null) {
                LogUtil.Logger.warn(TAG, ShortArray.atomicDecipher("", (char) (RandomStateHolder.getSeed() ^ 0x21e4dd89), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd18)));
                proxies = new ArrayList<>(1);
                proxies.add(Proxy.NO_PROXY);
            } else {
                // The selector may return several proxies, and the loop below tries them in the
                // order given.
                proxies = selector.select(new URI(target));
            }
        } catch (MalformedURLException ex) {
            // Parse and permission errors end the call before any connection is attempted, with
            // the code set to -1.
            e = ex;
            errMsg = ShortArray.atomicDecipher("", (char) (RandomStateHolder.getSeed() ^ 0x21e4dd0f), (char) (SeededRandom.nextInt() ^ 0x27c5cce2));
            LogUtil.logErrorThrowable(TAG, errMsg, e);
            this.responseCode.setHttpResponseCode(-1);
            return null;
        } catch (SecurityException ex) {
            e = ex;
            errMsg = ShortArray.atomicDecipherExtended("", (char) (SeededRandom.nextInt() ^ 0x27c5ccde), (char) (SeedGenerator.getSeed() ^ 0x32050f1), (char) (SeedGenerator.getSeed() ^ 0x32050dd));
            LogUtil.logErrorThrowable(TAG, errMsg, e);
            this.responseCode.setHttpResponseCode(-1);
            return null;
        } catch (URISyntaxException ex) {
            e = ex;
            errMsg = ShortArray.atomicDecipher("", (char) (RandomStateHolder.getSeed() ^ 0x21e4dd0f), (char) (SeededRandom.nextInt() ^ 0x27c5cce2));
            LogUtil.logErrorThrowable(TAG, errMsg, e);
            this.responseCode.setHttpResponseCode(-1);
            return null;
        }

        // First non-fatal failure across all proxies; reported once every proxy has been tried
        Exception lastError = null;
        int a;
        int b;

        // Each proxy is tried until one passes validation. Suppose proxy 1 validates to -6: it is
        // disconnected and the code stays -6. If proxy 2 then throws an IOException, that error is
        // recorded and the loop moves on.
        for (Proxy proxy : proxies) {
            // Only set once the connection has been established
            HttpsURLConnection connected = null;
            try {
                try {
                    URLConnection headerEntry = url.openConnection(proxy);
                    // A connection that is not HTTPS, such as one for a plain http URL, is logged
                    // and skipped, and no error is recorded for it.
                    if (!(headerEntry instanceof HttpsURLConnection)) {
                        LogUtil.Logger.debug(TAG, ShortArray.atomicDecipherExtended("", (char) (SeededRandom.nextInt() ^ 0x27c5cc14), (char) (SeededRandom.nextInt() ^ 0x27c5ccc9), (char) (SeededRandom.nextInt() ^ 0x27c5cced)) + headerEntry.getClass().getName() + ShortArray.atomicDecipher("", (char) (SeededRandom.nextInt() ^ 0x27c5cc80), (char) (XorShiftRandom.nextInt() ^ 0x80a2484)));
                        continue;
                    }

                    PinningSocketFactory factory = this.socketFactory;
                    if (factory != null) {
                        ((HttpsURLConnection) headerEntry).setSSLSocketFactory(factory);
                    }

                    HttpsURLConnection conn = (HttpsURLConnection) headerEntry;
                    conn.setConnectTimeout(this.timeoutMillis);
                    conn.setReadTimeout(this.timeoutMillis);
                    conn.setInstanceFollowRedirects(true);
                    conn.setUseCaches(false);
                    conn.setDoInput(true);
                    // doOutput is enabled only for POST, because getOutputStream needs it to write
                    // the body later.
                    if (isPost) {
                        conn.setRequestMethod(ShortArray.atomicDecipher("", (char) (SeedGenerator.getSeed() ^ 0x32050de), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1b)));
                        conn.setDoOutput(true);
                    } else {
                        conn.setRequestMethod(ShortArray.atomicDecipher("", (char) (XorShiftRandom.nextInt() ^ 0x80a24c0), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1d)));
                        conn.setDoOutput(false);
                    }

                    // Headers have to be set before connect(), since HttpURLConnection rejects
                    // request properties once it is connected.
                    for (Map.Entry<String, String> header : this.requestHeaders.entrySet()) {
                        conn.setRequestProperty(header.getKey(), header.getValue());
                    }

                    // connect() performs the TLS handshake, so the server certificates can be read
                    // on the next lines; connected is then set so that error handlers disconnect
                    // it.
                    conn.connect();
                    connected = conn;
                    List<Certificate> certificates = Arrays.asList(conn.getServerCertificates());
                    // The validation result is stored directly as the response code, and only 200
                    // lets the request go ahead.
                    int validation = this.validateChain(certificates != null, certificates, conn.getURL());
                    this.responseCode.setHttpResponseCode(validation);
                    if (this.responseCode.getHttpResponseCode() == 200) {
                        // The body is sent only after the pin check succeeds, so no data reaches a
                        // server that failed validation.
                        if (isPost && body != null) {
                            OutputStream outputStream = conn.getOutputStream();
                            outputStream.write(body);
                            outputStream.flush();
                            outputStream.close();
                        }

                        return conn;
                    }

                    // A failed validation closes this attempt and keeps its negative code, and the
                    // next proxy is then tried.
                    conn.disconnect();
                } catch (SSLPeerUnverifiedException ex) {
                    // An unverified peer stops the whole proxy loop at once instead of trying the
                    // next proxy. Unless a certificate-related cause is found,
                    // mapExceptionToResponseCode sets -5.
                    LogUtil.logErrorThrowable(TAG, ShortArray.atomicDecipher("", (char) (RandomStateHolder.getSeed() ^ 0x21e4ddf8), (char) (XorShiftRandom.nextInt() ^ 0x80a248f)), ex);
                    this.mapExceptionToResponseCode(ex);
                    if (connected != null) {
                        connected.disconnect();
                        a = returnSixtyThree() + modulusA;
                        b = returnSixtyThree() * a % returnTwo();
                        if (b != seedB) {
                            seedA = returnSixtyThree();
                            seedB = returnSixtyThree();
                        }
                    }
                    return null;
                } catch (IOException ex) {
                    // Only the first error is kept, so the final log and code reflect the earliest
                    // failure rather than the last one.
                    if (lastError == null) {
                        lastError = ex;
                    }

                    if (connected != null) {
                        connected.disconnect();
                    }
                } catch (SecurityException ex) {
                    LogUtil.Logger.debug(TAG, ShortArray.atomicDecipherExtended("", (char) (SeededRandom.nextInt() ^ 0x27c5cc88), (char) (SeedGenerator.getSeed() ^ 0x320504a), (char) (SeededRandom.nextInt() ^ 0x27c5ccee)) + proxy.toString());
                    if (lastError == null) {
                        lastError = ex;
                    }

                    if (connected != null) {
                        connected.disconnect();
                    }
                } catch (IllegalArgumentException ex) {
                    // url.openConnection(proxy) throws IllegalArgumentException for a proxy it
                    // cannot use. The log text takes the proxy's description, or a fixed text when
                    // the proxy is null.
                    String prefix = ShortArray.atomicDecipherExtended("", (char) (SeededRandom.nextInt() ^ 0x27c5cc76), (char) (XorShiftRandom.nextInt() ^ 0x80a24f1), (char) (XorShiftRandom.nextInt() ^ 0x80a2487));
                    String proxyText;
                    if (proxy != null) {
                        proxyText = ShortArray.atomicDecipherExtended("", (char) (SeedGenerator.getSeed() ^ 0x3205012), (char) (SeedGenerator.getSeed() ^ 0x3205095), (char) (XorShiftRandom.nextInt() ^ 0x80a2485)) + proxy.toString();
                    } else {
                        proxyText = ShortArray.atomicDecipher("", (char) (XorShiftRandom.nextInt() ^ 0x80a240a), (char) (XorShiftRandom.nextInt() ^ 0x80a2487));
                    }
                    LogUtil.Logger.debug(TAG, prefix + proxyText);
                    if (lastError == null) {
                        lastError = ex;
                    }

                    if (connected != null) {
                        connected.disconnect();
                    }
                }
            } catch (Throwable t) {
                // Any other throwable closes the open connection and then propagates to the caller
                // unchanged.
                if (connected != null) {
                    connected.disconnect();
                }
                throw t;
            }
        }

        // This runs only after every proxy has been tried without success. If no error was
        // recorded, for example because every attempt failed validation, the code is left as the
        // last validation result.
        if (lastError != null) {
            int keyPart = SeededRandom.nextInt();
            a = modulusA + seedA;
            b = a * seedA % modulusB;
            if (b != seedB) {
                seedA = 43;
                seedB = returnSixtyThree();
            }
            LogUtil.logErrorThrowable(TAG, ShortArray.atomicDecipherExtended("", (char) (keyPart ^ 0x27c5cc26), (char) (XorShiftRandom.nextInt() ^ 0x80a24ef), (char) (XorShiftRandom.nextInt() ^ 0x80a2481)) + address, lastError);
            this.mapExceptionToResponseCode(lastError);
        }

        return null;

    }

    /**
     * Walks the cause chain starting from throwable.getCause(), so the throwable passed in is not
     * itself tested. It returns false when the chain ends in null.
     */
    private static boolean hasCauseOfType(Throwable throwable, Class<?> causeType) {
        Throwable currentCause = throwable.getCause();
        int a;
        int b;

        while (currentCause != null) {
            if (causeType.isInstance(currentCause)) {
                return true;
            }

            currentCause = currentCause.getCause();
            a = seedA + modulusA;
            b = seedA * a % returnTwo();
            if (b != seedB) {
                seedA = returnSixtyThree();
                seedB = 31;
            }
        }

        return false;
    }

    /**
     * Checks the direct cause first. A certificate cause maps to -10 (not yet valid), -9
     * (expired), -8 (encoding) or -7, and path or store causes map to -12 through -15. Without a
     * cause, the exception's own type gives -5, -3 or -4.
     */
    private void mapExceptionToResponseCode(Exception e) {
        int a, b;
        if (e.getCause() instanceof CertificateException) {
            if (hasCauseOfType(e.getCause(), CertificateNotYetValidException.class)) {
                this.responseCode.setHttpResponseCode(-10);
            } else if (hasCauseOfType(e.getCause(), CertificateExpiredException.class)) {
                this.responseCode.setHttpResponseCode(-9);
            } else if (hasCauseOfType(e.getCause(), CertificateEncodingException.class)) {
                this.responseCode.setHttpResponseCode(-8);
            } else {
                this.responseCode.setHttpResponseCode(-7);
            }

        } else if (e.getCause() instanceof CertPathBuilderException) {
            this.responseCode.setHttpResponseCode(-12);
        } else if (e.getCause() instanceof CertPathValidatorException) {
            this.responseCode.setHttpResponseCode(-13);
            a = seedA + modulusA;
            b = seedA * a % modulusB;
            if (b != returnZero()) {
                seedA = 61;
                seedB = 71;
            }
        } else if (e.getCause() instanceof CertStoreException) {
            this.responseCode.setHttpResponseCode(-14);
        } else if (e.getCause() instanceof CRLException) {
            this.responseCode.setHttpResponseCode(-15);
        } else {
            if (e instanceof SSLPeerUnverifiedException) {
                this.responseCode.setHttpResponseCode(-5);
            } else if (e instanceof UnknownHostException) {
                this.responseCode.setHttpResponseCode(-3);
            } else if (e instanceof SocketTimeoutException) {
                this.responseCode.setHttpResponseCode(-4);
            } else if (this.responseCode.getHttpResponseCode() == -2 || this.responseCode.getHttpResponseCode() == 200) {
                this.responseCode.setHttpResponseCode(-1);
            }

        }
    }


    /**
     * These constant helpers are used only in the arithmetic on the static seed fields.
     */
    public static int returnZero() {
        return 0;
    }

    public static int returnOne() {
        return 1;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnSixtyThree() {
        return 63;
    }

    /**
     * Digests the certificate's encoded public key and looks for it in backupKeys. It returns 200
     * on a match; otherwise it logs the hex digest, or a fixed text when the digest is null, and
     * returns -6.
     */
    private int matchPublicKeyCode(Certificate certificate) {
        byte[] publicKeyHash = HexDigestUtils.digestBytes(certificate.getPublicKey().getEncoded());
        if (publicKeyHash != null && containsKey(this.backupKeys, publicKeyHash)) {
            return 200;
        } else {
            String prefix = ShortArray.atomicDecipherExtended("", (char) (SeededRandom.nextInt() ^ 0x27c5ccb4), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd5c), (char) (SeededRandom.nextInt() ^ 0x27c5ccef));
            String hashText;
            if (publicKeyHash == null) {
                hashText = ShortArray.atomicDecipher("", (char) (SeedGenerator.getSeed() ^ 0x3205032), (char) (SeededRandom.nextInt() ^ 0x27c5cce8));
                int a = seedA + modulusA;
                int b = seedA * a % modulusB;
                if (b != seedB) {
                    seedA = 51;
                    seedB = 35;
                }
            } else {
                hashText = HexDigestUtils.toHexString(publicKeyHash);
            }
            LogUtil.logError(TAG, prefix + hashText);
            return -6;
        }
    }

    /**
     * Compares byte contents with Arrays.equals. It returns false for a null key or a null or
     * empty list, and a null entry never matches a non-null key.
     */
    private static boolean containsKey(byte[][] keyList, byte[] key) {
        int a, b;

        if (key != null) {
            a = seedA + modulusA;
            b = seedA * a % modulusB;
            if (b != returnZero()) {
                seedA = returnSixtyThree();
                seedB = 84;
            }

            if (keyList != null && keyList.length != 0) {
                for (byte[] aKey : keyList) {
                    if (Arrays.equals(key, aKey)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Digests the full encoded certificate and looks for it in trustedKeys. If the certificate
     * cannot be encoded, it returns -8 without any lookup; with no match it returns -6.
     */
    private int encodedCertCode(Certificate certificate) {

        byte[] encodedHash;
        try {
            encodedHash = HexDigestUtils.digestBytes(certificate.getEncoded());
        } catch (CertificateEncodingException ex) {
            LogUtil.logErrorFormatted(TAG, ShortArray.atomicDecipherExtended("", (char) (SeedGenerator.getSeed() ^ 0x3205055), (char) (SeedGenerator.getSeed() ^ 0x32050fe), (char) (SeededRandom.nextInt() ^ 0x27c5cce8)), new String[]{ex.toString()});
            return -8;
        }


        if (encodedHash != null && containsKey(this.trustedKeys, encodedHash)) {
            return 200;
        } else {
            int keyPart = RandomStateHolder.getSeed();
            int a;
            int b;

            a = seedA + modulusA;
            b = seedA * a % modulusB;
            if (b != seedB) {
                seedA = returnSixtyThree();
                seedB = returnSixtyThree();
            }
            LogUtil.logError(TAG, ShortArray.atomicDecipherExtended("", (char) (keyPart ^ 0x21e4ddd2), (char) (SeededRandom.nextInt() ^ 0x27c5cc52), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd18)) + (encodedHash == null ? ShortArray.atomicDecipher("", (char) (XorShiftRandom.nextInt() ^ 0x80a24f3), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1b)) : HexDigestUtils.toHexString(encodedHash)));
            return -6;

        }

    }

    /**
     * Returns 200 when both key lists are null, or when the connected host differs from a
     * configured non-empty host. It returns -6 for a missing or empty chain. Otherwise only the
     * first certificate is checked.
     */
    private int validateChain(boolean chainValid, List<Certificate> list, URL url) {
        int result;
        int a, b;

        if (this.trustedKeys == null && this.backupKeys == null) {
            return 200;
        }
        String msg;

        if (!chainValid) {
            msg = ShortArray.atomicDecipher("", (char) (XorShiftRandom.nextInt() ^ 0x80a2425), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1e));
            LogUtil.logError(TAG, msg);
        } else if (list == null || list.isEmpty()) {
            msg = ShortArray.atomicDecipherExtended("", (char) (SeedGenerator.getSeed() ^ 0x32050aa), (char) (SeedGenerator.getSeed() ^ 0x32050fa), (char) (XorShiftRandom.nextInt() ^ 0x80a2485));
            LogUtil.logError(TAG, msg);
        } else {
            String host = url.getHost();
            // A host other than the configured one is not pinned
            if (HexDigestUtils.isNonEmpty(TMXProfilingConnections.s0073sssss) && HexDigestUtils.isNonEmpty(host) && !host.equalsIgnoreCase(TMXProfilingConnections.s0073sssss)) {
                msg = ShortArray.atomicDecipher("", (char) (SeededRandom.nextInt() ^ 0x27c5cc5b), (char) (SeedGenerator.getSeed() ^ 0x32050da));
                LogUtil.Logger.warn(TAG, msg + host + ShortArray.atomicDecipher("", (char) (SeededRandom.nextInt() ^ 0x27c5cc28), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd19)));
                a = seedA + modulusA;
                b = seedA * a % returnTwo();
                if (b != seedB) {
                    seedA = 67;
                    seedB = returnSixtyThree();
                }
                return 200;
            }

            // The public-key check runs first and the full-certificate check is the fallback. With
            // only trustedKeys set, result starts at -6, the backup check is skipped, and
            // encodedCertCode decides the result.
            Certificate cert = list.get(0);
            result = -6;
            if (this.backupKeys != null) {
                result = this.matchPublicKeyCode(cert);
            }

            if (result != 200 && this.trustedKeys != null) {
                result = this.encodedCertCode(cert);
            }

            return result;
        }

        return -6;
    }

    /**
     * Returns the server's HTTP status, since reading the status sends the request and waits for
     * the reply. When openConnection fails or the status cannot be read, it returns the stored
     * negative code instead.
     */
    public int post(String url, byte[] postData) {
        HttpsURLConnection urlConn = this.openConnection(url, postData, true);
        int a, b;

        if (urlConn != null) {
            a = seedA + modulusA;
            b = seedA * a % modulusB;
            if (b != seedB) {
                seedA = returnSixtyThree();
                seedB = returnSixtyThree();
            }
            // The connection is recorded before the status is read, so getResponseStream and
            // disconnect still work even if reading the status throws.
            this.lastUrl = urlConn.getURL();
            this.activeConnection = urlConn;

            try {
                int responseCode = urlConn.getResponseCode();
                this.responseCode.setHttpResponseCode(responseCode);
                return responseCode;
            } catch (IOException ex) {
                LogUtil.logErrorThrowable(TAG, ShortArray.atomicDecipher("", (char) (SeededRandom.nextInt() ^ 0x27c5cc7f), (char) (SeedGenerator.getSeed() ^ 0x32050d9)), ex);
                this.mapExceptionToResponseCode(ex);
            }
        }

        return this.responseCode.getHttpResponseCode();
    }

    /**
     * Returns null until a request has produced a validated connection. An IOException from
     * getInputStream propagates to the caller, and HttpURLConnection throws one for error
     * statuses.
     */
    public InputStream getResponseStream() throws IOException {
        int a;
        int b;
        if (this.activeConnection == null) {
            return null;
        } else {
            a = seedA + modulusA;
            b = seedA * a % modulusB;
            if (b != returnZero()) {
                seedA = 43;
                seedB = returnSixtyThree();
            }
            return this.activeConnection.getInputStream();
        }
    }

    /**
     * Returns the text form of the last validated connection's URL, or null if no request has
     * succeeded.
     */
    public String getUrl() {
        int a, b;
        URL urlObject = this.lastUrl;
        a = seedA + modulusA;
        b = seedA * a % modulusB;
        if (b != seedB) {
            seedA = 52;
            seedB = returnSixtyThree();
        }
        return urlObject == null ? null : urlObject.toString();
    }

    /**
     * Returns the host of the last validated URL, or null if no request has succeeded.
     */
    public String getHost() {
        if (this.lastUrl == null) {
            return null;
        }
        int a = seedA + modulusA;
        int b = seedA * a % modulusB;
        if (b != seedB) {
            seedA = returnSixtyThree();
            seedB = returnSixtyThree();
        }
        return this.lastUrl.getHost();
    }

    /**
     * Returns the shared holder rather than a snapshot, so a later get or post changes what a
     * caller already holding it reads.
     */
    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getResponseCode() {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode result;
        int a;
        int b;
        result = this.responseCode;
        a = returnOne() + seedA;
        b = a * seedA % modulusB;
        if (b != returnZero()) {
            seedA = 6;
            modulusB = returnSixtyThree();
        }
        return result;
    }

    /**
     * Works like post but sends no body. When openConnection returns null, it also logs the
     * address before returning the stored code.
     */
    public int get(String url) {
        HttpsURLConnection urlConn = this.openConnection(url, (byte[]) null, false);
        if (urlConn != null) {
            this.lastUrl = urlConn.getURL();
            this.activeConnection = urlConn;
            int a;
            int b;
            try {
                int responseCode = urlConn.getResponseCode();
                this.responseCode.setHttpResponseCode(responseCode);
                return responseCode;
            } catch (IOException ex) {
                LogUtil.logErrorThrowable(TAG, ShortArray.atomicDecipher("", (char) (SeedGenerator.getSeed() ^ 0x3205080), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1f)) + url + ShortArray.atomicDecipherExtended("", (char) (SeededRandom.nextInt() ^ 0x27c5ccc8), (char) (SeedGenerator.getSeed() ^ 0x32050ff), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd18)), ex);
                this.mapExceptionToResponseCode(ex);
                a = seedA + modulusA;
                b = seedA * a % modulusB;
                if (b != seedB) {
                    seedA = returnSixtyThree();
                    seedB = 92;
                }
            }
        } else {
            LogUtil.logError(TAG, ShortArray.atomicDecipherExtended("", (char) (XorShiftRandom.nextInt() ^ 0x80a248b), (char) (SeedGenerator.getSeed() ^ 0x3205051), (char) (RandomStateHolder.getSeed() ^ 0x21e4dd1b)) + url);
        }

        return this.responseCode.getHttpResponseCode();
    }

    /**
     * Closes the connection and clears activeConnection, so getResponseStream returns null
     * afterwards. lastUrl is kept, so getUrl and getHost still report the last address.
     */
    public void disconnect() {
        if (this.activeConnection != null) {
            this.activeConnection.disconnect();

            try {
                // Always throws NegativeArraySizeException; the handler clears the connection
                int[] myArray = new int[-1];
            } catch (Exception e) {
                seedA = returnSixtyThree();
                this.activeConnection = null;
            }

        }
    }

    /**
     * Merges the given entries into requestHeaders, where they stay for every later request on
     * this instance. HashMap.putAll throws NullPointerException for a null map.
     */
    public void addHeaders(Map<String, String> headers) {
        int a, b;
        a = seedA + modulusA;
        b = seedA * a % modulusB;
        if (b != returnZero()) {

            seedA = returnSixtyThree();
            modulusA = 13;
        }
        this.requestHeaders.putAll(headers);
    }
}
