/*
 * Bundles several unrelated jobs behind four shared untyped fields (state, context, connection,
 * service), whose meaning is fixed by whichever constructor built the object, so each method
 * expects an instance from its matching constructor. As an install-referrer client it starts
 * disconnected and binds to the Play Store or Galaxy Store referrer service through a callback
 * object that receives the listener; fetchReferrerDetails then needs state 2 with service and
 * connection set. As getInstance's singleton it feeds requests into a RequestQueue. Other
 * instances serve as a bounded object pool, an image result holder, a Basic or Digest
 * authorization builder, an HTTP/2 writer that shares a connection window among streams, and the
 * source values for copyCurve.
 */
package app.referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;

import buffer.Buffer;
import buffer.SourceStream;

import callback.SetupCallback;

import com.solretix.crypto.i5_2;
import com.solretix.crypto.jh_2;
import com.solretix.crypto.rh_2;
import com.squareup.picasso.Picasso;

import common.ChecksHelper;
import common.TagHolder;

import app.support.ConverterAdapter;

import credentials.Credentials;

import details.ReferrerDetails;

import errors.AuthFailure;

import galaxy.GalaxyConnection;

import http2.FrameWriter;
import http2.Http2Stream;
import http2.StreamRegistry;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import base.Preconditions;

import logging.AppLogger;

import metrics.MetricsListener;

import playreferrer.ConnectionCallback;

import protocol.Charsets;
import protocol.NonceGenerator;

import referrerservice.ReferrerInterface;

import session.SessionConfig;

import storelog.Logger;

import tasks.TaskImpl;

import threads.NamedThreadFactory;

public class InstallReferrerClient {

    /**
     * Lazily built by getInstance and static, so every caller of getInstance shares one request
     * queue and one executor.
     */
    public static InstallReferrerClient instance;

    public int state; // 0: DISCONNECTED, 1: CONNECTING, 2: CONNECTED, 3: CLOSED
    /**
     * Holds the application Context for referrer clients, the pool deque, the stream registry, the
     * Digest realm or the image's LoadedFrom, depending on the constructor.
     */
    public Object context;
    public Object connection;

    public static Handler handler;
    public static HandlerThread handlerThread;

    /**
     * Holds the bound referrer interface, the pool's lock object, the frame writer, the Digest
     * nonce or the bitmap, depending on the constructor.
     */
    public Object service;

    /**
     * Pool use only: the service field is the lock object, so this reads the deque under the same
     * monitor that pollPooled and releaseObject hold.
     */
    public boolean isEmpty() {
        synchronized (service) {
            return ((ArrayDeque) context).isEmpty();
        }
    }


    /**
     * Reports through listener.onFinished: 0 when already connected, 3 when connecting or closed,
     * 2 when the store service is absent or too old, 1 when binding is refused.
     */
    public void connectToGalaxyStore(SetupCallback listener) {
        Context appContext = (Context) context;

        if (state == 2 && service != null && connection != null) {
            Logger.info("Service connection is valid. No need to re-initialize.");
            listener.onFinished(0);
            return;
        }

        if (state == 1) {
            Logger.error("Client is already in the process of connecting to the service.");
            listener.onFinished(3);
            return;
        }

        if (state == 3) {
            Logger.error("Client was already closed and can't be reused. Please create another instance.");
            listener.onFinished(3);
            return;
        }

        Logger.info("Starting install referrer service setup.");
        // Only the first resolved service is inspected, and it must belong to the store package
        // itself, so a look-alike service from another package is not bound.
        final Intent galaxyIntent = new Intent("com.sec.android.app.samsungapps.api.InstallReferrerAgent");
        galaxyIntent.setPackage("com.sec.android.app.samsungapps");
        List<ResolveInfo> galaxySearchIntents = appContext.getPackageManager().queryIntentServices(galaxyIntent, 0);

        if (galaxySearchIntents != null && !galaxySearchIntents.isEmpty()) {
            ServiceInfo serviceInfo = galaxySearchIntents.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;

                if ("com.sec.android.app.samsungapps".equals(packageName) && className != null) {
                    PackageManager pm = appContext.getPackageManager();
                    ApplicationInfo applicationInfo = null;
                    try {
                        applicationInfo = pm.getApplicationInfo("com.sec.android.app.samsungapps", PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException e) {
                        // treated as missing below
                    }
                    Bundle metaData;
                    // Bundle.getInt returns 0 for a missing key, so a store without the version
                    // metadata fails this test and falls through to the "missing or incompatible"
                    // path with code 2; a NameNotFoundException above has the same result through
                    // a null applicationInfo.
                    if (applicationInfo != null && (metaData = applicationInfo.metaData) != null
                            && metaData.getInt("com.sec.android.app.samsungapps.InstallReferrerAgent.version") >= 1) {
                        final Intent galaxyIntentReplica = new Intent(galaxyIntent);
                        // The connection object is created before binding because bindService
                        // reports the outcome to it; on success nothing else happens here and the
                        // listener is left to that object.
                        connection = new GalaxyConnection(this, listener);

                        if (appContext.bindService(galaxyIntentReplica, (GalaxyConnection) connection, Context.BIND_AUTO_CREATE)) {
                            Logger.info("Service was bonded successfully.");
                            return;
                        }

                        Logger.error("Connection to service is blocked.");
                        state = 0;
                        listener.onFinished(1);
                        return;
                    }
                }

                // Reached when the package or class name does not match, or the metadata check
                // fails.
                Logger.error("GalaxyStore missing or incompatible.");
                state = 0;
                listener.onFinished(2);
                return;
            }
        }

        state = 0;
        Logger.info("Install Referrer service unavailable on device.");
        listener.onFinished(2);
    }

    /**
     * Builds the singleton once and returns it on every later call; synchronized so two threads
     * cannot create two queues and executors. The executor has a single thread named
     * "MessengerIpcClient".
     */
    public static synchronized InstallReferrerClient getInstance(Context context) {
        if (instance == null) {
            ScheduledExecutorService impl = Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(1,
                            new NamedThreadFactory("MessengerIpcClient")));
            instance = new InstallReferrerClient();
            // The client is passed to the queue so the queue can refer back to it; state 1 is set
            // here with no binding attempt.
            instance.connection = new RequestQueue(instance);
            instance.state = 1;
            instance.service = impl;
            instance.context = context.getApplicationContext();
        }

        return instance;
    }

    public InstallReferrerClient() {
    }

    /**
     * If the current queue refuses the request, a new RequestQueue replaces it and takes the
     * request, and the old queue is no longer referenced by the client. The returned task comes
     * from the request's own holder, so the caller gets it whichever queue accepted the request.
     */
    public synchronized TaskImpl enqueue(Request request) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        if (!((RequestQueue)connection).tryAdd(request)) {
            connection = new RequestQueue(this);
            ((RequestQueue)connection).tryAdd(request);
        }
        return request.holder.taskImpl;
    }


    /**
     * Every variant leaves the client disconnected (state 0) with the application Context, the
     * state that connectToPlayStore and connectToGalaxyStore require before they start binding.
     */
    public InstallReferrerClient(Context context, int variant) {
        switch (variant) {
            case 9:
                state = 0;
                this.context = context.getApplicationContext();
                return;
            default:
                state = 0;
                this.context = context.getApplicationContext();
                return;
        }
    }

    /**
     * Pool form: state is the capacity, the deque is presized to it, and a fresh Object serves
     * only as the lock. A non-null adapter makes releaseObject close the entries it evicts.
     */
    public InstallReferrerClient(int capacity, ConverterAdapter adapter) {
        service = new Object();
        state = capacity;
        context = new ArrayDeque<>(capacity);
        connection = adapter;
    }

    /**
     * Stream-only form, delegating with no bitmap and orientation 0; the null check gives a clear
     * message before the constructor's exclusivity check runs.
     */
    public InstallReferrerClient(SourceStream source, Picasso.LoadedFrom loadedFrom) {
        this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
    }

    /**
     * The exclusivity check fails when both or neither are given, for example a bitmap together
     * with a source stream.
     */
    public InstallReferrerClient(Bitmap bitmap, SourceStream source, Picasso.LoadedFrom loadedFrom, int exifOrientation) {
        // exactly one of bitmap and source must be given
        if ((bitmap != null) == (source != null)) {
            throw new AssertionError();
        }
        service = bitmap;
        connection = source;
        if (loadedFrom == null) {
            throw new NullPointerException("loadedFrom == null");
        }
        context = loadedFrom;
        state = exifOrientation;
    }

    /**
     * The kind argument is not stored. A null list becomes the shared empty list, and any other
     * list is wrapped read-only, so callers cannot change it through this object.
     */
    public InstallReferrerClient(int kind, String label, int value, ArrayList items, byte[] data) {
        context = label;
        state = value;
        service = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        connection = data;
    }

    /**
     * Variant 11 gives a bare lock object with state 0. Any other variant builds nine
     * SparseIntArray slots, starting as nulls, and a MetricsListener bound to this object, with
     * state 1.
     */
    public InstallReferrerClient(int variant) {
        switch (variant) {
            case 11:
                context = new Object();
                service = null;
                connection = null;
                state = 0;
                return;
            default:
                context = new SparseIntArray[9];
                service = new ArrayList<>();
                connection = new MetricsListener(this);
                state = 1;
                return;
        }
    }

    /**
     * Same contract as connectToGalaxyStore, plus code 4 when the system denies permission to
     * bind.
     */
    public void connectToPlayStore(SetupCallback listener) {
        Context appContext = (Context) context;

        if (state == 2 && service != null && connection != null) {
            AppLogger.info("Service connection is valid. No need to re-initialize.");
            listener.onFinished(0);
            return;
        }

        if (state == 1) {
            AppLogger.warn("Client is already in the process of connecting to the service.");
            listener.onFinished(3);
            return;
        }

        if (state == 3) {
            AppLogger.warn("Client was already closed and can't be reused. Please create another instance.");
            listener.onFinished(3);
            return;
        }

        AppLogger.info("Starting install referrer service setup.");
        // The intent names the exact component, so the query can only resolve the store's own
        // referrer service.
        final Intent checkConnection = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        checkConnection.setComponent(new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        List<ResolveInfo> servicesInfo = appContext.getPackageManager().queryIntentServices(checkConnection, 0);

        if (servicesInfo == null || servicesInfo.isEmpty()) {
            state = 0;
            AppLogger.info("Install Referrer service unavailable on device.");
            listener.onFinished(2);
            return;
        }

        ServiceInfo serviceInfo = servicesInfo.get(0).serviceInfo;
        if (serviceInfo == null) {
            state = 0;
            AppLogger.info("Install Referrer service unavailable on device.");
            listener.onFinished(2);
            return;
        }

        String packageName = serviceInfo.packageName;
        String className = serviceInfo.name;
        if (!"com.android.vending".equals(packageName) || className == null) {
            AppLogger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
            state = 0;
            listener.onFinished(2);
            return;
        }

        PackageManager manager = appContext.getPackageManager();
        // A NameNotFoundException leaves 0 here, so a missing store is rejected by the version
        // check below just like an old one.
        int versionCode = 0; // invalid version
        try {
            versionCode = manager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // treated as incompatible below
        }
        // 80837300 is the cutoff for the 8.3.73 release named in the warning; smaller version
        // codes cannot serve the referrer request.
        if (versionCode < 80837300) {
            AppLogger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
            state = 0;
            listener.onFinished(2);
            return;
        }

        final Intent serviceIntent = new Intent(checkConnection);
        connection = new ConnectionCallback(this, listener);

        boolean isConnected;
        try {
            // bindService can throw SecurityException instead of returning false, so that case is
            // caught separately to give code 4 rather than 1.
            isConnected = appContext.bindService(serviceIntent, (ConnectionCallback)connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException se) {
            AppLogger.warn("No permission to connect to service.");
            state = 0;
            listener.onFinished(4);
            return;
        }

        if (isConnected) {
            AppLogger.info("Service was bonded successfully.");
            return;
        }

        AppLogger.warn("Connection to service is blocked.");
        state = 0;
        listener.onFinished(1);
    }



    /**
     * Reference-counted shutdown locked on context: each call undoes one acquisition, and only the
     * call that brings the count to 0 quits the HandlerThread and clears both fields. Calling it
     * with the count already 0 fails the state check.
     */
    public void release() {
        synchronized (context) {
            ChecksHelper.checkState(state > 0);
            state--;
            if (state != 0) {
                return;
            }
            // Reaching 0 with no thread left is possible when an earlier cycle already cleared it.
            if (this.connection == null) {
                return;
            }
            ((HandlerThread)this.connection).quit();
            this.connection = null;
            this.service = null;
        }
    }



    /**
     * Sends data on one HTTP/2 stream within flow control; data that does not fit is queued in the
     * stream's buffer for later writes.
     */
    public void writeData(boolean outFinished, Http2Stream stream, Buffer source, boolean flush) {
        Preconditions.checkNotNull(source, "source");

        // The usable amount is the smaller of the stream's window and the connection-wide window,
        // e.g. stream 100 and connection 40 gives 40.
        int maxBytes = Math.min(stream.window, ((Http2Stream) stream.owner.connection).window);

        Buffer buffer = stream.buffer;
        boolean hasPending = buffer.size > 0L;

        int size = (int)source.size;

        // With nothing queued and enough window, everything goes out at once and may carry the
        // end-of-stream flag.
        if (!hasPending && maxBytes >= size) {
            stream.writeData(size, source, outFinished);
        } else {
            // When data is already queued nothing is sent directly, so new bytes never overtake
            // queued bytes; otherwise any positive window is used first, without the end flag.
            if (!hasPending && maxBytes > 0) {
                stream.writeData(maxBytes, source, false);
            }
            // The size is read again here, after any partial write, so only what source still
            // holds is queued. The end-of-stream flag is then deferred until the queue drains.
            buffer.write(source, (int)source.size);
            // Mark to be sent later when we have any space
            stream.endStreamPending |= outFinished;
        }

        // A flush failure is rethrown unchecked because this method declares no exceptions.
        if (flush) {
            try {
                ((FrameWriter) this.service).flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Digest/Basic form used by createAuthHeader: state chooses the scheme (1 Basic, 2 Digest);
     * context, service and connection hold realm, nonce and opaque.
     */
    public InstallReferrerClient(
            String realm,
            int state,
            String nonce,
            String opaque) {
        this.state = state;
        this.context = realm;
        this.service = nonce;
        this.connection = opaque;
    }




    /**
     * A null stream means the window applies to the whole connection, so the connection-level
     * object is marked and the window is then shared among all streams. Otherwise only the given
     * stream is marked and written.
     */
    public void writeAndFlush(Http2Stream stream, int window) {
        if (stream == null) {
            ((Http2Stream) (this.connection)).markError(window);
            distributeWrites();
        } else {
            stream.markError(window);
            SessionConfig counter = new SessionConfig(7, false);
            // Limited by both windows, as in writeData; the flush below runs only if the write
            // reported bytes in the counter.
            int allowed = Math.min(stream.window, ((Http2Stream) stream.owner.connection).window);
            stream.write(allowed, counter);


            if (counter.size > 0) {
                try {
                    ((FrameWriter) this.service).flush();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

    }


    /**
     * Shares the connection window among streams in rounds, then writes each stream's share.
     * Example: window 12, streams able to take 2, 20 and 20 bytes. Round one: ceil(12/3)=4, giving
     * 2, 4 and 4, with 2 left. Round two, only the last two streams: ceil(2/2)=1 each. The final
     * shares are 2, 5 and 5.
     */
    public void distributeWrites() {
        int datasize;
        int holder;
        StreamRegistry streamsRegistry = (StreamRegistry)(this.context);
        Http2Stream[] streams = streamsRegistry.streams();

        // Arrays.asList is backed by the array, so this shuffles streams in place; the order
        // decides which stream gets the extra byte when the division rounds up.
        Collections.shuffle(Arrays.asList(streams));

        int streamIndex = streams.length;
        int window = ((Http2Stream) (this.connection)).window;

        // Share the connection window in rounds among the streams that still have data queued
        while (streamIndex > 0 && window > 0) {
            // Rounding up lets a small remainder still be handed out: 1 byte across 3 streams
            // gives each a share of 1, and the window check in the loop stops after the first.
            holder = (int) Math.ceil(window / ((float) streamIndex));
            datasize = 0;


            for (int i = 0; i < streamIndex && window > 0; ++i) {
                Http2Stream stream = streams[i];
                int size = Math.min(stream.window, (int) stream.buffer.size);
                // A stream can take at most its own window or its queued size, less what earlier
                // rounds already gave it; a negative result is skipped.
                int write = Math.min(holder, Math.min(Math.max(0, size) - stream.pending, window));
                if (write > 0) {
                    stream.pending += write;
                    window -= write;
                }
                // Streams that can still take more are moved to the front of the array, so the
                // next round only visits them.
                if (Math.max(0, Math.min(stream.window, (int) stream.buffer.size)) - stream.pending > 0) {
                    streams[datasize++] = stream;
                }
            }


            // When no stream can take more, the count becomes 0 and the loop ends even if window
            // remains.
            streamIndex = datasize;
        }


        SessionConfig session = new SessionConfig(7, false);
        // The array was compacted above and may no longer list every stream, so the registry is
        // read again before writing.
        streamsRegistry = (StreamRegistry)(this.context);

        streams = streamsRegistry.streams();

        streamIndex = streams.length;

        for (int i = 0; i < streamIndex; i++) {
            Http2Stream stream1 = streams[i];
            stream1.write(stream1.pending, session);
            // Clearing the share makes the next distribution start from zero instead of adding to
            // old amounts.
            stream1.pending = 0;
        }

        if (session.size > 0) {
            try {
                ((FrameWriter) this.service).flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * The current curve is checked first with state as its argument, and a false result throws
     * before any copy is made.
     */
    public rh_2 copyCurve()
    {
        if (!((rh_2)this.connection).l(state))
        {
            throw new IllegalStateException("unsupported coordinate system");
        }
        rh_2 obj = ((rh_2)this.connection).h();

        // Returning the current object would let the field writes below overwrite this client's
        // own curve, so that case throws instead.
        if (obj == this.connection)
            throw new IllegalStateException("implementation returned current curve");

        // The three fields are set under the new object's monitor.
        synchronized (obj) {
            obj.f = state;
            obj.g = (i5_2) context;
            obj.h = (jh_2) service;
        }

        return obj;
    }



    /**
     * Takes the entry at the tail. releaseObject adds at the head, so this is the oldest entry.
     * ArrayDeque.removeLast throws NoSuchElementException on an empty pool.
     */
    public Object pollPooled() {
        synchronized (this.service) {
            return ((ArrayDeque)this.context).removeLast();
        }
    }


    /**
     * Adds the object at the head. If the pool is already at capacity, the oldest entry is evicted
     * first, e.g. capacity 2 holding [B, A]: releasing C evicts A and leaves [C, B]. The evicted
     * entry is closed outside the lock, and only when an adapter was given.
     */
    public void releaseObject(Object object) throws Exception {
        Object pooled = null;
        synchronized (this.service) {
            if (((ArrayDeque)this.context).size() >= state) {
                pooled = pollPooled();
            }
            ((ArrayDeque)this.context).addFirst(object);
        }
        if (connection != null && pooled != null) {
            ((ClosableResource) pooled).close();
        }
    }


    /**
     * The parameter named connection is the request URI and hides the field; the local named state
     * is the nonce from the service field, and this.state picks the scheme.
     */
    public String createAuthHeader(Credentials credentials, Uri connection, int body) throws AuthFailure {
        String opaque = (String)this.connection;
        String realm = (String)this.context;
        String state = (String)this.service;

        switch (this.state) {
            case 1:
                // NO_WRAP keeps the Base64 text on one line, as a header value needs.
                return "Basic " + Base64.encodeToString(
                        (credentials.username + ":" + credentials.password).getBytes(Charsets.charset), Base64.NO_WRAP);
            case 2:
                try {
                    // MessageDigest.digest resets the instance after each call, so one instance
                    // serves all three hashes.
                    MessageDigest md5 = MessageDigest.getInstance("MD5");

                    // The client nonce depends on body and is hashed into the second value
                    // together with the URI.
                    String cnonce = NonceGenerator.generate(body);

                    String ha1Input = credentials.username + ":" + realm + ":" + credentials.password;
                    byte[] ha1 = md5.digest(ha1Input.getBytes(Charsets.charset));
                    String ha1Hex = TagHolder.toHex(ha1);

                    String ha2Input = cnonce + ":" + connection;
                    byte[] ha2 = md5.digest(ha2Input.getBytes(Charsets.charset));
                    String ha2Hex = TagHolder.toHex(ha2);

                    // The response hashes HA1, the server nonce and HA2 as hex text joined by
                    // colons, and the header carries its hex form.
                    String respInput = ha1Hex + ":" + state + ":" + ha2Hex;
                    byte[] resp = md5.digest(respInput.getBytes(Charsets.charset));
                    String respHex = TagHolder.toHex(resp);

                    // The opaque value is echoed only when the challenge had one; an empty string
                    // omits the attribute.
                    if (opaque.isEmpty()) {
                        return String.format(
                                Locale.US,
                                "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                                credentials.username, realm, state, connection, respHex);
                    } else {
                        return String.format(
                                Locale.US,
                                "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", opaque=\"%s\"",
                                credentials.username, realm, state, connection, respHex, opaque);

                    }

                } catch (NoSuchAlgorithmException e) {
                    throw new AuthFailure(null, e, false, 4);
                }
        }

        // Any scheme code other than 1 or 2 is reported as an unsupported operation.
        throw new AuthFailure(null, new UnsupportedOperationException(), false, 4);
    }




    /**
     * Asks the bound referrer service for this app's install data, passing the app's package name
     * in the request Bundle.
     */
    public ReferrerDetails fetchReferrerDetails() throws RemoteException {
        // Requires a completed connection: state 2 with both the interface and the connection
        // object present.
        if (state != 2 || service == null || connection == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        final Bundle param = new Bundle();
        param.putString("package_name", ((Context) this.context).getPackageName());

        try {
            Bundle response = ((ReferrerInterface)service).getInstallReferrer(param);
            return new ReferrerDetails(1, response);
        } catch (RemoteException e) {
            AppLogger.warn("RemoteException getting install referrer information");
            // A remote failure marks the client disconnected (0), so it must connect again before
            // the next fetch.
            state = 0;
            throw e;
        }
    }

    /**
     * Maps state 2 and 3 to fixed flag values and every other state to 0.
     */
    public int getFlags() {
        switch (state) {
            case 2:
                return 2048;
            case 3:
                return 512;
            default:
                return 0;
        }
    }


}
