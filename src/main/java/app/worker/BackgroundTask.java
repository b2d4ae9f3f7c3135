/*
 * Runs one of many small deferred actions on the object held in target, choosing the action by the
 * integer kind fixed at construction; each branch casts target to the type it needs, so a
 * mismatched pair fails with ClassCastException only when run. Kind 10 performs a whole HTTPS POST
 * exchange in sendHttpRequest, which reports responses and failures back to the request object and
 * uses closeAfterFailure to release the connection, reader and streams when an unexpected error
 * escapes. The static counters are shared by every instance without synchronization and are
 * updated as side steps of the HTTP path and kind 23. Other kinds settle drawers, rebuild menus,
 * drive auto-scroll, rerun data bindings, show in-app message windows, fail timed-out RPCs,
 * register binder listeners, stop media, and step channel and transport lifecycles.
 */
package app.worker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.h0_2;
import androidx.appcompat.app.q0_2;
import androidx.appcompat.widget.o1_2;
import androidx.core.widget.f_2;
import androidx.databinding.z_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.f0_2;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.n_2;
import com.solretix.crypto.aj_2;
import com.solretix.crypto.at;
import com.solretix.crypto.dr_2;
import com.solretix.crypto.hp_2;
import com.solretix.crypto.w0_2;
import com.solretix.crypto.ys;
import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import apiclient.ApiConnection;
import apiclient.ConnectionTask;
import apiclient.MessageBuilder;

import app.session.SessionHolder;

import app.tasks2.CallTask;
import app.tasks2.ChannelImpl;
import app.tasks2.ChannelTask;
import app.tasks2.ClientTransport;
import app.tasks2.StatusTask;
import app.tasks2.Subchannel;
import app.tasks2.SubchannelRef;
import app.tasks2.SubchannelTask;
import app.tasks2.Transport;
import app.tasks2.TransportRef;

import binder.BaseProxy;

import challenge.ChallengeTask;

import clients.ApiClient;

import delegates.RemoteDelegate;

import fiam.FiamAnimator;
import fiam.FiamAnimatorListener;
import fiam.FiamLog;
import fiam.FiamWindowManager;
import fiam.LayoutConfig;
import fiam.Position;
import fiam.ViewTouchListener;
import fiam.WindowTouchListener;

import fiamdisplay.FiamDisplay;
import fiamdisplay.ShowRequest;

import fiamviews.BindingWrapper;
import fiamviews.TouchableBindingWrapper;

import handles.ChannelHandle;

import holders.Holder;

import io.branch.referral.g0_2;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.ref.ReferenceQueue;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.WeakHashMap;

import javax.net.ssl.HttpsURLConnection;

import listeners.Listener30;
import listeners.Listener31;
import listeners.Listener32;
import listeners.Listener84;
import listeners.ListenerStub;

import media.EncoderTask;
import media.MediaTask;

import menus.SuspendableMenu;

import parcels.ParcelWriter;

import engine.ResourceReference;

import registrars.ListenerRegistrar;

import rpc.ResultCallback;

import status.CallStatus;

import unnamed.CounterMath;

import viewsupport.ViewHelper;

/**
 * Any kind other than 0 to 28, including a negative one, lands in the default branch, which
 * expects a SubchannelTask as target.
 */
public final class BackgroundTask implements Runnable {  // runs the action selected by kind

    // Rolling counters; their parity decides some of the branches below.
    public static int lastState;
    /**
     * Starts at 1 from the static block; sendHttpRequest and closeAfterFailure overwrite it with
     * sums reduced mod 128, usually taken from lastState.
     */
    public static int stateSeed;
    /**
     * Written only by kind 23, as tickSeed plus a constant reduced mod 128.
     */
    public static int tickValue;
    /**
     * Starts at 1 and is read and rewritten only by kind 23, together with tickValue.
     */
    public static int tickSeed;
    /**
     * Fixed for the life of the task, so a posted instance always repeats the same action, as kind
     * 4 does when it reposts itself.
     */
    public final int kind;
    /**
     * Of all branches only kind 9 reads nothing from target, so the one-argument constructor,
     * which leaves it null, suits that kind alone.
     */
    public Object target;

    static {
        // Both seeds begin at 1, so the first counter sums start from a known odd value.
        tickSeed = 1;                  // static initializers
        stateSeed = 1;
    }

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sends a POST built from the ys request, then either hands the response body to request.g
     * (status 200) or the status code to request.c (anything else); known exception types go to
     * request.l with a matching category. Every path then disconnects and closes the reader,
     * writer and byte stream in that order, reporting each close failure as IO_EXCEPTION without
     * stopping the later closes.
     */
    private void sendHttpRequest() {
        ys request = (ys) this.target;
        BufferedReader bufferedReader = null;
        try {
            // The connection opened for the URL string from ys.f is stored with ys.s and read back
            // through ys.b by every later step, including the cleanup code.
            ys.s(request, (HttpsURLConnection) new URL(ys.f(request)).openConnection());
            ys.b(request).setRequestMethod("POST");
            // Android's connection takes a POST body as it is; the JVM's one asks for doOutput.
            ys.b(request).setDoOutput(true);
            ys.b(request).setRequestProperty("Content-Type", (String) ys.a(request).get("Content-Type"));
            ys.b(request).setRequestProperty("Accept", (String) ys.a(request).get("Accept"));
            // Read and connect timeouts share one value, so a slow server may take that long to
            // connect and again that long between reads.
            ys.b(request).setReadTimeout(ys.o(request));
            ys.b(request).setConnectTimeout(ys.o(request));
            // The charset header is sent only when the header map holds that key; Content-Type and
            // Accept are always set from the map.
            if (ys.a(request).containsKey("charset")) {
                int seed = stateSeed;
                // Adding (seed & 0x35) to (seed | 0x35) equals seed + 0x35, so from the initial
                // stateSeed of 1 this gives 54 and lastState becomes 54.
                int common = seed & 0x35;
                int sum = common + (seed ^ 0x35 | common);
                lastState = sum % 128;
                ys.b(request).setRequestProperty("charset", (String) ys.a(request).get("charset"));
                if (sum % 2 != 0) {
                    throw null;
                }
                int seed2 = stateSeed;
                lastState = (-2 - ~((seed2 & 0x28) + (seed2 | 0x28))) % 128;
            }
            // A JOSE request writes the raw bytes from ys.m through a DataOutputStream; any other
            // type writes the string from ys.e through an OutputStreamWriter in the platform
            // default charset. Each stream is stored on the request so the cleanup code can close
            // it.
            if (ys.i(request) != dr_2.JOSE) {
                ys.k(request, new OutputStreamWriter(ys.b(request).getOutputStream()));
                ys.v(request).write(ys.e(request));
                ys.v(request).flush();
            } else {
                ys.q(request, new DataOutputStream(ys.b(request).getOutputStream()));
                OutputStream stream = ys.u(request);
                stream.write(ys.m(request));
                ys.u(request).flush();
                int state = lastState;
                int common = state & 0x33;
                int either = state ^ 0x33 | common;
                stateSeed = ((common ^ either) + ((either & common) << 1)) % 128;
            }
            // Reading the header fields makes the connection finish sending the body and receive
            // the response, so the write above must be flushed before this call.
            ys.r(request, ys.b(request).getHeaderFields());
            // A correlation header is logged through ys.t() only when the header map is non-null,
            // non-empty, contains the key and maps it to a non-null value.
            if (ys.n(request) != null) {
                int state = lastState;
                int either = state | 0x3b;
                int doubled = either << 1;
                int negated = -(~(state & 0x3b) & either);
                int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                stateSeed = sum % 128;
                if (sum % 2 == 0) {
                    ys.n(request).isEmpty();
                    throw null;
                }
                if (!ys.n(request).isEmpty()) {
                    int next = lastState + 13;
                    stateSeed = next % 128;
                    if (next % 2 == 0) {
                        ys.n(request).containsKey("v-c-correlation-id");
                        throw null;
                    }
                    if (ys.n(request).containsKey("v-c-correlation-id")) {
                        int state2 = lastState;
                        stateSeed = (((state2 | 0x6f) << 1) - (state2 ^ 0x6f)) % 128;
                        if (ys.n(request).get("v-c-correlation-id") != null) {
                            stateSeed = (lastState + 69) % 128;
                            ys.t().log("v-c-correlation-id", String.valueOf(ys.n(request).get("v-c-correlation-id")), null);
                            int seed = stateSeed;
                            int common = seed & 0x61;
                            int high = (seed ^ 0x61 | common) << 1;
                            int low = -((seed | 0x61) & ~common);
                            lastState = ((high ^ low) + ((low & high) << 1)) % 128;
                        }
                    }
                }
            }
            // Only status 200 reads a body; every other code, including other 2xx codes, is passed
            // to request.c, which also avoids getInputStream throwing for error statuses.
            if (ys.b(request).getResponseCode() != 200) {
                request.c(ys.b(request).getResponseCode());
            } else {
                // InputStreamReader uses the platform default charset, and readLine drops line
                // terminators, so the body "a\r\nb" is rebuilt as "a\nb\n".
                bufferedReader = new BufferedReader(new InputStreamReader(ys.b(request).getInputStream()));
                StringBuilder sb2 = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        // request.g runs once, at end of stream and before the reader is closed in
                        // the cleanup code below.
                        request.g(sb2.toString());
                        int seed = stateSeed;
                        int common = seed & 0x17;
                        int either = -(-(seed ^ 0x17 | common));
                        lastState = ((common ^ either) + ((either & common) << 1)) % 128;
                        break;
                    }
                    int state = lastState;
                    int sum = (state & 0x11) + (state | 0x11);
                    stateSeed = sum % 128;
                    if (sum % 2 == 0) {
                        sb2.append(readLine).append("\n");
                        throw null;
                    }
                    sb2.append(readLine);
                    sb2.append("\n");
                    int state2 = lastState;
                    int doubled = (state2 ^ 0x5b | state2 & 0x5b) << 1;
                    int negated = -(~state2 & 0x5b | state2 & ~0x5b);
                    stateSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                }
            }
        } catch (ProtocolException e) {
            // ProtocolException, MalformedURLException and SocketTimeoutException all extend
            // IOException, so their handlers must come before the IOException one or Java rejects
            // them as unreachable; each reports under its own category.
            try {
                request.l(e, at.PROTOCOL_EXCEPTION);
            } catch (Throwable th) {
                // If request.l itself throws, resources are still released before the error
                // propagates, so a failing report cannot leak the connection.
                closeAfterFailure(request, bufferedReader);
                throw th;
            }
            // Cleanup runs in the same order as the normal path: disconnect, reader, writer, byte
            // stream; each close has its own catch so one failure does not skip the rest.
            if (ys.b(request) != null) {
                ys.b(request).disconnect();
            }
            if (bufferedReader != null) {
                int seed = stateSeed;
                int common = seed & 0x69;
                int either = -(-(seed | 0x69));
                int sum = (common ^ either) + ((either & common) << 1);
                lastState = sum % 128;
                try {
                    bufferedReader.close();
                    if (sum % 2 != 0) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.v(request) != null) {
                int state = lastState;
                int doubled = (state ^ 0x1b | state & 0x1b) << 1;
                int negated = -(~state & 0x1b | state & ~0x1b);
                stateSeed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                try {
                    ys.v(request).close();
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.u(request) != null) {
                int sum = stateSeed + 91;
                lastState = sum % 128;
                try {
                    ys.u(request).close();
                    if (sum % 2 != 0) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
                return;
            }
            // Reached when no byte stream was opened, for example when a non-JOSE body was written
            // or the failure came before any write.
            lastState = (-2 - ~(stateSeed + 34)) % 128;
            return;
        } catch (MalformedURLException e) {
            try {
                // A malformed URL fails before any connection exists, so the null checks below
                // skip the disconnect and usually all closes.
                request.l(e, at.MALFORMED_URL_EXCEPTION);
            } catch (Throwable th) {
                closeAfterFailure(request, bufferedReader);
                throw th;
            }
            if (ys.b(request) != null) {
                ys.b(request).disconnect();
            }
            if (bufferedReader != null) {
                int seed = stateSeed;
                lastState = (((seed | 0x3d) << 1) - (seed ^ 0x3d)) % 128;
                try {
                    bufferedReader.close();
                    int seed2 = stateSeed;
                    int common = seed2 & 0x15;
                    lastState = CounterMath.differenceMod(common, ~-(-(seed2 ^ 0x15 | common)), 1, 128);
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.v(request) != null) {
                int seed = stateSeed;
                int common = seed & 7;
                int sum = common + (seed ^ 7 | common);
                lastState = sum % 128;
                try {
                    ys.v(request).close();
                    if (sum % 2 != 0) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.u(request) != null) {
                int seed = stateSeed;
                int diff = seed ^ 0x27;
                int carry = (seed & 0x27) << 1;
                int sum = (diff ^ carry) + ((carry & diff) << 1);
                lastState = sum % 128;
                try {
                    ys.u(request).close();
                    if (sum % 2 != 0) {
                        int fault = 94 / 0;
                    }
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
                return;
            }
            lastState = (-2 - ~(stateSeed + 34)) % 128;
            return;
        } catch (SocketTimeoutException e) {
            try {
                // A timeout can hit during connect, write or read, so any subset of the reader and
                // streams may be open here.
                request.l(e, at.SOCKET_TIMEOUT_EXCEPTION);
            } catch (Throwable th) {
                closeAfterFailure(request, bufferedReader);
                throw th;
            }
            if (ys.b(request) != null) {
                ys.b(request).disconnect();
                stateSeed = (lastState + 15) % 128;
            }
            if (bufferedReader != null) {
                int state = lastState;
                stateSeed = CounterMath.sumMod(state & 0x4a, state | 0x4a, 1, 128);
                try {
                    bufferedReader.close();
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.v(request) != null) {
                int sum = lastState + 111;
                stateSeed = sum % 128;
                try {
                    ys.v(request).close();
                    if (sum % 2 == 0) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.u(request) != null) {
                lastState = (stateSeed + 27) % 128;
                try {
                    ys.u(request).close();
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                    return;
                }
                int seed = stateSeed;
                int common = seed & 0xd;
                int either = -(-(seed ^ 0xd | common));
                int sum = ((common | either) << 1) - (either ^ common);
                lastState = sum % 128;
                if (sum % 2 != 0) {
                    throw null;
                }
                return;
            }
            lastState = (-2 - ~(stateSeed + 34)) % 128;
            return;
        } catch (IOException e) {
            try {
                // Catches every other IOException from opening, writing, reading headers or
                // reading the body, after the more specific subclasses above.
                request.l(e, at.IO_EXCEPTION);
            } catch (Throwable th) {
                closeAfterFailure(request, bufferedReader);
                throw th;
            }
            if (ys.b(request) != null) {
                ys.b(request).disconnect();
                int state = lastState;
                int diff = state ^ 0x29;
                int carry = (state & 0x29) << 1;
                stateSeed = (((diff | carry) << 1) - (carry ^ diff)) % 128;
            }
            if (bufferedReader != null) {
                int seed = stateSeed;
                int common = seed & 0x65;
                lastState = (common + (seed ^ 0x65 | common)) % 128;
                try {
                    bufferedReader.close();
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.v(request) != null) {
                int state = lastState;
                int common = state & 0x6b;
                int sum = ((state | 0x6b) & ~common) + (common << 1);
                stateSeed = sum % 128;
                try {
                    ys.v(request).close();
                    if (sum % 2 == 0) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
            }
            if (ys.u(request) != null) {
                int state = lastState;
                int sum = (state & ~0x6f | ~state & 0x6f) - ~((state & 0x6f) << 1) - 1;
                stateSeed = sum % 128;
                try {
                    ys.u(request).close();
                    if (sum % 2 == 0) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.l(closeError, at.IO_EXCEPTION);
                }
                return;
            }
            lastState = (-2 - ~(stateSeed + 34)) % 128;
            return;
        } catch (Throwable th) {
            // Any other throwable, including runtime errors from the request's callbacks, releases
            // resources and is rethrown unchanged.
            closeAfterFailure(request, bufferedReader);
            throw th;
        }
        // Reached only after the try block completes, for both the 200 and the non-200 path; the
        // connection is released even though the body was fully read.
        if (ys.b(request) != null) {
            int state = lastState;
            int sum = (state ^ 0x59) + ((state & 0x59) << 1);
            stateSeed = sum % 128;
            if (sum % 2 == 0) {
                ys.b(request).disconnect();
                throw null;
            }
            ys.b(request).disconnect();
            stateSeed = (lastState + 85) % 128;
        }
        // The reader is non-null only on the 200 path, since it is created just before reading the
        // body.
        if (bufferedReader != null) {
            int seed = stateSeed;
            lastState = ((seed & 0x43) + (seed | 0x43)) % 128;
            try {
                bufferedReader.close();
                int seed2 = stateSeed;
                lastState = ((seed2 ^ 0x7e) + ((seed2 & 0x7e) << 1) - 1) % 128;
            } catch (IOException e) {
                request.l(e, at.IO_EXCEPTION);
            }
        }
        if (ys.v(request) != null) {
            int state = lastState;
            int diff = state ^ 0x47;
            int carry = (state & 0x47) << 1;
            stateSeed = ((diff & carry) + (carry | diff)) % 128;
            try {
                ys.v(request).close();
                int seed = stateSeed;
                int common = seed & 0x55;
                lastState = CounterMath.differenceMod(common, ~(seed ^ 0x55 | common), 1, 128);
            } catch (IOException e) {
                request.l(e, at.IO_EXCEPTION);
            }
        }
        if (ys.u(request) != null) {
            int seed = stateSeed;
            lastState = ((seed & 0x36) + (seed | 0x36) - 1) % 128;
            try {
                ys.u(request).close();
            } catch (IOException e) {
                request.l(e, at.IO_EXCEPTION);
            }
            return;
        }
        lastState = (-2 - ~(stateSeed + 34)) % 128;
    }

    // Releases the connection, reader and streams after an unexpected failure; the caller rethrows.
    private static void closeAfterFailure(ys request, Reader reader) {
        // Mirrors the normal cleanup order but never reports the original failure; the caller
        // rethrows it after this returns.
        if (ys.b(request) != null) {
            ys.b(request).disconnect();
            int state = lastState;
            stateSeed = (((state ^ 0x23 | state & 0x23) << 1) - (~state & 0x23 | state & ~0x23)) % 128;
        }
        // The reader is null when the failure came before the body was read; a failing close is
        // reported through request.l and the remaining streams are still closed.
        if (reader != null) {
            int state = lastState;
            int common = state & 0x43;
            int either = -(-(state ^ 0x43 | common));
            stateSeed = ((common ^ either) + ((either & common) << 1)) % 128;
            try {
                reader.close();
            } catch (IOException e) {
                request.l(e, at.IO_EXCEPTION);
            }
        }
        if (ys.v(request) != null) {
            int seed = stateSeed;
            int diff = seed ^ 0x53;
            int carry = -(-((seed & 0x53) << 1));
            int sum = ((diff | carry) << 1) - (carry ^ diff);
            lastState = sum % 128;
            try {
                ys.v(request).close();
                if (sum % 2 != 0) {
                    throw null;
                }
            } catch (IOException e) {
                request.l(e, at.IO_EXCEPTION);
            }
        }
        if (ys.u(request) != null) {
            int seed = stateSeed;
            int sum = (seed & 0xc) + (seed | 0xc) - 1;
            lastState = sum % 128;
            try {
                ys.u(request).close();
                if (sum % 2 != 0) {
                    throw null;
                }
            } catch (IOException e) {
                request.l(e, at.IO_EXCEPTION);
            }
        }
    }

    /**
     * Dispatches on kind; every branch ends with return after its action except kinds 12 and 13,
     * which always throw, and kind 18, which never returns normally.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Moves the drawer on the callback's edge so that only edge pixels of it show;
                // with a 300 px left drawer and edge 20 the target left is -280, and with a right
                // drawer in a 1080 px layout it is 1060.
                androidx.drawerlayout.widget.b_2 dragCallback = (androidx.drawerlayout.widget.b_2) this.target;
                DrawerLayout drawerLayout = dragCallback.d;
                int edge = dragCallback.b.o;
                int gravity = dragCallback.a;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT; any other value is handled as
                // the right edge.
                boolean leftEdge = gravity == 3;
                View drawerView;
                int targetLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.d(3);
                    targetLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edge;
                } else {
                    drawerView = drawerLayout.d(5);
                    targetLeft = drawerLayout.getWidth() - edge;
                }
                // The drawer moves only when it shows less than the target amount and
                // drawerLayout.f returns 0 for it; an already more open drawer is left alone.
                if (drawerView != null
                        && (leftEdge && drawerView.getLeft() < targetLeft || !leftEdge && drawerView.getLeft() > targetLeft)
                        && drawerLayout.f(drawerView) == 0) {
                    DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                    dragCallback.b.u(drawerView, targetLeft, drawerView.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite edge is passed to drawerLayout.b so both sides
                    // are not acted on at once.
                    int otherGravity = 3;
                    if (gravity == 3) {
                        otherGravity = 5;
                    }
                    View otherDrawer = drawerLayout.d(otherGravity);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer);
                    }
                    // drawerLayout.r guards this block so children get the ACTION_CANCEL event
                    // (action 3) only once, which makes them drop any touch sequence in progress;
                    // the event is recycled after all children see it.
                    if (!drawerLayout.r) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.r = true;
                    }
                }
                return;
            }
            case 1:
                ((ViewPager) this.target).setScrollState(0);
                return;
            case 2: {
                h0_2 delegate = (h0_2) this.target;
                // Each bit of i2 marks a pending feature; 4096 equals 1 << 108 in Java int
                // arithmetic, because shifts use only the low five bits of the count, matching the
                // feature id passed to S.
                if ((delegate.i2 & 1) != 0) {
                    delegate.S(0);
                }
                int features = delegate.i2;
                if ((features & 4096) != 0) {
                    delegate.S(108);
                }
                // Clearing both fields after handling lets a later request set the bits and
                // schedule this work again.
                delegate.h2 = false;
                delegate.i2 = 0;
                return;
            }
            case 3: {
                q0_2 actionBar = (q0_2) this.target;
                Window.Callback windowCallback = actionBar.b;
                Menu menu = actionBar.v();
                SuspendableMenu suspendableMenu;
                // Updates are suspended only when the menu supports it, and the finally block
                // resumes them even if a window callback throws.
                if (menu instanceof SuspendableMenu) {
                    suspendableMenu = (SuspendableMenu) menu;
                } else {
                    suspendableMenu = null;
                }
                if (suspendableMenu != null) {
                    suspendableMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If creating or preparing the panel menu returns false, the menu is cleared
                    // again so no partly built menu stays visible.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (suspendableMenu != null) {
                        suspendableMenu.resumeUpdates();
                    }
                }
                return;
            }
            case 4: {
                f_2 scrollHelper = (f_2) this.target;
                o1_2 targetView = scrollHelper.c;
                androidx.core.widget.a_2 scroller = scrollHelper.a;
                // Runs once per animation frame while o is set; returning without reposting ends
                // the auto-scroll loop.
                if (!scrollHelper.o) {
                    return;
                }
                // On the first frame after m is set, the scroller timing restarts at the current
                // time with g cleared, so the delta below starts from this frame.
                if (scrollHelper.m) {
                    scrollHelper.m = false;
                    long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                    scroller.g = -1L;
                    scroller.f = startTime;
                    scroller.h = 0.5f;
                }
                // Stops when g is set and the current time is past g plus i, or when e() reports
                // no further scrolling is possible.
                if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !scrollHelper.e()) {
                    scrollHelper.o = false;
                    return;
                }
                // The target view gets one ACTION_CANCEL event when n is set, so its own touch
                // handling does not compete with the automatic scroll.
                if (scrollHelper.n) {
                    scrollHelper.n = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (scroller.f == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.a(currentAnimationTimeMillis);
                long elapsed = currentAnimationTimeMillis - scroller.f;
                scroller.f = currentAnimationTimeMillis;
                // The factor 4v - 4v² peaks at 1 for v = 0.5; with 16 ms elapsed and scroller.d of
                // 2.0 the list scrolls 32 px this frame.
                int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                scrollHelper.q.scrollListBy(delta);
                WeakHashMap viewMap = ViewHelper.viewMap;
                // Reposting this same task on the next animation frame keeps the loop running
                // until one of the stop checks above returns.
                targetView.postOnAnimation(this);
                return;
            }
            case 5:
                // The pending flag is cleared under this task's lock before binding, so a change
                // made during executePendingBindings can request a new rebind.
                synchronized (this) {
                    ((z_2) this.target).mPendingRebind = false;
                }
                z_2._access$300();
                // A detached root skips binding; removing the listener before adding it keeps
                // exactly one registration of the shared listener.
                if (!((z_2) this.target).mRoot.isAttachedToWindow()) {
                    ((z_2) this.target).mRoot.removeOnAttachStateChangeListener(z_2.ROOT_REATTACHED_LISTENER);
                    ((z_2) this.target).mRoot.addOnAttachStateChangeListener(z_2.ROOT_REATTACHED_LISTENER);
                    return;
                }
                ((z_2) this.target).executePendingBindings();
                return;
            case 6: {
                ShowRequest showRequest = (ShowRequest) this.target;
                FiamDisplay display = showRequest.display;
                FiamWindowManager fiamWindowManager = display.windowManager;
                BindingWrapper binding = showRequest.binding;
                Activity activity = showRequest.activity;
                BindingWrapper currentBinding = fiamWindowManager.currentBinding;
                // Only one message window is shown at a time, and no window is added for a
                // finishing or destroyed activity.
                if (currentBinding != null && currentBinding.getRootView().isShown()) {
                    FiamLog.logMessage("Fiam already active. Cannot show new Fiam.");
                } else if (activity.isFinishing() || activity.isDestroyed()) {
                    FiamLog.logMessage("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                } else {
                    LayoutConfig config = binding.getConfig();
                    // Type 1003 is a dialog window attached to the activity's window, and format
                    // -3 is PixelFormat.TRANSLUCENT, so transparent parts of the layout stay
                    // see-through.
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(config.width.intValue(), config.height.intValue(), 1003, config.flags.intValue(), -3);
                    Rect insets = FiamWindowManager.insetsOf(activity);
                    // When gravity includes TOP (48), the window is moved down by the activity's
                    // top inset.
                    if ((config.gravity.intValue() & 48) == 48) {
                        layoutParams2.y = insets.top;
                    }
                    layoutParams2.dimAmount = 0.3f;
                    layoutParams2.gravity = config.gravity.intValue();
                    layoutParams2.windowAnimations = 0;
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    windowManager.addView(binding.getRootView(), layoutParams2);
                    Rect insets2 = FiamWindowManager.insetsOf(activity);
                    FiamLog.logValues("Inset (top, bottom)", insets2.top, insets2.bottom);
                    FiamLog.logValues("Inset (left, right)", insets2.left, insets2.right);
                    if (binding instanceof TouchableBindingWrapper) {
                        hp_2 callback = new hp_2(binding, 22);
                        // A width of -1 (MATCH_PARENT) gets a listener on the dialog view alone;
                        // any other width also receives the layout params, window manager and
                        // binding.
                        ViewTouchListener touchListener = config.width.intValue() == -1
                                ? new ViewTouchListener(binding.getDialogView(), callback)
                                : new WindowTouchListener(binding.getDialogView(), callback, layoutParams2, windowManager, binding);
                        binding.getDialogView().setOnTouchListener(touchListener);
                    }
                    // Recorded after the window is added so the next show request sees this
                    // message as active.
                    fiamWindowManager.currentBinding = binding;
                }
                if (binding.getConfig().animate) {
                    FiamAnimator animator = display.animator;
                    Application application = display.application;
                    View rootView = binding.getRootView();
                    Position position = Position.TOP;
                    // getClass() throws NullPointerException when the animator is null, stopping
                    // before any view changes.
                    animator.getClass();
                    // The root view starts invisible and is moved to the point computed for
                    // Position.TOP over 1 ms, with FiamAnimatorListener attached for the rest of
                    // the animation.
                    rootView.setAlpha(0.0f);
                    Point point = Position.getPoint(position, rootView);
                    rootView.animate().translationX(point.x).translationY(point.y).setDuration(1L).setListener(new FiamAnimatorListener(0, rootView, application));
                }
                return;
            }
            case 7: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // j gets a new Timer only while i is still null; later runs leave both fields
                // unchanged.
                if (appStartTrace.i == null) {
                    appStartTrace.j = new Timer();
                    return;
                }
                return;
            }
            case 8: {
                n_2 glideItem = (n_2) this.target;
                glideItem.c.a(glideItem);
                return;
            }
            case 9: {
                // 300000 ms is five minutes, passed twice to the w0_2 constructor together with
                // this task.
                long timeoutMillis = 300000;
                w0_2 timer = new w0_2(this, timeoutMillis, timeoutMillis, 1);
                int sum = aj_2.p + 41;
                int counter = sum % 128;
                aj_2.q = counter;
                int parity = sum % 2;
                aj_2.j = timer;
                if (parity == 0) {
                    int fault = 43 / 0;
                }
                int doubled = (counter ^ 1 | counter & 1) << 1;
                int negated = -(counter & ~1 | ~counter & 1);
                aj_2.p = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
                aj_2.l().start();
                return;
            }
            case 10:
                sendHttpRequest();
                return;
            case 11: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 12:
                // Rethrows on whichever thread runs this task, with the builder's text as the
                // message.
                throw new NullPointerException(((StringBuilder) this.target).toString());
            case 13:
                // Wraps the stored exception so it propagates as unchecked on the thread running
                // this task.
                throw new RuntimeException((Exception) this.target);
            case 14: {
                IOException iOException = new IOException("TIMEOUT");
                ResultCallback resultCallback = (ResultCallback) this.target;
                // fail returns a boolean; the warning is logged only when it is true.
                if (resultCallback.fail(iOException)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 15: {
                ListenerRegistrar registrar = (ListenerRegistrar) this.target;
                MessageBuilder messageBuilder = registrar.builder;
                // A null builder skips all registration silently.
                if (messageBuilder != null) {
                    // The same registrar is wrapped five times, cast to a different listener
                    // interface each time, and sent with codes 32, 84, 30, 31 and 33 in that
                    // order; it must implement every interface, and a RemoteException stops the
                    // remaining registrations and is rethrown as f0_2.
                    BaseProxy proxy = (RemoteDelegate) messageBuilder.proxy;
                    try {
                        ListenerStub stub = new ListenerStub((Listener32) registrar);
                        Parcel parcel = proxy.obtainParcel();
                        ParcelWriter.writeBinder(parcel, stub);
                        proxy.send(parcel, 32);
                    } catch (RemoteException e2) {
                        throw new f0_2(e2);
                    }
                    try {
                        ListenerStub stub2 = new ListenerStub((Listener84) registrar);
                        Parcel parcel2 = proxy.obtainParcel();
                        ParcelWriter.writeBinder(parcel2, stub2);
                        proxy.send(parcel2, 84);
                    } catch (RemoteException e3) {
                        throw new f0_2(e3);
                    }
                    try {
                        ListenerStub stub3 = new ListenerStub((Listener30) registrar);
                        Parcel parcel3 = proxy.obtainParcel();
                        ParcelWriter.writeBinder(parcel3, stub3);
                        proxy.send(parcel3, 30);
                    } catch (RemoteException e4) {
                        throw new f0_2(e4);
                    }
                    try {
                        ListenerStub stub4 = new ListenerStub((Listener31) registrar);
                        Parcel parcel4 = proxy.obtainParcel();
                        ParcelWriter.writeBinder(parcel4, stub4);
                        proxy.send(parcel4, 31);
                    } catch (RemoteException e5) {
                        throw new f0_2(e5);
                    }
                    try {
                        ListenerStub stub5 = new ListenerStub(registrar);
                        Parcel parcel5 = proxy.obtainParcel();
                        ParcelWriter.writeBinder(parcel5, stub5);
                        proxy.send(parcel5, 33);
                        return;
                    } catch (RemoteException e6) {
                        throw new f0_2(e6);
                    }
                }
                return;
            }
            case 16: {
                MediaCodec mediaCodec = ((EncoderTask) this.target).encoder.codec;
                // Nothing happens when the encoder has no codec yet; MediaCodec allows
                // signalEndOfInputStream only for encoders fed from a Surface.
                if (mediaCodec != null) {
                    mediaCodec.signalEndOfInputStream();
                    return;
                }
                return;
            }
            case 17:
                // Any Exception from finish is dropped, so a failed finish leaves no trace; Errors
                // still propagate.
                try {
                    ((MediaTask) this.target).finish();
                } catch (Exception unused) {
                }
                return;
            case 18: {
                SessionHolder sessionHolder = (SessionHolder) this.target;
                // getClass() throws NullPointerException early when the holder is null.
                sessionHolder.getClass();
                // Never exits: remove() blocks until a reference is enqueued, and each one is
                // passed to onReferenceCleared; an interrupt only restores the thread's interrupt
                // flag before waiting again.
                while (true) {
                    try {
                        while (true) {
                            sessionHolder.onReferenceCleared((ResourceReference) ((ReferenceQueue) sessionHolder.third).remove());
                        }
                    } catch (InterruptedException unused2) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 19:
                ((g0_2) this.target).c.l("onPostExecuteInner");
                return;
            case 20:
                ((ApiConnection) this.target).resume();
                return;
            case 21: {
                ApiClient apiClient = ((ApiConnection) ((Holder) this.target).value).client;
                // The message is the runtime class name of the client followed by the sign-out
                // text.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 22:
                ((ConnectionTask) this.target).listener.reportFailure(new ConnectionResult(4, null, null));
                return;
            case 23: {
                ChallengeTask challengeTask = (ChallengeTask) this.target;
                // Since ~x + 2x equals x - 1, sum is tickSeed + 57; from the initial tickSeed of 1
                // it is 58, so tickValue becomes 58.
                int shifted = tickSeed + 58;
                int sum = ~shifted + (shifted << 1);
                tickValue = sum % 128;
                if (sum % 2 != 0) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((Context) ChallengeNativeView.O(challengeTask.nativeView).get()).getSystemService("input_method");
                    throw null;
                }
                InputMethodManager inputMethodManager2 = (InputMethodManager) ((Context) ChallengeNativeView.O(challengeTask.nativeView).get()).getSystemService("input_method");
                // The keyboard is requested for the view returned by ChallengeNativeView.S only
                // when the input method service exists; flag 1 is SHOW_IMPLICIT.
                if (inputMethodManager2 != null) {
                    int value = tickValue;
                    int doubled = (value ^ 53 | value & 53) << 1;
                    int negated = -(~value & 53 | value & ~53);
                    int next = ((doubled | negated) << 1) - (negated ^ doubled);
                    tickSeed = next % 128;
                    inputMethodManager2.showSoftInput(ChallengeNativeView.S(challengeTask.nativeView), 1);
                }
                int seed = tickSeed;
                int common = seed & 57;
                tickValue = (((seed | 57) & ~common) + (common << 1)) % 128;
                return;
            }
            case 24:
                ((CallTask) this.target).call.complete();
                return;
            case 25:
                ((Transport) ((TransportRef) this.target).transport).start();
                return;
            case 26: {
                SubchannelRef subchannelRef = (SubchannelRef) this.target;
                Subchannel subchannel = (Subchannel) subchannelRef.subchannel;
                ClientTransport transport = subchannel.activeTransport;
                // Both transport fields are cleared before shutdown, so the subchannel stops
                // handing out the old transport while it closes with CLOSED and the address-change
                // description.
                subchannel.pendingTransport = null;
                subchannel.activeTransport = null;
                transport.shutdown(CallStatus.CLOSED.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 27:
                ((ChannelImpl) ((ChannelHandle) this.target).channel).refresh();
                return;
            case 28: {
                ChannelImpl channel = ((ChannelTask) this.target).channel;
                // The idle timer is always cancelled; the tracker is reset only while the channel
                // is active.
                channel.idleTimer.cancel();
                if (channel.active) {
                    channel.tracker.reset();
                    return;
                }
                return;
            }
            default: {
                // The status task runs on the subchannel's executor rather than on the current
                // thread, carrying ChannelImpl.CLOSE_STATUS.
                Subchannel subchannel = ((SubchannelTask) this.target).subchannel;
                CallStatus closeStatus = ChannelImpl.CLOSE_STATUS;
                subchannel.executor.execute(new StatusTask(subchannel, closeStatus, 0));
                return;
            }
        }
    }
}
