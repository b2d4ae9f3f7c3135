/*
 * Runs one of about thirty small jobs as a Runnable, chosen by an integer kind set at
 * construction, so that callers can hand one object type to an executor, handler or thread. run()
 * switches on the kind and casts the stored target and argument to what that branch expects. The
 * jobs cover finishing or failing an image capture, Firestore instance calls reported through a
 * result callback, LiveData observer wiring, surface termination, a tile request on a message
 * channel, and writing bytes to a socket. handleRtspResponse parses an incoming RTSP message and
 * either advances the session for a response or answers a server request with 405.
 */
package dispatch;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;
import com.google.firebase.firestore.FirebaseFirestore;

import camera.FileOperationException;
import capture.ImageHandle;

import common.Pair;

import collect.HeaderMap;
import collect.ImmutableList;
import collect.ListFactory;
import collect.ResponseBuilder;
import collect.RtpInfoList;

import camera.DeferrableSurface;
import camera.FragmentHost;
import camera.LiveDataOwner;
import camera.ResultHolder;
import camera.SessionRegistry;
import camera.ValueCallback;
import camera.ValueWrapper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rtsp.BodyParser;
import rtsp.Headers;
import rtsp.KeepAliveTask;
import rtsp.PendingRequest;
import rtsp.Range;
import rtsp.RtpInfoParser;
import rtsp.RtspSession;
import rtsp.RtspUtils;
import rtsp.SocketWriter;
import rtsp.TransportError;

import files.FileSaver;

import org.apache.tika.embedder.ExternalEmbedder;

import media.Assertions;
import media.TagHolder;

import diagnostics.Diagnostics;

import abtesting.ExperimentException;
import abtesting.ExperimentManager;
import abtesting.ExperimentPayload;
import credentials.Credentials;
import bridge.BridgeHandler;
import campaigns.ExperimentRecord;
import channels.BasicMessageChannel;
import checks.Preconditions;
import provider.ClientHolder;
import concurrent.Completer;
import app.core.DelegateHolder;
import core.RequestBuilder;
import core.ClientContext;
import engine.ClientOperation;
import errors.ErrorResponse;
import functions.ThrowingFunction;
import handlers.ReplyCallback;
import handlers.StreamHandler;
import helpers.Joiner;
import helpers.TileRequest;
import inappmessaging.ExperimentHandler;
import logging.LogLevel;
import logging.Logger2;
import builder.MessageBuilder;
import messaging.BinaryMessenger2;
import observing.MediatorHolder;
import parsing.RtspException;
import plugin.PluginUtils;
import app.util.CommonUtils;
import reporting.ErrorReporter;
import runnables.TaskRunnable;
import tasks.ResultCallback;
import tasks.Task;
import tasks.Tasks;
import unnamed.ArithmeticHelper;

/** Runs one of several small tasks, selected by {@link #kind}, on {@link #target} with {@link #argument}. */
public final class TaskDispatcher implements Runnable {
    /**
     * Picks the branch in run(): values 0 to 28 have their own case, and any other value,
     * including the 29 set by the socket constructor, falls through to the socket write in the
     * default branch.
     */
    public final int kind;
    /**
     * What target and argument hold depends on kind; each branch casts them, so a pairing that
     * does not match its kind fails with ClassCastException when run() executes.
     */
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values as given; nothing is checked until run() casts them.
     */
    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind at 29, which has no case in run() and so reaches the default branch that writes
     * data to the writer's output; the list parameter is not stored.
     */
    public TaskDispatcher(SocketWriter w, byte[] data, List rest) {
        this.kind = 29;
        this.target = w;
        this.argument = data;
    }

    /**
     * Resolves the Firestore instance for the app through h_2.a, blocks the calling thread until
     * the task from j() completes, then drops that instance from the shared static map h. The
     * success callback is reached only if nothing threw; any exception, including one from the
     * await, is passed to CommonUtils.sendError instead.
     */
    private final void terminateFirestore() {
        io.flutter.plugins.firebase.firestore.t_2 app = (io.flutter.plugins.firebase.firestore.t_2) this.target;
        io.flutter.plugins.firebase.firestore.r_2 cb = (io.flutter.plugins.firebase.firestore.r_2) this.argument;
        try {
            FirebaseFirestore firestore = io.flutter.plugins.firebase.firestore.h_2.a(app);
            Tasks.await(firestore.j());
            HashMap instances = io.flutter.plugins.firebase.firestore.h_2.h;
            // Locks the shared map itself, the same monitor that case 10 holds while it walks and
            // removes entries.
            synchronized (instances) {
                // The non-null check means an entry whose value is null is left in the map.
                if (instances.get(firestore) != null) {
                    instances.remove(firestore);
                }
            }
            cb.success(null);
        } catch (Exception ex) {
            CommonUtils.sendError(cb, ex);
        }
    }

    /**
     * Removes the host from the registry's users under the registry lock, and only when the last
     * user is gone clears the handle and the current reference. The getClass() call acts as a null
     * check, so an empty user set with a null handle throws NullPointerException before anything
     * is cleared.
     */
    private final void releaseCallback() {
        SessionRegistry registry = (SessionRegistry) this.target;
        FragmentHost fragmentHost = (FragmentHost) this.argument;
        synchronized (registry.lock) {
            registry.users.remove(fragmentHost);
            if (registry.users.isEmpty()) {
                registry.handle.getClass();
                registry.handle.set(null);
                registry.handle = null;
                registry.current = null;
            }
        }
    }

    /**
     * Blocks until the surface's close future completes, then decrements the shared active count
     * and passes the new value and the closed count to finishTermination. If the future fails, the
     * call-site stack text is logged and an IllegalArgumentException is thrown, carrying the
     * closed flag and use count read under the surface lock.
     */
    private final void handleSurfaceTermination() {
        DeferrableSurface surface = (DeferrableSurface) this.target;
        String callSite = (String) this.argument;
        try {
            surface.closeFuture.get();
            surface.finishTermination(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.closedCount.get(), "Surface terminated");
        }
        catch (Exception e) {
            com.bumptech.glide.d_2.j("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + callSite);
            synchronized (surface.lock) {
                Boolean closed = surface.closed;
                int useCount = surface.useCount;
                // Both values are read while holding the surface lock so they are consistent with
                // each other; the lock is released as the exception leaves the block.
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, closed, useCount), e);
            }
        }
    }

    /**
     * Takes the message as a list of lines, with headers ending at the first empty line and the
     * body after it. A first line that matches the response pattern is handled against the pending
     * request with the same CSeq; any other first line is treated as a request from the server and
     * answered with status 405. The session and its request sender come from callback.second.
     */
    private final void handleRtspResponse() {
        MessageBuilder callback = (MessageBuilder) this.target;
        ImmutableList message = (ImmutableList) this.argument;
        RtspSession session = (RtspSession) callback.second;
        session.getClass();
        StreamHandler sender = session.sender;
        SparseArray pending = session.pending;
        Pattern responseLine = RtspUtils.responsePattern;
        if (responseLine.matcher((CharSequence) message.get(0)).matches()) {
            // A second matcher is built so that matches() runs on it and its groups can be read.
            Matcher m = responseLine.matcher((CharSequence) message.get(0));
            Assertions.check(m.matches());
            String group = m.group(1);
            group.getClass();
            int responseCode = Integer.parseInt(group);
            // The first empty line separates headers from body and must come after the status
            // line. For ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"], emptyLine is 2, the headers are
            // ["CSeq: 3"] and the body is "v=0".
            int emptyLine = message.indexOf("");
            Assertions.check(emptyLine > 0);
            List rawHeaders = message.subList(1, emptyLine);
            RequestBuilder headersBuilder = new RequestBuilder(13);
            headersBuilder.addAll(rawHeaders);
            Headers responseHeaders = new Headers(headersBuilder);
            String delimiter = RtspUtils.delimiter;
            String responseBody = new Joiner(delimiter).join((Collection) message.subList(emptyLine + 1, message.size()));
            String cseqText = responseHeaders.get("CSeq");
            // A response without CSeq throws NullPointerException here, before the try block, so
            // it is not turned into a session error.
            cseqText.getClass();
            int cseq = Integer.parseInt(cseqText);
            ErrorReporter errorReporter = session.errors;
            PendingRequest pendingRequest = (PendingRequest) pending.get(cseq);
            // Responses whose CSeq matches no pending request are dropped without any error.
            if (pendingRequest == null) {
                return;
            }
            // The entry is removed before the response is handled, so a repeated response with the
            // same CSeq is ignored.
            pending.remove(cseq);
            int requestMethod = pendingRequest.method;
            try {
                switch (responseCode) {
                    case 200: {
                        switch (requestMethod) {
                            // A 200 for these request methods needs no further action.
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                return;
                            case 2:
                                // The parsed SDP body is passed along with the response headers to
                                // onDescribeResponse.
                                callback.onDescribeResponse(new MessageBuilder(9, responseHeaders, BodyParser.parse(responseBody), false));
                                return;
                            case 4: {
                                // The Public header lists the methods the server accepts. Once a
                                // keep-alive task exists, a 200 for method 4 does nothing more;
                                // before that, it leads to a DESCRIBE unless the list is non-empty
                                // and lacks DESCRIBE.
                                ImmutableList supportedMethods = ImmutableList.copyOf(RtspUtils.parseMethods(responseHeaders.get("Public")));
                                if (session.keepAliveTask != null) {
                                    return;
                                }
                                // Method 2 is DESCRIBE; an empty list means the server did not say.
                                if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                    errorReporter.report("DESCRIBE not supported.", null);
                                    return;
                                }
                                Uri requestUri = session.uri;
                                String sessionId = session.sessionId;
                                sender.getClass();
                                // Sends method 2 to the current session URI with Accept:
                                // application/sdp and the current session id.
                                sender.send(sender.createRequest(2, sessionId, ListFactory.create(1, new Object[]{"Accept", "application/sdp"}, null), requestUri));
                                return;
                            }
                            case 5:
                                callback.onPauseResponse();
                                return;
                            case 6: {
                                String rangeHeader = responseHeaders.get("Range");
                                // A missing Range header falls back to Range.DEFAULT, whose start
                                // is what onPlay receives below.
                                Range range = rangeHeader == null ? Range.DEFAULT : Range.parse(rangeHeader);
                                RtpInfoList rtpInfos;
                                // A malformed RTP-Info header is treated as empty rather than
                                // failing the response.
                                try {
                                    String rtpInfoHeader = responseHeaders.get("RTP-Info");
                                    if (rtpInfoHeader == null) {
                                        rtpInfos = RtpInfoList.EMPTY;
                                    } else {
                                        rtpInfos = RtpInfoParser.parse(session.uri, rtpInfoHeader);
                                    }
                                }
                                catch (RtspException e) {
                                    rtpInfos = RtpInfoList.EMPTY;
                                }
                                ImmutableList trackInfos = ImmutableList.copyOf(rtpInfos);
                                int state = session.state;
                                // A play response is accepted only in state 1, which the method-10
                                // response sets, or in state 2; the state then becomes 2.
                                Assertions.checkState(state == 1 || state == 2);
                                session.state = 2;
                                if (session.keepAliveTask == null) {
                                    // The first keep-alive is posted after half the server
                                    // timeout: a timeoutMs of 60000 delays it by 30000 ms.
                                    long interval = session.timeoutMs / 2L;
                                    KeepAliveTask keepAliveTask = new KeepAliveTask(session, interval);
                                    session.keepAliveTask = keepAliveTask;
                                    // The started flag keeps the same task from being posted
                                    // twice.
                                    if (!keepAliveTask.started) {
                                        keepAliveTask.started = true;
                                        keepAliveTask.handler.postDelayed(keepAliveTask, interval);
                                    }
                                }
                                // Resets seekTime to Long.MIN_VALUE + 1.
                                session.seekTime = -9223372036854775807L;
                                session.listener.onPlay(TagHolder.toMicros(range.start), trackInfos);
                                return;
                            }
                            case 10: {
                                String sessionHeader = responseHeaders.get("Session");
                                String transport = responseHeaders.get("Transport");
                                // A missing header raises RtspException, which the catch below
                                // reports through notifyError.
                                if (sessionHeader == null || transport == null) {
                                    throw RtspException.create("Missing mandatory session or transport header", null);
                                }
                                androidx.recyclerview.widget.c_2 sessionInfo = RtspUtils.parseSession(sessionHeader);
                                // A session in state -1 fails the check; otherwise it moves to
                                // state 1 and takes its id and timeout from the parsed Session
                                // header before keep-alive scheduling.
                                Assertions.checkState(session.state != -1);
                                session.state = 1;
                                session.sessionId = (String) sessionInfo.c;
                                session.timeoutMs = sessionInfo.b;
                                session.scheduleKeepAlive();
                                return;
                            }
                            default:
                                // A 200 for a method not listed above throws
                                // IllegalStateException, which neither catch below handles.
                                throw new IllegalStateException();
                        }
                    }
                    case 401: {
                        // Authentication is retried at most once. With no credentials, or after
                        // one retry, the 401 is reported as an error such as "SETUP 401", using
                        // the method's name.
                        if (session.auth == null || session.authRetried) {
                            RtspSession.notifyError(session, new ErrorResponse(RtspUtils.methodName(requestMethod) + " " + responseCode));
                            return;
                        }
                        // All WWW-Authenticate values are looked up by canonical header name; an
                        // empty list is a protocol error.
                        ImmutableList challenges = responseHeaders.map.get(Headers.canonicalName("WWW-Authenticate"));
                        if (challenges.isEmpty()) {
                            throw RtspException.create("Missing WWW-Authenticate header in a 401 response.", null);
                        }
                        // Keeps the last parsed challenge, stopping early at the first one of type 2.
                        for (int i = 0; i < challenges.size() && (session.challenge = RtspUtils.parseChallenge((String) challenges.get(i))).type != 2; i++) {}
                        // The request is resent and the session is marked as retried, so a second
                        // 401 ends in the error branch above.
                        sender.retry();
                        session.authRetried = true;
                        return;
                    }
                    case 301:
                    case 302: {
                        // A redirect drops the session back to state 0 unless it is in state -1.
                        if (session.state != -1) {
                            session.state = 0;
                        }
                        String location = responseHeaders.get("Location");
                        if (location == null) {
                            errorReporter.report("Redirection without new location.", null);
                            return;
                        }
                        // session.uri is replaced by the Location value before credentials are
                        // parsed from it; credentials found there replace session.auth, and a
                        // location without them keeps the old auth.
                        Credentials credentials = RtspUtils.parseCredentials(session.uri = Uri.parse(location));
                        if (credentials != null) {
                            session.auth = credentials;
                        }
                        Uri redirectUri = session.uri;
                        String sessionId = session.sessionId;
                        sender.getClass();
                        // Restarts with method 2 against the new URI, the same request the
                        // method-4 reply sends.
                        sender.send(sender.createRequest(2, sessionId, ListFactory.create(1, new Object[]{"Accept", "application/sdp"}, null), redirectUri));
                        return;
                    }
                    case 461: {
                        // A 461 for method 10 whose Transport header lacks "TCP" becomes a
                        // TransportError, so the caller can tell a transport refusal apart. For
                        // example, "RTP/AVP;unicast" on method 10 gives TransportError, while
                        // "RTP/AVP/TCP;interleaved=0-1" gives ErrorResponse.
                        String reason = RtspUtils.methodName(requestMethod) + " " + responseCode;
                        String headerValue = pendingRequest.headers.get("Transport");
                        // The original request must carry a Transport header; without one this
                        // throws NullPointerException, which is not caught here.
                        headerValue.getClass();
                        RtspSession.notifyError(session, requestMethod == 10 && !headerValue.contains("TCP") ? new TransportError(reason) : new ErrorResponse(reason));
                        return;
                    }
                    default: {
                        // Any other status is reported as an ErrorResponse of method name and
                        // code, such as "PLAY 404".
                        RtspSession.notifyError(session, new ErrorResponse(RtspUtils.methodName(requestMethod) + " " + responseCode));
                        return;
                    }
                }
            }
            catch (RtspException e) {
                RtspSession.notifyError(session, new ErrorResponse(e));
                return;
            }
            catch (IllegalArgumentException e) {
                RtspSession.notifyError(session, new ErrorResponse(e));
            }
            return;
        }
        // Handles a request sent by the server. The version is validated and the URI parsed only
        // so that bad input throws; the URI and body results are discarded.
        Matcher m = RtspUtils.requestPattern.matcher((CharSequence) message.get(0));
        Assertions.check(m.matches());
        String version = m.group(1);
        version.getClass();
        RtspUtils.validateVersion(version);
        String requestUriText = m.group(2);
        requestUriText.getClass();
        Uri.parse(requestUriText);
        int emptyLine = message.indexOf("");
        Assertions.check(emptyLine > 0);
        List rawHeaders = message.subList(1, emptyLine);
        RequestBuilder headersBuilder = new RequestBuilder(13);
        headersBuilder.addAll(rawHeaders);
        Headers requestHeaders = new Headers(headersBuilder);
        String delimiter = RtspUtils.delimiter;
        new Joiner(delimiter).join((Collection) message.subList(emptyLine + 1, message.size()));
        String cseqText = requestHeaders.get("CSeq");
        cseqText.getClass();
        int requestCode = Integer.parseInt(cseqText);
        // The reply uses the owning session's user agent and session id and echoes the request's
        // CSeq.
        RtspSession owner = (RtspSession) sender.data;
        RequestBuilder responseBuilder = new RequestBuilder(owner.userAgent, owner.sessionId, requestCode);
        // Requests from the server are always answered with 405.
        StreamHandler response = new StreamHandler(405, new Headers(responseBuilder), "");
        Headers headers2 = (Headers) response.headers;
        int status = response.number;
        // The reply must carry CSeq so the server can match it.
        Assertions.check(headers2.get("CSeq") != null);
        ResponseBuilder responseLines = new ResponseBuilder(4);
        String reason;
        // Maps the status to its reason phrase; a status not listed throws
        // IllegalArgumentException, but this path always uses 405.
        switch (status) {
            case 200:
                reason = "OK";
                break;
            case 301:
                reason = "Move Permanently";
                break;
            case 302:
                reason = "Move Temporarily";
                break;
            case 400:
                reason = "Bad Request";
                break;
            case 401:
                reason = "Unauthorized";
                break;
            case 404:
                reason = "Not Found";
                break;
            case 405:
                reason = "Method Not Allowed";
                break;
            case 454:
                reason = "Session Not Found";
                break;
            case 455:
                reason = "Method Not Valid In This State";
                break;
            case 456:
                reason = "Header Field Not Valid";
                break;
            case 457:
                reason = "Invalid Range";
                break;
            case 461:
                reason = "Unsupported Transport";
                break;
            case 500:
                reason = "Internal Server Error";
                break;
            case 505:
                reason = "RTSP Version Not Supported";
                break;
            default:
                throw new IllegalArgumentException();
        }
        // The reply is the status line "RTSP/1.0 405 Method Not Allowed", one "Name: value" line
        // per header value, an empty line, then the empty body.
        responseLines.add("RTSP/1.0 " + status + " " + reason);
        HeaderMap headerMap = headers2.map;
        Iterator iterator = headerMap.values.keySet().unmodifiableIterator();
        while (iterator.hasNext()) {
            String headerName = (String) iterator.next();
            ImmutableList headerValues = headerMap.get(headerName);
            for (int i = 0; i < headerValues.size(); ++i) {
                // Locale.US keeps the header formatting independent of the device locale.
                responseLines.add(String.format(Locale.US, "%s: %s", headerName, headerValues.get(i)));
            }
        }
        responseLines.add("");
        responseLines.add((String) response.data);
        RtpInfoList responseMessage = responseLines.build();
        owner.connection.sendMessage(responseMessage);
        // The sender's counter becomes the larger of its current value and the server's CSeq plus
        // one: a counter of 5 and an incoming CSeq of 7 give 8.
        int nextSequence = sender.number;
        requestCode++;
        sender.number = Math.max(nextSequence, requestCode);
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Delivers a captured image for the active session on the main thread. An aborted
            // capture closes the image, since nothing will receive it. Otherwise the capture stage
            // future must already be done, the capture is finished, and the image is handed to the
            // callback's executor as a CaptureTask of kind 0.
            case 0: {
                CaptureController controller = (CaptureController) this.target;
                ImageHandle imageReference = (ImageHandle) this.argument;
                CaptureSession currentCapture = controller.activeSession;
                PluginUtils.checkMainThread();
                if (currentCapture.aborted) {
                    imageReference.close();
                } else {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", currentCapture.captureStage.future.isDone());
                    currentCapture.finishCapture();
                    QueueItEngineSupport callback = currentCapture.callback;
                    callback.executor.execute(new CaptureTask(callback, imageReference, 0));
                }
                return;
            }
            // Same flow as case 0 for a saved-image result, but it is delivered as kind 6 of this
            // class; an aborted capture does nothing.
            case 1: {
                CaptureController controller = (CaptureController) this.target;
                com.google.firebase.firestore.y0_2 image = (com.google.firebase.firestore.y0_2) this.argument;
                CaptureSession currentCapture = controller.activeSession;
                PluginUtils.checkMainThread();
                if (!currentCapture.aborted) {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", currentCapture.captureStage.future.isDone());
                    currentCapture.finishCapture();
                    QueueItEngineSupport callback = currentCapture.callback;
                    callback.executor.execute(new TaskDispatcher(6, callback, image));
                }
                return;
            }
            // Hands a Bitmap to the callback executor as a CaptureTask of kind 1 without checking
            // or finishing the capture stage.
            case 2: {
                CaptureController controller = (CaptureController) this.target;
                Bitmap imageProxy = (Bitmap) this.argument;
                CaptureSession currentCapture = controller.activeSession;
                PluginUtils.checkMainThread();
                if (!currentCapture.aborted) {
                    QueueItEngineSupport callback = currentCapture.callback;
                    callback.executor.execute(new CaptureTask(callback, imageProxy, 1));
                }
                return;
            }
            // Failure counterpart of case 1: after the same checks, the exception goes to the
            // executor as kind 5, which reports it to the recipient.
            case 3: {
                CaptureController controller = (CaptureController) this.target;
                FileOperationException exception = (FileOperationException) this.argument;
                CaptureSession currentCapture = controller.activeSession;
                PluginUtils.checkMainThread();
                if (!currentCapture.aborted) {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", currentCapture.captureStage.future.isDone());
                    currentCapture.finishCapture();
                    PluginUtils.checkMainThread();
                    QueueItEngineSupport callback = currentCapture.callback;
                    callback.executor.execute(new TaskDispatcher(5, callback, exception));
                }
                return;
            }
            case 4: {
                ListenerSet listenerSet = (ListenerSet) this.target;
                CaptureSession listener = (CaptureSession) this.argument;
                listenerSet.listeners.remove(listener);
                return;
            }
            // Reports the failure to the recipient's bridge handler; a null recipient throws
            // IllegalStateException with the message shown.
            case 5: {
                QueueItEngineSupport callbacks = (QueueItEngineSupport) this.target;
                FileOperationException exception = (FileOperationException) this.argument;
                MessageBuilder recipient = callbacks.recipient;
                if (recipient == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                FileSaver.reportError(exception, (BridgeHandler) recipient.second);
                return;
            }
            // Reports the absolute path of the recipient's file as saved; the image is only
            // null-checked and otherwise unused.
            case 6: {
                QueueItEngineSupport callbacks = (QueueItEngineSupport) this.target;
                com.google.firebase.firestore.y0_2 image = (com.google.firebase.firestore.y0_2) this.argument;
                MessageBuilder recipient = callbacks.recipient;
                Objects.requireNonNull(recipient);
                Objects.requireNonNull(image);
                FileSaver.reportSaved(((File) recipient.first).getAbsolutePath(), (BridgeHandler) recipient.second);
                return;
            }
            // Blocks until the task from a() on the app's Firestore instance completes, then
            // reports success or passes the exception to sendError.
            case 7: {
                io.flutter.plugins.firebase.firestore.t_2 app = (io.flutter.plugins.firebase.firestore.t_2) this.target;
                io.flutter.plugins.firebase.firestore.r_2 cb = (io.flutter.plugins.firebase.firestore.r_2) this.argument;
                try {
                    Tasks.await(io.flutter.plugins.firebase.firestore.h_2.a(app).a());
                    cb.success(null);
                }
                catch (Exception ex) {
                    CommonUtils.sendError(cb, ex);
                }
                return;
            }
            // Initializes the client if needed and enqueues operation 3 while holding the holder's
            // lock, but waits for the result after releasing it, so other callers on that holder
            // are not blocked during the wait.
            case 8: {
                io.flutter.plugins.firebase.firestore.t_2 app = (io.flutter.plugins.firebase.firestore.t_2) this.target;
                io.flutter.plugins.firebase.firestore.r_2 cb = (io.flutter.plugins.firebase.firestore.r_2) this.argument;
                try {
                    ClientHolder provider = io.flutter.plugins.firebase.firestore.h_2.a(app).k;
                    Task task;
                    synchronized (provider) {
                        provider.ensureInitialized();
                        ClientContext context = (ClientContext) provider.client;
                        context.ensureActive();
                        task = context.asyncQueue.enqueue(new ClientOperation(context, 3));
                    }
                    Tasks.await(task);
                    cb.success(null);
                }
                catch (Exception ex) {
                    CommonUtils.sendError(cb, ex);
                }
                return;
            }
            // Switches the Logger2 level to DEBUG for true and WARN for false; a null Boolean
            // throws on unboxing inside the try and is reported through sendError.
            case 9: {
                Boolean enable = (Boolean) this.target;
                io.flutter.plugins.firebase.firestore.r_2 cb = (io.flutter.plugins.firebase.firestore.r_2) this.argument;
                HashMap hashMap = io.flutter.plugins.firebase.firestore.h_2.h;
                try {
                    if (enable) {
                        Logger2.level = LogLevel.DEBUG;
                    } else {
                        Logger2.level = LogLevel.WARN;
                    }
                    cb.success(null);
                }
                catch (Exception ex) {
                    CommonUtils.sendError(cb, ex);
                }
                return;
            }
            // Awaits j() on every instance in the shared map and removes each in turn, then calls
            // plugin.f() and sets the result. The entries are copied first because the loop
            // removes them. The nested lock is the same map and is reentrant. A failure stops the
            // loop, leaves the remaining entries in place and goes to setException.
            case 10: {
                io.flutter.plugins.firebase.firestore.h_2 plugin = (io.flutter.plugins.firebase.firestore.h_2) this.target;
                ResultCallback callback = (ResultCallback) this.argument;
                try {
                    HashMap instances = io.flutter.plugins.firebase.firestore.h_2.h;
                    synchronized (instances) {
                        // Iterate over a copy, since entries are removed from the map inside the loop.
                        for (Map.Entry entry : new ArrayList<Map.Entry>(instances.entrySet())) {
                            FirebaseFirestore firestore = (FirebaseFirestore) entry.getKey();
                            Tasks.await(firestore.j());
                            HashMap map = io.flutter.plugins.firebase.firestore.h_2.h;
                            synchronized (map) {
                                if (map.get(firestore) != null) {
                                    map.remove(firestore);
                                }
                            }
                        }
                    }
                    plugin.f();
                    callback.setResult(null);
                }
                catch (Exception e) {
                    callback.setException(e);
                }
                return;
            }
            // Same as case 8 but enqueues operation 2.
            case 11: {
                io.flutter.plugins.firebase.firestore.t_2 app = (io.flutter.plugins.firebase.firestore.t_2) this.target;
                io.flutter.plugins.firebase.firestore.r_2 cb = (io.flutter.plugins.firebase.firestore.r_2) this.argument;
                try {
                    ClientHolder provider = io.flutter.plugins.firebase.firestore.h_2.a(app).k;
                    Task task;
                    synchronized (provider) {
                        provider.ensureInitialized();
                        ClientContext context = (ClientContext) provider.client;
                        context.ensureActive();
                        task = context.asyncQueue.enqueue(new ClientOperation(context, 2));
                    }
                    Tasks.await(task);
                    cb.success(null);
                }
                catch (Exception ex) {
                    CommonUtils.sendError(cb, ex);
                }
                return;
            }
            // Same shape as case 7, awaiting the task from l().
            case 12: {
                io.flutter.plugins.firebase.firestore.t_2 app = (io.flutter.plugins.firebase.firestore.t_2) this.target;
                io.flutter.plugins.firebase.firestore.r_2 cb = (io.flutter.plugins.firebase.firestore.r_2) this.argument;
                try {
                    Tasks.await(io.flutter.plugins.firebase.firestore.h_2.a(app).l());
                    cb.success(null);
                }
                catch (Exception ex) {
                    CommonUtils.sendError(cb, ex);
                }
                return;
            }
            case 13: {
                this.terminateFirestore();
                return;
            }
            // Asks the Dart side for a tile by sending [mapId, tileData, tileIndex] on a channel
            // named by the fixed prefix plus the api's suffix. The reply is handled by
            // ReplyCallback kind 18, which receives the request and the channel name. The tile
            // index is widened to long so it is boxed as Long in the message.
            case 14: {
                TileRequest request = (TileRequest) this.target;
                io.flutter.plugins.googlemaps.o1_2 tileData = (io.flutter.plugins.googlemaps.o1_2) this.argument;
                Pair pair = (Pair) request.pair;
                DelegateHolder api = (DelegateHolder) pair.second;
                String mapId = (String) pair.first;
                Long tileIndex = (long) request.tileIndex;
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile" + (String) api.secondary;
                new BasicMessageChannel((BinaryMessenger2) api.primary, channelName, io.flutter.plugins.googlemaps.b0_2.d, null)
                        .send(new ArrayList<>(Arrays.asList(mapId, tileData, tileIndex)), new ReplyCallback(18, request, channelName));
                return;
            }
            // Detaches the observer from the LiveData of the host's owner.
            case 15: {
                FragmentHost contextProvider = (FragmentHost) this.target;
                Observer observer = (Observer) this.argument;
                contextProvider.getOwner().getLiveData().removeObserver(observer);
                return;
            }
            // Attaches the listener with observeForever, so it receives updates without a
            // lifecycle until something removes it.
            case 16: {
                LiveDataOwner owner = (LiveDataOwner) this.target;
                com.paypal.pyplcheckout.ui.utils.e_2 listener = (com.paypal.pyplcheckout.ui.utils.e_2) this.argument;
                owner.getLiveData().observeForever(listener);
                return;
            }
            case 17: {
                this.releaseCallback();
                return;
            }
            // Passes the holder's stored result value to the listener.
            case 18: {
                ResultHolder holder = (ResultHolder) this.target;
                ValueCallback listener = (ValueCallback) this.argument;
                listener.onValue(holder.result.value);
                return;
            }
            case 19: {
                this.handleSurfaceTermination();
                return;
            }
            // Completes the future with the current value of the LiveData in pair.first. If that
            // LiveData has no value yet, the future fails with IllegalStateException instead.
            case 20: {
                Pair pair = (Pair) this.target;
                Completer future = (Completer) this.argument;
                ValueWrapper asyncObservable = (ValueWrapper) ((androidx.lifecycle.l0_2) pair.first).getValue();
                if (asyncObservable == null) {
                    future.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    future.set(asyncObservable.value);
                }
                return;
            }
            // The listener is the entry's key; a null result throws NullPointerException from
            // getClass() before the listener is called.
            case 21: {
                Map.Entry entry = (Map.Entry) this.target;
                ValueWrapper result = (ValueWrapper) this.argument;
                ValueCallback listener = (ValueCallback) entry.getKey();
                result.getClass();
                listener.onValue(result.value);
                return;
            }
            // Like case 20 but pushes the value to a listener, and does nothing when no value is
            // set yet.
            case 22: {
                Pair pair = (Pair) this.target;
                ValueCallback listener = (ValueCallback) this.argument;
                ValueWrapper observableValue = (ValueWrapper) ((androidx.lifecycle.l0_2) pair.first).getValue();
                if (observableValue != null) {
                    listener.onValue(observableValue.value);
                }
                return;
            }
            // Builds a payload from the record, initializes the manager and validates the full
            // map, then removes triggerEvent from a copy before setting that single experiment as
            // the active list. Only ExperimentException is caught and logged; other exceptions
            // propagate.
            case 23: {
                ExperimentHandler handler = (ExperimentHandler) this.target;
                ExperimentRecord experiment = (ExperimentRecord) this.argument;
                handler.getClass();
                try {
                    Diagnostics.log("Updating active experiment: " + experiment.toString());
                    ExperimentManager providerManager = handler.manager;
                    ExperimentPayload payloadFromEvent = new ExperimentPayload(experiment.getName(), experiment.getVariant(), experiment.getExperimentId(), new Date(experiment.getStartTimeMillis()), experiment.getTriggerEvent(), experiment.getTriggerTimeout());
                    providerManager.initialize();
                    ExperimentPayload.validate(payloadFromEvent.toMap());
                    ArrayList curExpList = new ArrayList<>();
                    HashMap curExpMap = payloadFromEvent.toMap();
                    curExpMap.remove("triggerEvent");
                    curExpList.add(ExperimentPayload.fromMap(curExpMap));
                    providerManager.setActive(curExpList);
                }
                catch (ExperimentException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            }
            // Clears focus from the text field and hides the soft keyboard for its window when an
            // input manager is given, while updating the counters F and G on ChallengeNativeView.
            case 24: {
                View view = (EditText) this.target;
                InputMethodManager inputManager = (InputMethodManager) this.argument;
                // Obfuscated counters shared with ChallengeNativeView.
                int stateA = ChallengeNativeView.G;
                int common = stateA & 0x75;
                // The expression equals stateA + 0x75, so for G = 11 next is 128: F becomes 0 and
                // the even value continues, while an odd value such as 127 from G = 10 clears
                // focus and throws NullPointerException via throw null.
                int next = ((stateA ^ 0x75 | common) << 1) - ((stateA | 0x75) & ~common);
                ChallengeNativeView.F = next % 128;
                if (next % 2 != 0) {
                    view.clearFocus();
                    throw null;
                }
                view.clearFocus();
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    int current = ChallengeNativeView.G;
                    ChallengeNativeView.F = ArithmeticHelper.mixModulo((current | 0x74) << 1, current ^ 0x74, 1, 128);
                }
                int stateB = ChallengeNativeView.F;
                int low = stateB & 0x33;
                int high = -(-(stateB ^ 0x33 | low));
                // The expression equals stateB + 0x33, so F = 0 gives 51, G becomes 51 and the odd
                // value returns normally; an even sum throws NullPointerException.
                int result = ((low | high) << 1) - (high ^ low);
                ChallengeNativeView.G = result % 128;
                if (result % 2 == 0) {
                    throw null;
                }
                return;
            }
            case 25: {
                ExternalEmbedder.a((InputStream) this.target, (OutputStream) this.argument);
                return;
            }
            // Adds liveData as a source of the mediator, wrapped in a new adapter each time.
            // putIfAbsent keeps the first source, and adapters are compared by identity, so adding
            // the same LiveData a second time always throws IllegalArgumentException. A new source
            // is only observed right away if the mediator already has active observers.
            case 26: {
                MediatorHolder mediator = (MediatorHolder) this.target;
                LiveData liveData = (LiveData) this.argument;
                ThrowingFunction onChanged = new ThrowingFunction(mediator, 1);
                com.paypal.android.platform.authsdk.captcha.analytics.a_2 observerAdapter = new com.paypal.android.platform.authsdk.captcha.analytics.a_2(onChanged, 20);
                if (liveData == null) {
                    throw new NullPointerException("source cannot be null");
                }
                androidx.lifecycle.k0 source = new androidx.lifecycle.k0(liveData, observerAdapter);
                androidx.lifecycle.k0 existing = (androidx.lifecycle.k0) mediator.sources.putIfAbsent(liveData, source);
                if (existing != null && existing.b != observerAdapter) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                if (existing == null && mediator.hasActiveObservers()) {
                    liveData.observeForever(source);
                }
                return;
            }
            // The latch is counted down in finally, so a thread waiting on it is released even
            // when the task throws.
            case 27: {
                TaskRunnable task = (TaskRunnable) this.target;
                CountDownLatch latch2 = (CountDownLatch) this.argument;
                try {
                    task.run();
                }
                finally {
                    latch2.countDown();
                }
                return;
            }
            case 28: {
                this.handleRtspResponse();
                return;
            }
            // Handles kind 29 and any unlisted kind: writes the bytes to the writer's output
            // stream. A null writer throws NullPointerException from getClass() before the try.
            default: {
                SocketWriter writer = (SocketWriter) this.target;
                byte[] data = (byte[]) this.argument;
                writer.getClass();
                try {
                    ((OutputStream) writer.output).write(data);
                }
                catch (Exception e) {
                    // Failed writes are ignored.
                }
            }
        }
    }
}
