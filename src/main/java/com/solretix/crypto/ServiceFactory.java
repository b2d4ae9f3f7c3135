/*
 * Gathers unrelated services behind one class: creating and starting MediaCodec instances,
 * building network requests and feeding ByteBuffers to media extractors. It also converts camera
 * YUV planes to NV21, looks up MessageDigest instances and reads configuration flags. Most
 * interface methods are stateless or empty. The shared state is the static counter, state and
 * lazily created instance, which getInstance and advanceCounter update with bit arithmetic.
 * createAdapter depends on createCodec to obtain the codec it configures.
 */
package com.solretix.crypto;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;

import androidx.databinding.a0_2;
import androidx.databinding.e_2;
import androidx.databinding.y_2;
import androidx.databinding.z_2;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.v7;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.w7;
import com.google.android.gms.internal.measurement.x7_2;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.HashMap;
import java.util.List;

import callbacks.Callback;
import camera.PlaneData;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import common.Record;
import config.ConfigSink;
import config.ConfigFlags;
import app.bridge.CallbackAdapter;
import network.RequestMethod;
import lifecycle.ComponentController;
import lifecycle.ComponentListener;
import lifecycle.ComponentObserver;
import logging.Loggable;
import mediacodec.CodecAdapter;
import mediacodec.CodecAdapterFactory;
import mediacodec.CodecInfo;
import shared.CodecRegistry;
import request.GetRequest;
import request.PostRequest;
import request.Request;
import request.RequestDefaults;
import app.core.DelegateHolder;
import app.core.ResultWrapper;
import tw.com.costco.R;
import unnamed.ArithmeticHelper;
import video.ByteBufferDataSource;
import media.MediaInitializer;

/**
 * Implements many unrelated interfaces; the type field changes behaviour only in getValue and
 * toString, and every other method ignores it.
 */
public final class ServiceFactory implements e_2, Preference.SummaryProvider, crypto.Loggable, Loggable,
        ComponentObserver, MethodCallHandler, CodecAdapterFactory, Callback, MediaInitializer, ConfigSink {

    /**
     * Types 20 to 28 each have their own getValue case; 29 falls to the default case, as does any
     * other type, including the singleton's 0.
     */
    public static final ServiceFactory FLAG_BOOLEAN = new ServiceFactory(20);
    public static final ServiceFactory FLAG_STRING_A = new ServiceFactory(21);
    public static final ServiceFactory FLAG_STRING_B = new ServiceFactory(22);
    public static final ServiceFactory FLAG_INT_A = new ServiceFactory(23);
    public static final ServiceFactory FLAG_LONG_A = new ServiceFactory(24);
    public static final ServiceFactory FLAG_LONG_B = new ServiceFactory(25);
    public static final ServiceFactory FLAG_INT_B = new ServiceFactory(26);
    public static final ServiceFactory FLAG_INT_C = new ServiceFactory(27);
    public static final ServiceFactory FLAG_INT_D = new ServiceFactory(28);
    public static final ServiceFactory FLAG_STRING_C = new ServiceFactory(29);

    public static ServiceFactory fallbackInstance;
    // Counter state updated by getInstance and advanceCounter
    public static int counter;

    /**
     * Starts at 1 and is overwritten by every call to getInstance, and by advanceCounter before
     * its possible throw.
     */
    public static int state = 1;

    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    public static ServiceFactory instance;

    /**
     * Reads counter into a local and writes only state, never counter itself. (x & 0x27) + (x |
     * 0x27) equals x + 0x27, so counter 0 first gives state 39. The final assignment then makes
     * state (counter + 77) % 128 regardless, for example 77.
     */
    public static synchronized ServiceFactory getInstance() {
        int current = counter;
        state = ((current & 0x27) + (current | 0x27)) % 128;
        if (instance == null) {
            instance = new ServiceFactory(0);
            // masked | mixed reduces to counter | 0x57, and 2(a | b) - (a ^ b) equals a + b. This
            // step therefore computes (counter + 87) % 128, which the later assignment overwrites.
            int masked = current & 0x57;
            int mixed = -(-(current ^ 0x57 | masked));
            state = (((masked | mixed) << 1) - (masked ^ mixed)) % 128;
        }
        ServiceFactory result = instance;
        current += 77;
        state = current % 128;
        return result;
    }

    /**
     * Takes the codec name from the record's first field and wraps the by-name creation in a trace
     * section named after that codec.
     */
    public static MediaCodec createCodec(Record input) throws IOException {
        CodecInfo codecInfo = (CodecInfo) input.first;
        String codecName = codecInfo.name;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }

    /**
     * GET runs RequestDefaults.init and returns a GetRequest with no payload and a fresh empty
     * parameter map. POST and every other method get a plain PostRequest.
     */
    public static Request createRequest(RequestMethod method) {
        switch (method) {
            case GET:
                {
                    GetRequest request = new GetRequest();
                    request.payload = null;
                    RequestDefaults.init();
                    request.parameters = new HashMap<>();
                    return request;
                }
            case POST:
                return new PostRequest();
            default:
                return new PostRequest();
        }
    }

    @Override
    public final CodecAdapter createAdapter(Record input) throws IOException {

        MediaCodec codec = null;
        try {
            codec = createCodec(input);
            Trace.beginSection("configureCodec");
            MediaFormat format = (MediaFormat) input.second;
            Surface surface = (Surface) input.fourth;
            CodecInfo codecInfo = (CodecInfo) input.first;
            int flags = 0;
            // The detached-surface flag is added only when there is no surface, the codec supports
            // it and the device runs API 35 or later.
            if (surface == null && codecInfo.detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                // MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
                flags |= 8;
            }
            MediaCrypto crypto = (MediaCrypto) input.fifth;
            codec.configure(format, surface, crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            CodecRegistry packetQueueExposed = (CodecRegistry) input.sixth;

            return new DelegateHolder(codec, packetQueueExposed);
        } catch (IOException | RuntimeException e) {
            // codec stays null when createCodec itself threw, so only a codec that was created is
            // released before the exception is rethrown.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public final void initExtractor(MediaExtractor ex, Object source) throws IOException {
        // source must be a ByteBuffer, or the cast throws ClassCastException before any data
        // source is set.
        ex.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
    }

    @Override
    public final void initRetriever(MediaMetadataRetriever mmr, Object source) {
        mmr.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
    }

    /**
     * The bit steps reduce to sum = counter + 71, so counter 0 gives sum 71 and state 71. When sum
     * is even, which means counter is odd, throw null raises a NullPointerException after state is
     * set but before counter changes.
     */
    public static void advanceCounter() {
        int current = counter;
        int flipped = current ^ 0x47;
        int doubled = (current & 0x47 | flipped) << 1;
        int negated = -flipped;
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        int next = sum % 128;
        state = next;
        if (sum % 2 == 0) {
            throw null;
        }
        // The new counter comes from ArithmeticHelper.subtractMod, applied to bit mixes of next
        // with 0x3d and the value 128.
        counter = ArithmeticHelper.subtractMod(next ^ 0x3d, ~((next & 0x3d) << 1), 1, 128);
    }

    @Override
    public final void clearList(Object list) {
        ((List<?>) list).clear();
    }

    /**
     * Builds an NV21 frame: the Y plane first, then V and U samples interleaved with V first, one
     * pair per 2x2 block. For example, 640x480 with tightly packed Y gives 307200 Y bytes followed
     * by 240 rows of 320 pairs, or 153600 bytes.
     */
    public static byte[] convertYuvToNv21(long width, long height, List plane) {
        int w = (int) width;
        int h = (int) height;
        if (plane.size() < 3) {
            throw new IllegalArgumentException("The plane list must contain at least 3 planes (Y, U, V).");
        }
        PlaneData yPlane = (PlaneData) plane.get(0);
        PlaneData uPlane = (PlaneData) plane.get(1);
        PlaneData vPlane = (PlaneData) plane.get(2);

        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        // Rewinding makes each plane start from index 0, even if an earlier reader moved its
        // position.
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();

        int ySize = yBuffer.remaining();
        int nv21Size = ySize + (w * h / 2);

        byte[] nv21 = new byte[nv21Size];
        int nv21Index = 0;
        int yRowStride = yPlane.getRowStride();
        // When rows have no padding, the whole Y buffer is copied in one call. Otherwise each
        // row's w pixel bytes are copied and the stride padding after them is skipped.
        if (yRowStride == w) {
            yBuffer.get(nv21, 0, ySize);
            nv21Index = ySize;
        } else {
            byte[] rowBuffer = new byte[w];
            for (int row = 0; row < h; row++) {
                yBuffer.get(rowBuffer, 0, w);
                System.arraycopy(rowBuffer, 0, nv21, nv21Index, w);
                nv21Index += w;
                // No seek follows the last row, since a buffer may end right after its final pixel
                // and moving past the limit would throw IllegalArgumentException.
                if (row < h - 1) {
                    yBuffer.position(yBuffer.position() - w + yRowStride);
                }
            }
        }
        int uRowStride = uPlane.getRowStride();
        int vRowStride = vPlane.getRowStride();
        int uPixelStride = uPlane.getPixelStride();
        int vPixelStride = vPlane.getPixelStride();
        byte[] uRow = new byte[uRowStride];
        byte[] vRow = new byte[vRowStride];
        for (int row = 0; row < h / 2; row++) {
            // The last chroma row may be shorter than the row stride, so each read is capped at
            // what remains in the buffer.
            int uBytesToRead = Math.min(uBuffer.remaining(), uRowStride);
            int vBytesToRead = Math.min(vBuffer.remaining(), vRowStride);
            uBuffer.get(uRow, 0, uBytesToRead);
            vBuffer.get(vRow, 0, vBytesToRead);
            for (int col = 0; col < w / 2; col++) {
                // Samples are picked every pixelStride bytes, so with pixelStride 2 column 3 reads
                // vRow[6] and uRow[6].
                nv21[nv21Index++] = vRow[col * vPixelStride];
                nv21[nv21Index++] = uRow[col * uPixelStride];
            }
        }
        // Wrapping and reading back yields a new array with the same length and bytes as nv21.
        ByteBuffer byteBuffer = ByteBuffer.wrap(nv21);
        int remaining = byteBuffer.remaining();
        byte[] bArr = new byte[remaining];
        byteBuffer.get(bArr, 0, remaining);
        return bArr;
    }

    /**
     * close, onReset, onMessage, onEvent, onFinish, onAttach and onDetach all do nothing in this
     * class.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final Object createKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        MessageDigest messageDigest;
        if (provider == null) {
            messageDigest = MessageDigest.getInstance(str);
        } else {
            messageDigest = MessageDigest.getInstance(str, provider);
        }
        return messageDigest;
    }

    @Override
    public final String toString() {
        // Type 5 returns a fixed metadata description, and every other type uses Object's default
        // class-and-hash text.
        if (this.type != 5) {
            return super.toString();
        } else {
            return "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}";
        }
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty(null) is true, so the summary is always the not_set string resource
        // and the final return is never reached.
        if (TextUtils.isEmpty(null)) {
            return editTextPreference.getContext().getString(R.string.not_set);
        }
        return null;
    }

    @Override
    public final a0_2 k(z_2 viewDataBinding, int i, ReferenceQueue referenceQueue) {
        return (a0_2) new y_2(viewDataBinding, i, referenceQueue).a;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, Result result) {
        ((ResultWrapper) result).success(null);
    }

    @Override
    public final void onEvent(CallbackAdapter callbackAdapter) {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public void onAttach(ComponentListener listener) {
    }

    @Override
    public void onDetach(ComponentController controller) {
    }

    @Override
    public final Object getValue() {
        // Cases 23, 26, 27 and 28 narrow a Long flag to int by truncation, so 4294967297 becomes
        // 1. Cases 24 and 25 return the Long itself, and getClass throws NullPointerException if
        // it is null.
        switch (type) {
            case 20: {
                w7 flagSource = (w7) v7.b.a.a;
                // Unboxing the Boolean flag into a new Boolean throws NullPointerException when
                // the flag is null.
                Boolean bool = (Boolean) x7_2.a.b();
                return new Boolean(bool);
            }
            case 21: {
                // Each case reads ConfigFlags.names and calls get on j7_2.b before reading its
                // flag. Only case 27 uses t8_2.b and a v8_2 flag instead.
                List flags = ConfigFlags.names;
                j7_2.b.get();
                return (String) l7_2.l.b();
            }
            case 22: {
                List flags = ConfigFlags.names;
                j7_2.b.get();
                return (String) l7_2.n.b();
            }
            case 23: {
                List flags = ConfigFlags.names;
                j7_2.b.get();
                return (int) ((Long) l7_2.K.b()).longValue();
            }
            case 24: {
                List flags = ConfigFlags.names;
                j7_2.b.get();
                Long valueOf = (Long) l7_2.f0.b();
                valueOf.getClass();
                return valueOf;
            }
            case 25: {
                List flags = ConfigFlags.names;
                j7_2.b.get();
                Long valueOf2 = (Long) l7_2.F.b();
                valueOf2.getClass();
                return valueOf2;
            }
            case 26: {
                List flags = ConfigFlags.names;
                j7_2.b.get();
                return (int) ((Long) l7_2.t.b()).longValue();
            }
            case 27: {
                List flags = ConfigFlags.names;
                t8_2.b.get();
                return (int) ((Long) v8_2.d.b()).longValue();
            }
            case 28: {
                List flags = ConfigFlags.names;
                j7_2.b.get();
                return (int) ((Long) l7_2.j0.b()).longValue();
            }
            default: {
                List flags = ConfigFlags.names;
                j7_2.b.get();
                return (String) l7_2.w0.b();
            }
        }
    }
}
