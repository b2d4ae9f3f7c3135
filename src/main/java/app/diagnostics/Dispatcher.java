/*
 * Bundles several unrelated callbacks behind one kind-tagged object: create() and getValue()
 * branch on kind, while the other methods ignore it. The instance methods log install-result
 * codes, point a MediaExtractor or MediaMetadataRetriever at the byte window of an
 * AssetFileDescriptor, obtain a Mac, move a tab indicator between two tabs, and wrap a
 * CaptureInput into an ImagePacket. For formats accepted by org.slf4j.helpers.l_2.n, and without
 * the rotation quirk, that packet's size, crop and transform are re-derived from the gap between
 * metadata rotation and Exif rotation. The static resolveFeatureGroup checks a camera session's
 * features against its use cases before handing them to GroupResolver. Shared state is only the
 * final kind and the static instances, and PerfLogger fills cachedInstance.
 */
package app.diagnostics;

import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.databinding.e_2;
import androidx.databinding.y_2;
import androidx.databinding.z_2;
import androidx.fragment.app.f0_2;

import animation.Interpolators;

import app.cache.MessageDigestHasher;

import camera.CameraImage;
import camera.CameraPresenceSource;
import camera.CameraUseCase;
import camera.CaptureUseCase;
import camera.FileOperationException;
import camera.PreviewUseCase;

import cameraimpl.CameraDetails;
import cameraimpl.CaptureOptions;
import cameraimpl.CaptureResult;
import cameraimpl.ConfigOption;

import capture.CaptureInput;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import checks.Preconditions;

import collections.EmptyValues;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q7;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.y0_2;

import config.ConfigFlags;
import config.ConfigSink;

import tracking.TrackingHook;

import engine.EngineInjector;

import exif.ExifReader;

import exiftags.ExifDefaults;

import features.Feature;

import featuretypes.DynamicRangeFeature;
import featuretypes.FrameRateFeature;
import featuretypes.ImageFormatFeature;
import featuretypes.StabilizationFeature;

import imaging.ExifData;
import imaging.TransformUtils;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;

import media.MediaInitializer;

import messaging.BinaryMessenger2;

import modules.HandlerModule;

import packets.ImagePacket;

import pipeline.Operation;

import pool.ObjectFactory;

import values.ValueProvider;

import quirks.DeviceQuirkList;

import resolution.GroupResolver;
import resolution.MissingUseCase;
import resolution.Supported;
import resolution.Unsupported;
import resolution.UnsupportedUseCase;

import crypto.Loggable;

import support.TaggedImageInfo;
import support.UseCaseChecks;

import tabs.ContentTabView;

import usecases.ResolvedFeatureGroup;
import usecases.UseCaseType;
import usecases.UseCaseTypes;

/**
 * One class serving several interfaces. kind selects the behaviour in create() and getValue(), and
 * each constructor fixes the kind its role needs.
 */
public class Dispatcher
        implements e_2, ValueProvider, ObjectFactory, Loggable, TrackingHook, Operation, MediaInitializer, ConfigSink {
    /**
     * Shared kind-0 instance, created lazily by PerfLogger's constructor while it holds the
     * Dispatcher.class lock; it stays null until the first PerfLogger is constructed.
     */
    public static Dispatcher cachedInstance;
    public final static Dispatcher BOOLEAN_CONFIG;
    public final static Dispatcher STRING_CONFIG_A;
    public final static Dispatcher STRING_CONFIG_B;
    public final static Dispatcher LONG_CONFIG_A;
    public final static Dispatcher LONG_CONFIG_B;
    public final static Dispatcher LONG_CONFIG_C;
    public final static Dispatcher INT_CONFIG;
    public final static Dispatcher LONG_CONFIG_D;
    public final static Dispatcher LONG_CONFIG_E;
    public final static Dispatcher STRING_CONFIG_C;
    static {
        // Each constant's kind picks one branch of getValue(): 20 through 28 have their own cases,
        // while 29 (STRING_CONFIG_C) has none and is served by the default branch.
        BOOLEAN_CONFIG = new Dispatcher(20);
        STRING_CONFIG_A = new Dispatcher(21);
        STRING_CONFIG_B = new Dispatcher(22);
        LONG_CONFIG_A = new Dispatcher(23);
        LONG_CONFIG_B = new Dispatcher(24);
        LONG_CONFIG_C = new Dispatcher(25);
        INT_CONFIG = new Dispatcher(26);
        LONG_CONFIG_D = new Dispatcher(27);
        LONG_CONFIG_E = new Dispatcher(28);
        STRING_CONFIG_C = new Dispatcher(29);
    }
    /**
     * Fixed per instance: 0 for cachedInstance, 11 from the messenger constructor, and 20 to 29
     * for the config constants. create() distinguishes only 6, so every other kind, including 0
     * and 11, yields a SHA-256 hasher.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Always logs the same compressed-profile message at debug level and reads no state.
     */
    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes without a case (0, 9, or 12 and above) get an empty message. Codes 6, 7 and 8 are
     * logged at error level with extra cast to Throwable, so for those codes extra must be a
     * Throwable or null, or the cast throws ClassCastException. For every other code extra is
     * ignored.
     */
    @Override
    public void onResult(int code, Object extra) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // only the failure results carry a throwable
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str);
            return;
        }
        Log.e("ProfileInstaller", str, (Throwable) extra);
    }

    /**
     * Registers this instance, through a HandlerModule built around it, as the handler of the
     * "flutter/deferredcomponent" method channel on the given transport, with calls encoded by the
     * standard method codec. Kind 11 has no case in create() or getValue(), so both fall to their
     * default branches.
     */
    public Dispatcher(BinaryMessenger2 transport) {
        this.kind = 11;
        HandlerModule handler = new HandlerModule(this);
        MethodChannel methodChannel = new MethodChannel(transport, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE, null);
        methodChannel.setMethodCallHandler(handler);
        EngineInjector.instance().getClass();
        new HashMap<>();
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    /**
     * The descriptor may cover only part of its underlying file, so its start offset and length
     * are passed along and the extractor reads just that window rather than the file from byte
     * zero. hFileDescriptor must be an AssetFileDescriptor, or the cast throws ClassCastException.
     */
    @Override
    public void initExtractor(MediaExtractor mediaExtractor, Object hFileDescriptor) throws IOException {
        AssetFileDescriptor assetFileDescriptor_ni = (AssetFileDescriptor)hFileDescriptor;
        FileDescriptor fileDescriptor_s = assetFileDescriptor_ni.getFileDescriptor();
        long startOffset_i = assetFileDescriptor_ni.getStartOffset();
        long length_i = assetFileDescriptor_ni.getLength();
        mediaExtractor.setDataSource(fileDescriptor_s, startOffset_i, length_i);
    }

    /**
     * Builds a new object on every call: kind 6 gives an empty ArrayList, and any other kind gives
     * a MessageDigestHasher over a fresh SHA-256 digest. A runtime without SHA-256 turns the
     * checked NoSuchAlgorithmException into an unchecked RuntimeException.
     */
    @Override
    public Object create() {
        int i = this.kind;
        switch (i) {
            case 6:
                return new ArrayList();
            default:
                try {
                    return new MessageDigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Applies the same offset-and-length window as initExtractor, here to a metadata retriever;
     * this variant declares no IOException.
     */
    @Override
    public void initRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object hFileDescriptor) {
        AssetFileDescriptor assetFileDescriptor_ni = (AssetFileDescriptor)hFileDescriptor;
        FileDescriptor fileDescriptor_s = assetFileDescriptor_ni.getFileDescriptor();
        long startOffset_i = assetFileDescriptor_ni.getStartOffset();
        long length_i = assetFileDescriptor_ni.getLength();
        mediaMetadataRetriever.setDataSource(fileDescriptor_s, startOffset_i, length_i);
    }

    /**
     * Returns a javax.crypto.Mac for the algorithm name. A null provider lets Mac.getInstance
     * search the installed providers, while a non-null one restricts the lookup to that provider.
     * An unknown algorithm surfaces as NoSuchAlgorithmException.
     */
    @Override
    public Object createKeyFactory(String algoName_s, Provider provider) throws
            NoSuchAlgorithmException {
        final Mac mac;
        if(provider == null) {
            mac = Mac.getInstance(algoName_s);
        } else {
            mac = Mac.getInstance(algoName_s, provider);
        }
        return mac;
    }

    /**
     * Places the indicator between the start and end tab bounds by linear interpolation on
     * slideAnimationOffset: 0 puts it on the start tab and 1 on the end tab. Only left and right
     * move; the drawable's current top and bottom are kept.
     */
    public void updateIndicatorBounds(final TabLayout tabLayout, final View startView, final View endView, float slideAnimationOffset, final Drawable indicator) {

        final RectF startBounds = getTabIndicatorBounds(tabLayout, startView);
        final RectF endBounds = getTabIndicatorBounds(tabLayout, endView);

        final int indicatorLeft = (int) startBounds.left;
        final int indicatorLeftDest = (int) endBounds.left;
        final LinearInterpolator interpolator = Interpolators.LINEAR;
        final float animationOffset = slideAnimationOffset;

        // Edges are truncated to int before interpolating. Example: start left 0, end left 200 and
        // offset 0.5 give round(200 * 0.5) + 0 = 100.
        final int newLeft = Math.round((indicatorLeftDest - indicatorLeft) * animationOffset) + indicatorLeft;
        final Rect indicatorBounds = indicator.getBounds();

        final int indicatorRight = (int) startBounds.right;
        // Uses the same formula for the right edge: start right 100, end right 320 and offset 0.5
        // give round(0.5 * 220) + 100 = 210.
        final int newRight = Math.round(animationOffset * ((int) endBounds.right - indicatorRight)) + indicatorRight;

        indicator.setBounds(
                newLeft,
                indicatorBounds.top,
                newRight,
                indicatorBounds.bottom
        );
    }

    /**
     * A null view gives an all-zero RectF. When the indicator is not full width and the view is a ContentTabView, the
     * bounds are centred on the view using its content size. Otherwise the view's own bounds are
     * returned.
     */
    public static RectF getTabIndicatorBounds(final TabLayout tabLayout, final View view) {
        int contentWidth_i;
        int indicatorLeft_i;
        int indicatorTop_i;
        if(view == null) {
            final RectF r = new RectF();
            return r;
        }

        // When the indicator is full width, the content-based sizing is skipped for every view.
        if(!tabLayout.isTabIndicatorFullWidth()) {
            final View realTabView = view;
            final boolean shouldCustomIndicatorPosition = realTabView instanceof ContentTabView;
            if(shouldCustomIndicatorPosition) {
                final ContentTabView customView = (ContentTabView)realTabView;

                contentWidth_i = customView.getContentWidth();
                final int contentHeight_i = customView.getContentHeight();
                final int minWidth_i =
                        (int) ViewUtils.dpToPx(
                                customView.getContext(),
                                24
                        );
                // The content width is raised to at least the value dpToPx returns for 24, so short
                // content still gets a visible indicator.
                if(contentWidth_i < minWidth_i) {
                    contentWidth_i = minWidth_i;
                }
                final int bothLeftRight_i = customView.getLeft();
                final int bothRightLeft_i = customView.getRight();
                // Centres come from integer division, e.g. left 100 and right 301 give 401 / 2 =
                // 200.
                final int contentCenterX_i = (bothLeftRight_i + bothRightLeft_i) / 2;
                final int bothTopBottom_i = customView.getTop();
                final int bothBottomTop_i = customView.getBottom();
                final int contentCenterY_i = (bothTopBottom_i + bothBottomTop_i) / 2;
                // Halving also truncates, so an odd width loses one pixel: width 51 gives half 25
                // and an indicator from 175 to 225 around centre 200, which is 50 pixels wide.
                // Height gets no minimum, so a content height of 0 yields a zero-height rectangle
                // on the centre line.
                final int spreadHalfContentWidth_i = contentWidth_i / 2;
                final int spreadHalfContentHeight_i = contentHeight_i / 2;
                indicatorLeft_i = contentCenterX_i - spreadHalfContentWidth_i;
                indicatorTop_i = contentCenterY_i - spreadHalfContentHeight_i;
                // From here contentWidth_i holds the right edge, not a width.
                contentWidth_i = contentCenterX_i + spreadHalfContentWidth_i;
                final int contentHeight_ni = contentCenterY_i + spreadHalfContentHeight_i;
                final float indicatorLeftF = (float)indicatorLeft_i;
                final float indicatorTopF = (float)indicatorTop_i;
                final float indicatorRightF = (float)(contentWidth_i);
                final float indicatorBottomF = (float)contentHeight_ni;

                final RectF r = new RectF(
                        indicatorLeftF,
                        indicatorTopF,
                        indicatorRightF,
                        indicatorBottomF
                );
                return r;
            }
        }

        // Full-width indicators and views other than ContentTabView use the view's layout edges,
        // which are relative to its parent.
        final float indicatorLeftF = (float)view.getLeft();
        final float indicatorTopF = (float)view.getTop();
        final float indicatorRightF = (float)view.getRight();
        final float indicatorBottomF = (float)view.getBottom();

        final RectF r = new RectF(
                indicatorLeftF,
                indicatorTopF,
                indicatorRightF,
                indicatorBottomF
        );
        return r;
    }

    /**
     * Creates a y_2 from the binding, index and reference queue and returns that object's a field
     * rather than the y_2 itself.
     */
    @Override
    public androidx.databinding.a0_2 k(z_2 binding, int index, ReferenceQueue queue) {
        y_2 hw_ni = new y_2(binding, index, queue);
        androidx.databinding.a0_2 w_li = hw_ni.a;
        return w_li;
    }

    /**
     * Each case first calls get() on a static holder (t8_2.b for kind 27, j7_2.b otherwise) and
     * then reads one value with b(). The results are boxed as a Boolean for 20, an Integer for 26,
     * a Long for 23 to 25, 27 and 28, and a String for the rest.
     */
    @Override
    public Object getValue() {
        switch (this.kind) {
            case 20:
                q7 flags = (q7) p7_2.b.a.a;
                // Unboxing to boolean throws NullPointerException if b() yields null.
                boolean booleanValue = (Boolean) r7_2.b.b();
                return Boolean.valueOf(booleanValue);
            case 21:
                List list = ConfigFlags.names;
                j7_2.b.get();
                return (String) l7_2.e.b();
            case 22:
                List list2 = ConfigFlags.names;
                j7_2.b.get();
                return (String) l7_2.u0.b();
            case 23:
                List list3 = ConfigFlags.names;
                j7_2.b.get();
                Long l = (Long) l7_2.L.b();
                // getClass() serves as a null check: a null Long throws NullPointerException here
                // instead of reaching the caller. Cases 24, 25, 27 and 28 repeat this pattern.
                l.getClass();
                return l;
            case 24:
                List list4 = ConfigFlags.names;
                j7_2.b.get();
                Long l2 = (Long) l7_2.f.b();
                l2.getClass();
                return l2;
            case 25:
                List list5 = ConfigFlags.names;
                j7_2.b.get();
                Long l3 = (Long) l7_2.V.b();
                l3.getClass();
                return l3;
            case 26:
                List list6 = ConfigFlags.names;
                j7_2.b.get();
                // The int cast keeps only the low 32 bits of the long, so 4294967297L (2^32 + 1)
                // becomes 1. A null value throws NullPointerException on longValue().
                int intValue = (int) ((Long) l7_2.o.b()).longValue();
                return Integer.valueOf(intValue);
            case 27:
                List list7 = ConfigFlags.names;
                t8_2.b.get();
                Long l4 = (Long) v8_2.b.b();
                l4.getClass();
                return l4;
            case 28:
                List list8 = ConfigFlags.names;
                j7_2.b.get();
                Long l5 = (Long) l7_2.e0.b();
                l5.getClass();
                return l5;
            default:
                // Reached by kind 29 and by any kind without a case, such as 0 or 11; the string
                // is returned without a null check.
                List list9 = ConfigFlags.names;
                j7_2.b.get();
                return (String) l7_2.D.b();
        }
    }

    /**
     * Validation runs in a fixed order and stops at the first failure. An undefined use case type
     * is checked first, then any required feature whose use case is absent. GroupResolver sees the
     * preferred features only if both checks pass. Failures surface as exceptions whose message
     * names the cause.
     */
    public static ResolvedFeatureGroup resolveFeatureGroup(CameraPresenceSource sessionConfig, CameraDetails cameraDetails) {
        GroupResolver resolver = new GroupResolver(cameraDetails, 0);
        List list = (List) sessionConfig.preferredFeatures;
        d_2.g("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraDetails.getLensFacing());
        // With no features at all the method returns null before looking at use cases or calling
        // the resolver.
        if (((Set) sessionConfig.requiredFeatures).isEmpty() && list.isEmpty()) {
            return null;
        }
        List list2 = (List) sessionConfig.useCases;
        if (((Set) sessionConfig.requiredFeatures).isEmpty() && list.isEmpty()) {
            throw new IllegalArgumentException("Must have at least one required or preferred feature");
        }
        Iterable iterable = list2;
        // An empty collection short-cuts to false; any other iterable, including one that is not a
        // Collection, is scanned until the first CaptureUseCase.
        boolean isCollection = iterable instanceof Collection;
        boolean hasImageCapture = false;
        if (isCollection && ((Collection) iterable).isEmpty()) {
            hasImageCapture = false;
        } else {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasImageCapture = false;
                    break;
                } else if (((CameraUseCase) it.next()) instanceof CaptureUseCase) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        boolean hasPreviewOrVideo;
        // Runs the same kind of scan, stopping at the first use case that is a PreviewUseCase or
        // that UseCaseChecks.isVideoUseCase accepts.
        if (isCollection && ((Collection) iterable).isEmpty()) {
            hasPreviewOrVideo = false;
        } else {
            Iterator it2 = iterable.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    hasPreviewOrVideo = false;
                    break;
                }
                CameraUseCase candidateUseCase = (CameraUseCase) it2.next();
                if (candidateUseCase instanceof PreviewUseCase || UseCaseChecks.isVideoUseCase(candidateUseCase)) {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        Object result = null;
        // Runs before any feature rule, so an undefined use case type decides the error even when
        // a feature would also miss its use case.
        for (CameraUseCase useCase : (Iterable<CameraUseCase>) list2) {
            UseCaseType.Companion.getClass();
            if (UseCaseTypes.typeOf(useCase) == UseCaseType.UNDEFINED) {
                result = new UnsupportedUseCase(useCase);
                break;
            }
        }
        if (result == null) {
            // every required feature needs the use case it works on
            Iterator it3 = ((Set) sessionConfig.requiredFeatures).iterator();
            while (true) {
                if (it3.hasNext()) {
                    // Required features are checked in the set's iteration order, and the first
                    // one missing its use case decides the error. Example: required
                    // {FrameRateFeature} with use cases [CaptureUseCase] finds no preview or
                    // video, so the message joins UseCaseType.PREVIEW and
                    // UseCaseType.VIDEO_CAPTURE with "or" and says they must be added for that
                    // feature. Required features of other types impose no use-case condition here.
                    Feature feature = (Feature) it3.next();
                    if (feature instanceof ImageFormatFeature) {
                        if (!hasImageCapture) {
                            result = new MissingUseCase(UseCaseType.IMAGE_CAPTURE.toString(), feature);
                            break;
                        }
                    } else if ((feature instanceof DynamicRangeFeature || (feature instanceof FrameRateFeature) || (feature instanceof StabilizationFeature)) && !hasPreviewOrVideo) {
                        result = new MissingUseCase(UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE, feature);
                        break;
                    }
                } else {
                    List list3 = (List) sessionConfig.preferredFeatures;
                    Iterable iterable2 = list3;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable2) {
                        Feature preferred = (Feature) obj;
                        // Preferred features are filtered, not rejected: an ImageFormatFeature is
                        // dropped when there is no image capture use case, and every other
                        // preferred feature passes. Example: preferred [ImageFormatFeature,
                        // StabilizationFeature] with only a PreviewUseCase hands just the
                        // StabilizationFeature to the resolver.
                        if (!(preferred instanceof ImageFormatFeature) ? true : hasImageCapture) {
                            arrayList.add(obj);
                        }
                    }
                    // The resolver receives the whole session config plus the filtered preferred
                    // list, and its result is interpreted below.
                    result = resolver.resolve(sessionConfig, arrayList, 0, EmptyValues.INSTANCE);
                    break;
                }
            }
        }
        // Each non-Supported outcome has its own message. Unsupported gives a fixed text,
        // UnsupportedUseCase names the use case, and MissingUseCase names what must be added and
        // for which feature. Any other type, including a null result from the resolver, throws
        // f0_2.
        if (!(result instanceof Supported)) {
            if (result instanceof Unsupported) {
                throw new IllegalArgumentException("Feature group is not supported");
            } else if (result instanceof UnsupportedUseCase) {
                throw new IllegalArgumentException(((UnsupportedUseCase) result).useCase + " is not supported");
            } else if (result instanceof MissingUseCase) {
                MissingUseCase missing = (MissingUseCase) result;
                throw new IllegalArgumentException(missing.required + " must be added for " + missing.feature);
            } else {
                throw new f0_2();
            }
        }
        ResolvedFeatureGroup group = ((Supported) result).group;
        d_2.g("ResolvedFeatureGroup", "resolvedFeatureGroup = " + group);
        return group;
    }

    /**
     * object must be a CaptureInput, whose image and metadata drive the result. For formats
     * accepted by l_2.n, the Exif is parsed first, whichever path follows.
     */
    public Object toImageProxy(final Object object) throws FileOperationException {
        final Object input_m = object;
        final ExifData l0HResultCurrent;
        final CaptureInput input_m2;
        final CameraImage imageProx;

        input_m2 = (CaptureInput)input_m;
        imageProx = input_m2.image;

        if (!org.slf4j.helpers.l_2.n(imageProx.getFormat())) {
            l0HResultCurrent = null;
        } else {
            try {
                final ExifDefaults exifTag_m = ExifData.defaults;

                // Copies the whole buffer, sized by its capacity, starting from a rewound position
                // so the Exif reader sees the image from its first byte.
                final ByteBuffer byteBufferFetched = imageProx.getPlanes()[0].getBuffer();
                Buffer buffer1 = (Buffer)byteBufferFetched;
                buffer1.rewind();
                final byte[] temp = new byte[buffer1.capacity()];
                byteBufferFetched.get(temp);
                final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(temp);

                final ExifData config_m = new ExifData(new ExifReader(byteArrayInputStream));
                // The copy moved the plane's position to its end, so the buffer is rewound again
                // to leave it readable from the start for later consumers of the image.
                buffer1 = (Buffer)imageProx.getPlanes()[0].getBuffer();
                buffer1.rewind();
                l0HResultCurrent = config_m;
            } catch (final IOException unused) {
                // A read failure is rethrown as FileOperationException with the IOException as its
                // cause, so no packet is built without Exif for these formats.
                throw new FileOperationException("Failed to extract EXIF data.", unused);
            }
        }

        // When the device quirk list holds ImageCaptureRotationOptionQuirk, the rotation
        // adjustment is skipped and the packet is built from the metadata as given, below.
        if ((ImageCaptureRotationOptionQuirk)DeviceQuirkList.INSTANCE.get(ImageCaptureRotationOptionQuirk.class) != null) {
            ConfigOption rotationOption = CaptureOptions.rotationOption;
        } else if (org.slf4j.helpers.l_2.n(imageProx.getFormat())) {
            int rotation_i2;
            Preconditions.checkNotNull(l0HResultCurrent, "JPEG image must have exif.");

            final Size size = new android.util.Size(imageProx.getWidth(), imageProx.getHeight());
            final int rotation_i = input_m2.metadata.rotationDegrees;
            // The rotation still to apply is the metadata rotation minus the rotation Exif already
            // records. Example: metadata 90 and Exif 0 leave 90, while metadata 90 and Exif 90
            // leave 0.
            rotation_i2 = rotation_i - l0HResultCurrent.getRotationDegrees();

            android.util.Size size1;
            // When isSwapped accepts the normalised difference, width and height trade places, so
            // a 4000x3000 image is described as 3000x4000.
            if (TransformUtils.isSwapped(TransformUtils.normalize(rotation_i2))) {
                size1 = new android.util.Size(size.getHeight(), size.getWidth());
            } else {
                size1 = size;
            }

            final RectF rectF = new RectF(0.0F, 0.0F, (float)size.getWidth(), (float)size.getHeight());

            final RectF rectF2 = new RectF(0.0F, 0.0F, (float)size1.getWidth(), (float)size1.getHeight());

            // Maps the unrotated image rectangle onto the rotated-size rectangle while applying
            // rotation_i2, so that the crop and sensor transform below can be carried into the
            // rotated frame.
            final Matrix matrix = TransformUtils.getRectToRect(
                    rectF,
                    rectF2,
                    rotation_i2,
                    false
            );

            final Rect cropRect = input_m2.metadata.cropRect;
            final RectF rectF3 = new RectF(cropRect);

            // mapRect gives the axis-aligned bounds of the mapped crop. sort() then puts left
            // before right and top before bottom, and round() snaps each edge to the nearest
            // integer.
            final boolean mapModifiedF = matrix.mapRect(rectF3);
            rectF3.sort();

            final Rect cropRect2 = new Rect();
            rectF3.round(cropRect2);

            // The packet records the Exif rotation because the remaining difference is already
            // folded into size, crop and transform.
            final int exifOrientation_i = l0HResultCurrent.getRotationDegrees();

            final Matrix sensorToBufferTransform = input_m2.metadata.sensorToBufferTransform;

            final Matrix intermediateMatrix_m = new Matrix(sensorToBufferTransform);

            // postConcat applies matrix after sensorToBufferTransform, so a point goes from sensor
            // to buffer first and then into the rotated frame. The copy leaves the metadata's own
            // matrix unchanged.
            final boolean modifiedF_i2 = intermediateMatrix_m.postConcat(matrix);

            final CaptureResult cameraCaptureResult_m;
            // The capture result comes from a TaggedImageInfo when the image carries one;
            // otherwise a new y0_2 built with 13 is used.
            if (imageProx.getImageInfo() instanceof TaggedImageInfo) {
                TaggedImageInfo captureM = (TaggedImageInfo)imageProx.getImageInfo();
                cameraCaptureResult_m = captureM.captureResult;
            } else {
                cameraCaptureResult_m = new y0_2(13);
            }

            final int imageFormat_i = imageProx.getFormat();

            final ImagePacket returnM = new ImagePacket(
                    imageProx,
                    l0HResultCurrent,
                    imageProx.getFormat(),
                    size1,
                    cropRect2,
                    exifOrientation_i,
                    intermediateMatrix_m,
                    cameraCaptureResult_m
            );

            return returnM;
        }

        // Used for the rotation quirk and for formats rejected by l_2.n: crop, rotation and
        // transform come from the metadata unchanged.
        final Rect cropRect = input_m2.metadata.cropRect;

        final int rotation_i = input_m2.metadata.rotationDegrees;

        final Matrix sensorToBufferTransform = input_m2.metadata.sensorToBufferTransform;

        CaptureResult cameraCaptureResult_m;
        if (imageProx.getImageInfo() instanceof TaggedImageInfo) {
            TaggedImageInfo captureM = (TaggedImageInfo)imageProx.getImageInfo();
            cameraCaptureResult_m = captureM.captureResult;
        } else {
            cameraCaptureResult_m = new y0_2(13);
        }

        final Size imageSize = new android.util.Size(imageProx.getWidth(), imageProx.getHeight());
        // For formats accepted by l_2.n, the Exif parsed above must be present, or checkNotNull
        // throws.
        if (org.slf4j.helpers.l_2.n(imageProx.getFormat())) {
            Preconditions.checkNotNull(l0HResultCurrent, "JPEG image must have Exif.");
        }

        final ImagePacket returnM = new ImagePacket(
                imageProx,
                l0HResultCurrent,
                imageProx.getFormat(),
                imageSize,
                cropRect,
                rotation_i,
                sensorToBufferTransform,
                cameraCaptureResult_m
        );
        return returnM;
    }
}
