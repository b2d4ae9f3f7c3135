/*
 * Puts many unrelated small helpers behind one class. The int kind chosen by the constructor
 * decides what the two untyped fields primary and secondary hold, and most instance methods cast
 * them to the types they need, so calling a method on an instance of the wrong kind fails with a
 * ClassCastException or NullPointerException. The roles visible here are a MediaCodec wrapper with
 * loudness registration, an image source that tags frames, a grouped LRU pool on a circular linked
 * list, and a per-id use-case state table. Others are a profile override provider, a metadata
 * encoder, method and message channel dispatch, view-id call routing between two handlers, load
 * callbacks, and URL filtering with device and version lookups backed by preferences. Per-instance
 * state is all in the two fields, except the static skipUrlFormats, which the kind-21 constructor
 * replaces and getStrippedUrl reads.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import com.solretix.crypto.hx;
import com.google.android.gms.internal.measurement.k4_2;

import imagecapture.FileOperationException;
import camera.ImageFrame;
import imaging.WrappedImage;

import shared.CodecRegistry;

import encoder.EncoderCapabilities;
import encoder.EncoderCapabilitiesFinder;

import transport.CallStatus;
import transport.TaskRunner;

import io.branch.referral.b0_2;
import io.branch.referral.n0_2;

import camera.CameraInfoSource;
import camera.CaptureStage;
import imaging.ImageAvailableListener;
import imaging.ImageSource;
import camera.ProfileProvider;
import camera.ProfileSet;
import camera.SessionBuilder;
import camera.SessionObject;
import camera.TagSet;
import camera.UseCaseSettings;
import camera.UseCaseState;

import app.session.PreferenceStore;
import firebase.bridge.ResultForwarder;
import selnolix.ReplyHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.Record;

/**
 * Implements many unrelated interfaces so one object can be passed wherever any of them is
 * expected. Which interface methods make sense depends on kind, and onFailure, onSuccess,
 * onMessage, onReply and toString switch on kind to choose their behavior.
 */
public final class DelegateHolder implements messaging.MessageReply, futures.ResultCallback, ImageSource,
        mediacodec.CodecAdapter, mediacodec.CodecAdapterFactory, com.bumptech.glide.load.data.d_2,
        messaging.BinaryMessenger, io.flutter.plugin.platform.k_2, Component, ProfileProvider,
        tasks.OnCompleteListener {

    // Role of this instance; the shared callbacks branch on it.
    public final int kind;

    /**
     * Second payload, typed by kind: for example the loudness registry for kind 8, the use-case
     * map for kind 25, the key-to-entry HashMap for kind 28, or a pending attribute map that
     * buildAttributes consumes and nulls.
     */
    public Object secondary;

    /**
     * First payload, also typed by kind: the MediaCodec for kind 8, the camera id string for kind
     * 25, the sentinel list head for kind 28, or the accepted-URL pattern list for kind 21.
     */
    public Object primary;

    public static DelegateHolder instance;

    /**
     * Skip rules shared by every instance. Each kind-21 construction overwrites it and
     * getStrippedUrl reads it; if it is still null, that method's catch makes it return the URL
     * unchanged.
     */
    public static JSONObject skipUrlFormats;

    /**
     * Generic two-payload constructor. Its argument order is secondary then primary, the reverse
     * of the four-argument form below. onMessage uses it to build the kind-13 reply wrapper, with
     * this holder as secondary and the reply handler as primary.
     */
    public DelegateHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same as the three-argument constructor but takes primary first; the boolean is never read.
     */
    public DelegateHolder(int kind, Object primary, Object secondary, boolean ignoredFlag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Despite the parameter name, the object argument goes into primary, and secondary stays null.
     */
    public DelegateHolder(Object secondary, int kind) {
        this.kind = kind;
        this.primary = secondary;
    }

    /**
     * Kind 11, with the string in secondary and the session object in primary; the third argument
     * is never read.
     */
    public DelegateHolder(String secondary, android.support.v4.media.session.h_2 primary, sessions.SessionExtras ignored) {
        this.kind = 11;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds the kind-21 URL filter, or for every other kind a context-backed device lookup.
     */
    public DelegateHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 21: {
                // Default rule set, kept in secondary so it can serve as the fallback when nothing
                // is stored. Its entries are regex strings that getStrippedUrl tests in order.
                JSONObject maker = new JSONObject();
                this.secondary = maker;
                try {
                    maker.putOpt("version", 0);
                    JSONArray skipList = new JSONArray();
                    maker.putOpt("uri_skip_list", skipList);
                    // Each pattern targets either URIs of certain app schemes or URLs whose text
                    // carries password, auth or access-token words; the first pattern that matches
                    // decides.
                    skipList.put("^fb\\d+:((?!campaign_ids).)*$");
                    skipList.put("^li\\d+:");
                    skipList.put("^pdk\\d+:");
                    skipList.put("^twitterkit-.*:");
                    skipList.put("^com\\.googleusercontent\\.apps\\.\\d+-.*:\\/oauth");
                    skipList.put("^(?i)(?!(http|https):).*(:|:.*\\b)(password|o?auth|o?auth.?token|access|access.?token)\\b");
                    skipList.put("^(?i)((http|https):\\/\\/).*[\\/|?|#].*\\b(password|o?auth|o?auth.?token|access|access.?token)\\b");
                } catch (JSONException exception) {
                    io.branch.referral.m_2.a(exception.getMessage());
                }

                PreferenceStore preferences = PreferenceStore.get(context);
                JSONObject json = new JSONObject();
                // Stored rules take precedence over the defaults. An empty value or the
                // bnc_no_value sentinel means nothing was saved.
                String jsonStr = preferences.getString("skip_url_format_key");
                if (!TextUtils.isEmpty(jsonStr) && !"bnc_no_value".equals(jsonStr)) {
                    try {
                        // If parsing fails, json stays the empty object created above rather than
                        // the defaults, so getStrippedUrl finds no uri_skip_list and applies no
                        // rules.
                        json = new JSONObject(jsonStr);
                    } catch (JSONException exception) {
                        io.branch.referral.m_2.a(exception.getMessage());
                    }
                } else {
                    json = (JSONObject) this.secondary;
                }

                // Shared across all instances, so the most recently constructed filter wins.
                skipUrlFormats = json;
                // Accepted-format list, empty here, so getStrippedUrl returns non-skipped URLs
                // unchanged until entries are added.
                this.primary = new ArrayList<String>();
                return;
            }
            default: {
                this.secondary = context;
                // Starts with no identifier; getHardwareId checks for an empty identifier before
                // it reads the android_id setting.
                device.DeviceState cache = new device.DeviceState(3, (byte) 0);
                cache.identifier = null;
                cache.status = 0;
                this.primary = cache;
                return;
            }
        }
    }

    /**
     * Kind 17; status must be non-null, and secondary may be anything.
     */
    public DelegateHolder(CallStatus primary, Object secondary) {
        this.kind = 17;
        checks.Preconditions.checkNotNull(primary, "status");
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 25 tracks use-case state per id in insertion order. The string is used only in log
     * messages.
     */
    public DelegateHolder(String cameraIdForLog) {
        this.kind = 25;
        this.secondary = new LinkedHashMap<String, UseCaseState>();
        this.primary = cameraIdForLog;
    }

    /**
     * Kind 26 wraps a profile provider. For one device model it builds override profile sets in
     * secondary, which findProfiles consults before the provider.
     */
    public DelegateHolder(io.grpc.okhttp.internal.e_2 info, CameraInfoSource cameraInfo, ProfileProvider primary) {
        this.kind = 26;
        this.primary = primary;
        // Without the quirk, secondary stays null and every lookup falls through to primary.
        ArrayList quirks = info.d(ExtraSupportedQualityQuirk.class);
        if (!quirks.isEmpty()) {
            boolean isSingular = quirks.size() == 1;
            Map fixedProfilesMap = null;
            verify.Assertions.check(null, isSingular);
            ((ExtraSupportedQualityQuirk) quirks.get(0)).getClass();
            // Only one brand and model pair gets overrides. Every other device gets an empty map,
            // which behaves like having no overrides.
            if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto c".equalsIgnoreCase(Build.MODEL)) {
                // Applies only to camera id 1 when the provider has nothing for quality 4.
                // Otherwise the map stays null and secondary is left unset.
                if ("1".equals(cameraInfo.getCameraId()) && !primary.hasProfiles(4)) {
                    ProfileSet fixedProfiles = primary.getProfiles(1);
                    camera.VideoProfileData fixedProfile = fixedProfiles != null && !fixedProfiles.getVideoProfiles().isEmpty()
                            ? (camera.VideoProfileData) fixedProfiles.getVideoProfiles().get(0) : null;
                    if (fixedProfile != null) {
                        // Bitrate limits come from the encoder found for the profile's media type,
                        // or a default range when no encoder is found.
                        EncoderCapabilities dynamicRange = EncoderCapabilitiesFinder.find(fixedProfile.mediaType);
                        Range<Integer> dynamicRangeRange = dynamicRange == null ? app.dispatch2.Ranges.DEFAULT
                                : dynamicRange.getBitrateRange();
                        Size resourceSize = sizes.SizeUtil.TARGET_SIZE;
                        // Copies the first quality-1 video profile, resizes it to the target size
                        // and rescales its bitrate to the new dimensions. Codec, frame rate, bit
                        // depth and color settings are kept.
                        camera.VideoProfileData fixedProfile2 = new camera.VideoProfileData(
                                fixedProfile.codec,
                                fixedProfile.mediaType,
                                bitrate.BitrateScaler.scale(
                                        fixedProfile.bitrate,
                                        fixedProfile.bitDepth,
                                        fixedProfile.bitDepth,
                                        fixedProfile.frameRate,
                                        fixedProfile.frameRate,
                                        resourceSize.getWidth(),
                                        fixedProfile.width,
                                        resourceSize.getHeight(),
                                        fixedProfile.height,
                                        dynamicRangeRange),
                                fixedProfile.frameRate,
                                resourceSize.getWidth(),
                                resourceSize.getHeight(),
                                fixedProfile.profile,
                                fixedProfile.bitDepth,
                                fixedProfile.chromaSubsampling,
                                fixedProfile.hdrFormat);
                        // Keeps quality 1's duration, file format and audio profiles, with the
                        // resized profile as the only video profile.
                        camera.ImmutableProfileSet qualityProfiles = camera.ImmutableProfileSet.create(
                                fixedProfiles.getDefaultDurationSeconds(), fixedProfiles.getRecommendedFileFormat(),
                                fixedProfiles.getAudioProfiles(), Collections.singletonList(fixedProfile2));
                        fixedProfilesMap = new HashMap<>();
                        fixedProfilesMap.put(4, qualityProfiles);
                        Size videoSize = fixedProfile.getResolution();
                        // Quality 1 is also replaced only when the target size has more pixels
                        // than the original profile, e.g. 921600 against 307200. With an equal or
                        // smaller target, quality 1 keeps the provider's profiles.
                        if (resourceSize.getWidth() * resourceSize.getHeight() > videoSize.getWidth()
                                * videoSize.getHeight()) {
                            fixedProfilesMap.put(1, qualityProfiles);
                        }
                    }
                }
            } else {
                fixedProfilesMap = Collections.EMPTY_MAP;
            }

            if (fixedProfilesMap != null) {
                // Copied into a mutable HashMap, so the empty-map case still gives a non-null map
                // whose lookups all miss.
                this.secondary = new HashMap<>(fixedProfilesMap);
            }
        }
    }

    /**
     * Kind 0. Registers this holder's listener on the "flutter/processtext" method channel during
     * construction; secondary keeps the listener, for the engine to tell of the attached activity.
     */
    public DelegateHolder(messaging.BinaryMessenger2 messenger, PackageManager packageManager) {
        this.kind = 0;
        CornerSize listener = new CornerSize(this, 1);
        this.primary = packageManager;
        this.secondary = listener;
        new io.flutter.plugin.common.MethodChannel(messenger, "flutter/processtext",
                io.flutter.plugin.common.StandardMethodCodec.INSTANCE, null).setMethodCallHandler(listener);
    }

    /**
     * Kind 8 wraps a codec; on API 35 and above, when a registry is given, it also registers the
     * codec for loudness control.
     */
    public DelegateHolder(MediaCodec codec, CodecRegistry loudnessCodecController) {
        this.kind = 8;
        this.primary = codec;
        this.secondary = loudnessCodecController;
        if (Build.VERSION.SDK_INT >= 35 && loudnessCodecController != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudnessCodecController.controller;
            // The codec is added to the registry's set when there is no controller or the
            // controller accepted it. require receives the add result, which is false if the codec
            // was already in the set.
            if (controller == null || controller.addMediaCodec(codec)) {
                guard.Guard.require(((HashSet) loudnessCodecController.items).add(codec));
            }
        }
    }

    /**
     * Kind 2 creates the text-input method channel with the JSON codec and installs its handler at
     * once, so calls can arrive as soon as construction ends.
     */
    public DelegateHolder(messaging.BinaryMessenger2 messenger) {
        this.kind = 2;
        ChannelHandler listener = new ChannelHandler(this, 5);
        this.primary = new io.flutter.plugin.common.MethodChannel(messenger, "flutter/textinput",
                io.flutter.plugin.common.JSONMethodCodec.INSTANCE, null);
        ((io.flutter.plugin.common.MethodChannel) this.primary).setMethodCallHandler(listener);
    }

    /**
     * Kind 18 pairs a runner with its scheduled future; the future must be non-null.
     */
    public DelegateHolder(TaskRunner executor, ScheduledFuture<?> future) {
        this.kind = 18;
        this.primary = executor;
        checks.Preconditions.checkNotNull(future, "future");
        this.secondary = future;
    }

    public DelegateHolder(messaging.BinaryMessenger2 messenger, String baseStoragePath) {
        this.kind = 24;
        this.primary = messenger;
        // A non-empty path gets a leading dot, so "abc" becomes ".abc". An empty path stays empty,
        // and a null path throws.
        this.secondary = baseStoragePath.isEmpty() ? "" : ".".concat(baseStoragePath);
    }

    public DelegateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                // Kind 27 encoder buffer, reset and reused by each encode call; 512 is only the
                // starting capacity.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                return;
            case 28:
                // Kind 28 pool: a sentinel head of a circular doubly linked list, plus a map from
                // key to entry.
                this.primary = new pool.LinkedEntry(null);
                this.secondary = new HashMap<Object, Object>();
                return;
            // Any other kind leaves both payloads null.
            default:
                return;
        }
    }

    public DelegateHolder(View view, InputMethodManager imm, input.TextInputCallback callback) {
        this.kind = 22;
        // On API 33 and above, the view is passed to a helper before it is stored.
        if (Build.VERSION.SDK_INT >= 33) {
            androidx.activity.r_2.w(view);
        }
        this.secondary = view;
        this.primary = imm;
        // Links the callback back to this holder.
        callback.owner = this;
    }

    /**
     * Builds the editing-state map from the text and the selection and composing ranges; the
     * helper writes each pair of ints under the given names.
     */
    public static HashMap<String, Object> toEditingStateMap(String text, int selectionBase, int selectionExtent,
                                                            int composingBase, int composingExtent) {
        HashMap<String, Object> state = new HashMap<>();
        state.put("text", text);
        maps.MapHelper.putPair(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent");
        maps.MapHelper.putPair(composingBase, state, "composingBase", composingExtent, "composingExtent");
        return state;
    }

    /**
     * Returns the holder kept by the shared instance, or null when there is no shared instance.
     */
    public static DelegateHolder currentInstance() {
        io.branch.referral.g_2 instance = io.branch.referral.g_2.m();
        return instance == null ? null : instance.c;
    }

    /**
     * True for null, empty, or the bnc_no_value sentinel used throughout for missing stored
     * values.
     */
    public static boolean isNoValue(String value) {
        return TextUtils.isEmpty(value) || value.equals("bnc_no_value");
    }

    /**
     * Returns false when secondary's l lookup finds the view id; otherwise primary gives the
     * answer.
     */
    @Override
    public boolean A(int viewId) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(viewId) != null) {
            textureRegistry.getClass();
            return false;
        }

        return ((io.flutter.plugin.platform.q_2) this.primary).A(viewId);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        ((MediaCodec) this.primary).setVideoScalingMode(scalingMode);
    }

    /**
     * Load success callback. It is ignored unless the loader's current load is still the request
     * this holder was made for, so late results from a replaced load are dropped.
     */
    @Override
    public void D(Object data) {
        loading.SourceLoader controller = (loading.SourceLoader) this.secondary;
        model.LoadRequest target = (model.LoadRequest) this.primary;
        model.LoadRequest currentTarget = controller.currentLoad;
        if (currentTarget != null && currentTarget == target) {
            loading.SourceLoader cacheController = (loading.SourceLoader) this.secondary;
            model.LoadRequest cacheTarget = (model.LoadRequest) this.primary;
            loading.CacheStrategy cacheStrategy = cacheController.helper.cacheStrategy;
            // Cacheable non-null data is parked in pendingData and the work is rescheduled onto
            // the source service. Null data, or a data source that is not cacheable, goes straight
            // to onDataFetcherReady with the loader's original key.
            if (data != null && cacheStrategy.isCacheable(cacheTarget.fetcher.c())) {
                cacheController.pendingData = data;
                cacheController.callback.reschedule(loading.Reschedule.SWITCH_TO_SOURCE_SERVICE);
            } else {
                loading.FetcherCallback callback = cacheController.callback;
                keys.CacheKey sourceKey = cacheTarget.sourceKey;
                com.bumptech.glide.load.data.e_2 localFetcher = cacheTarget.fetcher;
                callback.onDataFetcherReady(sourceKey, data, localFetcher, localFetcher.c(), cacheController.originalKey);
            }
        }
    }

    /**
     * Goes to secondary's p field when secondary's l lookup knows the view id, and otherwise to
     * primary's w field. O, i and p follow the same rule.
     */
    @Override
    public void E(int viewId) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(viewId) != null) {
            textureRegistry.p.E(viewId);
        } else {
            ((io.flutter.plugin.platform.q_2) this.primary).w.E(viewId);
        }
    }

    /**
     * Thin MediaCodec pass-throughs like this one make up the kind-8 adapter.
     */
    @Override
    public ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.primary).getInputBuffer(index);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    /**
     * Forwards H to both handlers, primary first.
     */
    @Override
    public void H() {
        ((io.flutter.plugin.platform.q_2) this.primary).H();
        ((io.flutter.plugin.platform.p_2) this.secondary).H();
    }

    /**
     * Requests for ids that secondary already holds are dropped; only other ids reach primary's w.
     */
    @Override
    public void I(PlatformViewRequest request, ResultForwarder insets) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(request.viewId) != null) {
            return;
        }

        ((io.flutter.plugin.platform.q_2) this.primary).w.I(request, insets);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) this.primary).getOutputBuffer(index);
    }

    /**
     * Always goes to primary's w, with no secondary lookup.
     */
    @Override
    public void K(PlatformViewCreation request) throws JSONException {
        ((io.flutter.plugin.platform.q_2) this.primary).w.K(request);
    }

    /**
     * The image-source methods delegate to the object in primary; only the acquire methods add
     * wrapping.
     */
    @Override
    public int getImageFormat() {
        return ((k4_2) this.primary).M();
    }

    @Override
    public ProfileSet getProfiles(int quality) {
        return findProfiles(quality);
    }

    @Override
    public void O(int viewId) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(viewId) != null) {
            textureRegistry.p.O(viewId);
        } else {
            ((io.flutter.plugin.platform.q_2) this.primary).w.O(viewId);
        }
    }

    /**
     * A null image from primary comes back as null, because wrapImage returns null for it.
     */
    @Override
    public ImageFrame acquireNextImage() {
        return wrapImage(((k4_2) this.primary).P());
    }

    /**
     * Merges the pending attributes over the existing map: keys set through putAttribute win, and
     * keys found only in the old map are copied in. The result replaces primary and the pending
     * map is cleared, so repeated calls return the same map until putAttribute is called again.
     */
    public transport.AttributeMap buildAttributes() {
        if ((IdentityHashMap<transport.AttributeKey, Object>) this.secondary != null) {
            for (Map.Entry<transport.AttributeKey, Object> res
                    : (Set<Map.Entry<transport.AttributeKey, Object>>) ((transport.AttributeMap) this.primary).data.entrySet()) {
                if (!((IdentityHashMap<transport.AttributeKey, Object>) this.secondary).containsKey(res.getKey())) {
                    ((IdentityHashMap<transport.AttributeKey, Object>) this.secondary).put(res.getKey(), res.getValue());
                }
            }
            this.primary = new transport.AttributeMap((IdentityHashMap<transport.AttributeKey, Object>) this.secondary);
            this.secondary = null;
        }

        return (transport.AttributeMap) this.primary;
    }

    /**
     * Sets the cancelled flag before cancelling the future. cancel(false) lets a run already in
     * progress continue.
     */
    public void cancel() {
        ((TaskRunner) this.primary).cancelled = true;
        ((ScheduledFuture<?>) this.secondary).cancel(false);
    }

    /**
     * Creates the codec by name, builds its buffer enqueuer on the thread from secondary's
     * supplier and the adapter on the thread from primary's, then configures it. The Record's
     * first, second, fourth, fifth and sixth fields supply codec info, format, surface, crypto and
     * the loudness registry.
     */
    @Override
    public mediacodec.AsyncCodecAdapter createAdapter(Record configuration) throws IOException {
        String mediaCodecName = ((mediacodec.CodecInfo) configuration.first).name;
        MediaCodec mediaCodec = null;
        mediacodec.AsyncCodecAdapter codec = null;

        try {
            Trace.beginSection("createCodec:" + mediaCodecName);
            mediaCodec = MediaCodec.createByCodecName(mediaCodecName);
            mediacodec.BufferEnqueuer bufferToFrame = new mediacodec.BufferEnqueuer(mediaCodec,
                    (HandlerThread) ((mediacodec.ThreadSupplier) this.secondary).get());
            codec = new mediacodec.AsyncCodecAdapter(mediaCodec,
                    (HandlerThread) ((mediacodec.ThreadSupplier) this.primary).get(), bufferToFrame,
                    (CodecRegistry) configuration.sixth);
            Trace.endSection();

            Surface surface = (Surface) configuration.fourth;
            // Flag 8 is passed only when there is no output surface, the codec info reports
            // detached-surface support, and the API level is 35 or above; otherwise flags are 0.
            int flags = surface == null && ((mediacodec.CodecInfo) configuration.first).detachedSurfaceSupported
                    && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            mediacodec.AsyncCodecAdapter.configure(codec, (MediaFormat) configuration.second, surface,
                    (MediaCrypto) configuration.fifth, flags);
        } catch (Exception e) {
            // Cleans up whatever was built before the failure, the adapter when it exists or else
            // the bare codec, then rethrows the original exception.
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codec.release();
            }

            throw e;
        }

        return codec;
    }

    /**
     * Wraps a frame with its size and with capture info carrying tags from the pending request in
     * secondary, or an empty tag set when there is no request.
     */
    public WrappedImage wrapImage(ImageFrame workingVideoFrame) {
        if (workingVideoFrame == null) {
            return null;
        }
        TagSet tagBundle;
        if ((dispatch.ProcessingRequest) this.secondary == null) {
            tagBundle = TagSet.EMPTY;
        } else {
            // Only the first of the request's tag values is used, stored under its tag key.
            Pair<Object, Object> tagPair = new Pair<>(((dispatch.ProcessingRequest) this.secondary).tagKey,
                    ((dispatch.ProcessingRequest) this.secondary).tagValues.get(0));
            ArrayMap<String, Object> tags = new ArrayMap<>();
            tags.put((String) tagPair.first, tagPair.second);
            tagBundle = new TagSet(tags);
        }

        // Clearing secondary makes the tag apply to one frame only; later frames get an empty tag
        // set until a new request is set.
        this.secondary = null;
        return new WrappedImage(workingVideoFrame, new Size(workingVideoFrame.getWidth(), workingVideoFrame.getHeight()),
                new imageinfo.ImageMetadata(new meta.CaptureResultInfo(null, tagBundle,
                        workingVideoFrame.getImageInfo().getTimestamp())));
    }

    /**
     * Acts only on release of the back key (key code 4, action 1). It returns true after calling
     * the click listener on the view group, and false when no listener is set. A null event or any
     * other event gives null.
     */
    public Boolean onBackKey(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            View.OnClickListener onClickListener = (View.OnClickListener) this.secondary;
            if (onClickListener != null) {
                onClickListener.onClick((ViewGroup) this.primary);
                return true;
            }

            return false;
        } else {
            return null;
        }
    }

    /**
     * Serializes an event as scheme, a zero byte, value, a zero byte, duration and id as 8-byte
     * big-endian longs, then the raw data. For scheme "a", value "b" and 3 data bytes the result
     * is 1+1+1+1+8+8+3 = 23 bytes.
     */
    public byte[] encode(events.MetadataEvent event) {
        DataOutputStream dos = (DataOutputStream) this.secondary;
        ByteArrayOutputStream baos = (ByteArrayOutputStream) this.primary;
        // Reset first so bytes from the previous call are not included; toByteArray returns a
        // copy, so the shared buffer can be reused.
        baos.reset();
        try {
            // writeBytes keeps only the low byte of each char.
            dos.writeBytes(event.scheme);
            dos.writeByte(0);
            dos.writeBytes(event.value);
            dos.writeByte(0);
            dos.writeLong(event.duration);
            dos.writeLong(event.id);
            dos.write(event.data);
            dos.flush();
        } catch (IOException exception) {
            // The checked exception is wrapped; a byte-array stream does not itself raise it.
            throw new RuntimeException(exception);
        }

        return baos.toByteArray();
    }

    /**
     * Looks up the group for a key, creating an empty one if it is missing, moves the group to the
     * front of the list, and pops its most recently added value. It returns null when the group is
     * empty. With values [a, b] it returns b and leaves [a].
     */
    public Object get(pool.PoolKey key) {
        HashMap<Object, Object> cache = (HashMap<Object, Object>) this.secondary;
        pool.LinkedEntry entry = (pool.LinkedEntry) cache.get(key);
        if (entry == null) {
            entry = new pool.LinkedEntry(key);
            cache.put(key, entry);
        } else {
            // When the group exists, the passed key is not stored and offer is called on it.
            key.offer();
        }

        // Unlink the entry and move it right after the head.
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = (pool.LinkedEntry) this.primary;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        // A group emptied here stays in the list; only removeLast drops empty groups.
        int size = entry.values != null ? entry.values.size() : 0;
        if (size > 0) {
            return entry.values.remove(size - 1);
        }
        return null;
    }

    /**
     * Collects the session configs of use cases that are both active and attached, in the map's
     * insertion order, and logs their ids with the camera string.
     */
    public SessionBuilder getActiveAndAttachedBuilder() {
        SessionBuilder builder = new SessionBuilder();
        ArrayList<String> attachedAndActiveStatuses = new ArrayList<>();

        for (Map.Entry<String, UseCaseState> entry : ((LinkedHashMap<String, UseCaseState>) this.secondary).entrySet()) {
            UseCaseState statusInfo = entry.getValue();
            if (statusInfo.active && statusInfo.attached) {
                String statusName = entry.getKey();
                builder.add(statusInfo.sessionConfig);
                attachedAndActiveStatuses.add(statusName);
            }
        }

        com.bumptech.glide.d_2.g("UseCaseAttachState",
                "Active and attached use case: " + attachedAndActiveStatuses + " for camera: " + ((String) this.primary));
        return builder;
    }

    /**
     * Returns the package's version name, or the bnc_no_value sentinel when the context is null,
     * the lookup fails, or the name is empty.
     */
    public String getAppVersion() {
        Context context = (Context) this.secondary;
        String versionStr = "";
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionStr = pInfo.versionName;
            } catch (Exception e) {
                io.branch.referral.m_2.b("Caught Exception, error obtaining AppVersion " + e.getMessage());
            }
        }

        return TextUtils.isEmpty(versionStr) ? "bnc_no_value" : versionStr;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    /**
     * Like getActiveAndAttachedBuilder, but ignores the active flag.
     */
    public SessionBuilder getAttachedBuilder() {
        SessionBuilder builder = new SessionBuilder();
        ArrayList<String> attachedStatuses = new ArrayList<>();

        for (Map.Entry<String, UseCaseState> entry : ((LinkedHashMap<String, UseCaseState>) this.secondary).entrySet()) {
            UseCaseState statusInfo = entry.getValue();
            if (statusInfo.attached) {
                builder.add(statusInfo.sessionConfig);
                attachedStatuses.add(entry.getKey());
            }
        }

        com.bumptech.glide.d_2.g("UseCaseAttachState", "All use case: " + attachedStatuses +
                " for camera: " + ((String) this.primary));
        return builder;
    }

    @Override
    public ImageFrame acquireLatestImage() {
        ImageFrame workingVideoFrame = ((k4_2) this.primary).acquireLatestImage();
        WrappedImage imageProxy = wrapImage(workingVideoFrame);
        return imageProxy;
    }

    /**
     * The offset is always 0; the framework crypto info comes from the wrapper.
     */
    @Override
    public void queueSecureInputBuffer(int index, crypto.CryptoData info, long presentationTimeUsUs, int send_flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, info.frameworkInfo, presentationTimeUsUs, send_flags);
    }

    /**
     * Returns a read-only snapshot of the attached session configs; later state changes do not
     * alter it.
     */
    public Collection<SessionObject> getAttachedSessionConfigs() {
        ArrayList<SessionObject> activeAndOnlineSessions = new ArrayList<>();
        for (Map.Entry<String, UseCaseState> entry : ((LinkedHashMap<String, UseCaseState>) this.secondary).entrySet()) {
            if (entry.getValue().attached) {
                activeAndOnlineSessions.add(entry.getValue().sessionConfig);
            }
        }

        return Collections.unmodifiableCollection(activeAndOnlineSessions);
    }

    /**
     * Input always starts at offset 0 of the buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUsUs, int send_flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUsUs, send_flags);
    }

    /**
     * Same filter as getAttachedSessionConfigs, but returns the use-case configs.
     */
    public Collection<UseCaseSettings> getAttachedUseCaseConfigs() {
        ArrayList<UseCaseSettings> activeAndOnlineStatuses = new ArrayList<>();
        for (Map.Entry<String, UseCaseState> entry : ((LinkedHashMap<String, UseCaseState>) this.secondary).entrySet()) {
            if (entry.getValue().attached) {
                activeAndOnlineStatuses.add(entry.getValue().useCaseConfig);
            }
        }

        return Collections.unmodifiableCollection(activeAndOnlineStatuses);
    }

    @Override
    public void close() {
        ((k4_2) this.primary).close();
    }

    /**
     * Releases the buffer without rendering; renderOutputBuffer is the rendering variant.
     */
    @Override
    public void releaseOutputBuffer(int index) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, false);
    }

    /**
     * Reads the secure android_id setting only when the current instance's device state has no
     * identifier. If that is not tried or the setting is null, it falls back to a random UUID kept
     * in preferences. result.b stays true only when android_id was used.
     */
    public n0_2 getHardwareId() {
        Context context = (Context) this.secondary;
        n0_2 result = new n0_2();
        result.b = true;
        result.a = "bnc_no_value";
        // Requires currentInstance to return a holder whose primary is device state.
        boolean noIdentifier = TextUtils.isEmpty(((device.DeviceState) currentInstance().primary).identifier);
        String uid;
        if (context != null && noIdentifier) {
            uid = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } else {
            uid = null;
        }

        if (uid == null) {
            uid = PreferenceStore.get(context).getString("bnc_randomly_generated_uuid");
            if (TextUtils.isEmpty(uid) || uid.equals("bnc_no_value")) {
                // On the first run with no stored UUID one is generated and saved, so later calls
                // return the same value.
                uid = UUID.randomUUID().toString();
                PreferenceStore.get(context).setString("bnc_randomly_generated_uuid", uid);
            }
            result.b = false;
        }

        result.a = uid;
        return result;
    }

    /**
     * Kind 4 runs on the main thread. If the failed request is still the item's current one, it
     * logs the abort and clears both the linked holder's pending request and the item's request.
     * Other kinds report a capture error for the group's first stage and then move the pipeline
     * on.
     */
    @Override
    public void onFailure(Throwable e) {
        switch (kind) {
            case 4: {
                threads.ThreadChecks.checkMainThread();
                dispatch.ProcessingRequest requestHandlerOfRequest = (dispatch.ProcessingRequest) this.primary;
                Record item = (Record) this.secondary;
                dispatch.ProcessingRequest requestHandlerOfItem = (dispatch.ProcessingRequest) item.first;
                if (requestHandlerOfRequest == requestHandlerOfItem) {
                    com.bumptech.glide.d_2.z("CaptureNode",
                            "request aborted, id=" + ((dispatch.ProcessingRequest) item.first).id);
                    DelegateHolder pipelineLink = (DelegateHolder) item.sixth;
                    if (pipelineLink != null) {
                        pipelineLink.secondary = null;
                    }

                    item.first = null;
                }

                return;
            }
            default: {
                dispatch.CaptureDispatcher requestHandler = (dispatch.CaptureDispatcher) this.secondary;
                DelegateHolder group = (DelegateHolder) this.primary;
                // An aborted group produces no error and does not issue the next request.
                boolean cancelled = ((dispatch.RequestState) group.secondary).aborted;
                if (cancelled) {
                    return;
                }

                // The error is reported under the first capture stage's id, so the group list must
                // be non-empty.
                int firstCaptureId = ((CaptureStage) ((ArrayList<Object>) group.primary).get(0)).getId();
                if (e instanceof FileOperationException) {
                    hx dispatcher = requestHandler.notifier;
                    FileOperationException cameraAccessException = (FileOperationException) e;
                    dispatch.CaptureError errorEvent = new dispatch.CaptureError(firstCaptureId, cameraAccessException);
                    dispatcher.getClass();
                    threads.ThreadChecks.checkMainThread();
                    ((dispatch.ErrorSink) dispatcher.f).errorConsumer.accept(errorEvent);
                } else {
                    hx dispatcher2 = requestHandler.notifier;
                    // Any other throwable is wrapped with a fixed message, so the error sink
                    // always receives a FileOperationException.
                    FileOperationException cameraAccessException2 = new FileOperationException(
                            "Failed to submit capture request", e);
                    dispatch.CaptureError errorEvent2 = new dispatch.CaptureError(firstCaptureId, cameraAccessException2);
                    dispatcher2.getClass();
                    threads.ThreadChecks.checkMainThread();
                    ((dispatch.ErrorSink) dispatcher2.f).errorConsumer.accept(errorEvent2);
                }

                // Issued after the error is reported, just as onSuccess does after a success.
                requestHandler.pipeline.issueNextRequest();
            }
        }
    }

    /**
     * Removes this holder's listener from the registry once the task completes.
     */
    @Override
    public void onComplete(tasks.Task task) {
        ((listeners.ListenerRegistry) this.secondary).listeners.remove((tasks.TaskListener) this.primary);
    }

    /**
     * Returns the override set when secondary has the quality as a key, and otherwise asks the
     * wrapped provider. A key mapped to null returns null without falling through.
     */
    public ProfileSet findProfiles(int quality) {
        HashMap<Integer, ProfileSet> map = (HashMap<Integer, ProfileSet>) this.secondary;
        if (map != null && map.containsKey(quality)) {
            return (ProfileSet) map.get(quality);
        } else {
            return ((ProfileProvider) this.primary).getProfiles(quality);
        }
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    /**
     * Writes the argument into field r of primary's w.b.
     */
    @Override
    public void g(boolean writeBuffer) {
        ((io.flutter.plugin.platform.q_2) ((io.flutter.plugin.platform.q_2) this.primary).w.b).r = writeBuffer;
    }

    /**
     * Tests the URL against each shared skip rule in order using find; the first match returns the
     * rule text itself instead of the URL. With no match, a non-empty accepted list returns the
     * URL only if it fully matches an entry, otherwise null, and an empty list returns the URL.
     * Any exception, including a null skipUrlFormats, returns the URL.
     */
    public String getStrippedUrl(String defaultUrl) {
        ArrayList<String> skipFormats = (ArrayList<String>) this.primary;
        try {
            boolean skip = false;
            JSONArray rules = skipUrlFormats.optJSONArray("uri_skip_list");
            String testedUrl = defaultUrl;
            if (rules != null) {
                for (int i = 0; i < rules.length(); i++) {
                    try {
                        String rule = rules.getString(i);
                        // An invalid pattern throws through to the outer catch, which returns the
                        // URL unchanged without trying later rules.
                        if (Pattern.compile(rule).matcher(testedUrl).find()) {
                            skip = true;
                            testedUrl = rule;
                            break;
                        }
                    } catch (JSONException exception) {
                        io.branch.referral.m_2.a(exception.getMessage());
                    }
                }
            }

            if (!skip) {
                if (skipFormats.size() > 0) {
                    for (String skipList : skipFormats) {
                        if (defaultUrl.matches(skipList)) {
                            return defaultUrl;
                        }
                    }

                    // None of the accepted formats matched.
                    return null;
                }

                return defaultUrl;
            }

            return testedUrl;
        } catch (Exception other) {
            return defaultUrl;
        }
    }

    @Override
    public int getHeight() {
        return ((k4_2) this.primary).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((k4_2) this.primary).getSurface();
    }

    @Override
    public int getWidth() {
        return ((k4_2) this.primary).getWidth();
    }

    /**
     * Sets the same listener on both handlers.
     */
    @Override
    public void h(io.flutter.view.l_2 listener) {
        ((io.flutter.plugin.platform.q_2) this.primary).i.a = listener;
        ((io.flutter.plugin.platform.p_2) this.secondary).h.a = listener;
    }

    @Override
    public void i(int viewId, int playbackState) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(viewId) != null) {
            textureRegistry.p.i(viewId, playbackState);
        } else {
            ((io.flutter.plugin.platform.q_2) this.primary).w.i(viewId, playbackState);
        }
    }

    /**
     * False for an unknown id; otherwise the stored attached flag.
     */
    public boolean isAttached(String cameraId) {
        LinkedHashMap<String, UseCaseState> existingStatuses = (LinkedHashMap<String, UseCaseState>) this.secondary;
        if (!existingStatuses.containsKey(cameraId)) {
            return false;
        }

        return existingStatuses.get(cameraId).attached;
    }

    /**
     * Failure counterpart of D: ignored for a replaced request, and otherwise reported with the
     * loader's original key and the fetcher's data source.
     */
    @Override
    public void j(Exception e) {
        loading.SourceLoader controller = (loading.SourceLoader) this.secondary;
        model.LoadRequest target = (model.LoadRequest) this.primary;
        model.LoadRequest currentTarget = controller.currentLoad;
        if (currentTarget != null && currentTarget == target) {
            loading.SourceLoader cacheController = (loading.SourceLoader) this.secondary;
            model.LoadRequest cacheTarget = (model.LoadRequest) this.primary;
            loading.FetcherCallback callback = cacheController.callback;
            keys.CacheKey originalKey = cacheController.originalKey;
            com.bumptech.glide.load.data.e_2 localFetcher = cacheTarget.fetcher;
            callback.onDataFetcherFailed(originalKey, e, localFetcher, localFetcher.c());
        }
    }

    /**
     * Appends a value to a key's group. A new group is linked at the back of the list, just before
     * the head, which is the end removeLast scans first.
     */
    public void put(pool.PoolKey key, Object value) {
        HashMap<Object, Object> cache = (HashMap<Object, Object>) this.secondary;
        pool.LinkedEntry entry = (pool.LinkedEntry) cache.get(key);
        if (entry == null) {
            entry = new pool.LinkedEntry(key);
            entry.prev = entry;
            // Link the new entry in right before the head.
            pool.LinkedEntry head = (pool.LinkedEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            cache.put(key, entry);
        } else {
            // When the group exists, the passed key is not stored and offer is called on it.
            key.offer();
        }

        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    @Override
    public int getMaxImages() {
        return ((k4_2) this.primary).k();
    }

    /**
     * Walks from the back of the list toward the head and pops the last value of the first group
     * that yields a non-null one. Empty groups met on the way are unlinked, dropped from the map,
     * and have offer called on their keys. It returns null once only the head remains.
     */
    public Object removeLast() {
        pool.LinkedEntry head = (pool.LinkedEntry) this.primary;
        pool.LinkedEntry entry = head.prev;
        while (!entry.equals(head)) {
            int size = entry.values != null ? entry.values.size() : 0;
            Object value = null;
            if (size > 0) {
                value = entry.values.remove(size - 1);
            }
            if (value != null) {
                return value;
            }

            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((HashMap<Object, Object>) this.secondary).remove(entry.key);
            ((pool.PoolKey) entry.key).offer();
            // The unlinked entry still holds its own prev pointer, so the walk can continue from
            // it.
            entry = entry.prev;
        }

        return null;
    }

    /**
     * Prefers the view from secondary, looking it up twice, and otherwise falls back to primary's.
     */
    @Override
    public View l(int viewId) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(viewId) != null) {
            return textureRegistry.l(viewId);
        }

        return ((io.flutter.plugin.platform.q_2) this.primary).l(viewId);
    }

    /**
     * Creates the pending map lazily with capacity 1. Keys compare by identity, so equal but
     * distinct key objects are kept apart.
     */
    public void putAttribute(transport.AttributeKey metadataKey, Object value) {
        if ((IdentityHashMap<transport.AttributeKey, Object>) this.secondary == null) {
            this.secondary = new IdentityHashMap<transport.AttributeKey, Object>(1);
        }

        ((IdentityHashMap<transport.AttributeKey, Object>) this.secondary).put(metadataKey, value);
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((k4_2) this.primary).m();
    }

    /**
     * With a cached user agent, it writes the agent into the post body under the UserAgent key,
     * then makes the n and l calls on the shared instance's g. Otherwise it launches a global
     * coroutine that fetches the agent with a retriever bound to this post.
     */
    public void setPostUserAgent(JSONObject post) {
        io.branch.referral.m_2.g("setPostUserAgent " + Thread.currentThread().getName());
        try {
            if (!TextUtils.isEmpty(io.branch.referral.g_2.q)) {
                io.branch.referral.m_2.g("userAgent was cached: " + io.branch.referral.g_2.q);
                post.put(io.branch.referral.s_2.UserAgent.getKey(), io.branch.referral.g_2.q);
                io.branch.referral.g_2.m().g.n(b0_2.USER_AGENT_STRING_LOCK);
                io.branch.referral.g_2.m().g.l("setPostUserAgent");
            } else {
                Context context = (Context) this.secondary;
                io.branch.referral.w_2 userAgentRetriever = new io.branch.referral.w_2(post);
                dispatchers.Scheduler scheduler = useragent.Schedulers.io;
                coroutines.Coroutines.launch(coroutines.Scopes.global, new useragent.UserAgentTask(context, null),
                        userAgentRetriever);
            }
        } catch (Exception other) {
            // On failure the same two calls as the cached path are made, so the lock step still
            // runs.
            io.branch.referral.m_2.h("Caught exception trying to set userAgent " + other.getMessage());
            io.branch.referral.g_2.m().g.n(b0_2.USER_AGENT_STRING_LOCK);
            io.branch.referral.g_2.m().g.l("getUserAgentAsync");
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    /**
     * Replaces the state for a known id with the new configs and carries over its attached and
     * active flags; unknown ids are ignored. Because the key already exists, the entry keeps its
     * place in the map's order.
     */
    public void updateUseCase(String cameraId, SessionObject sessionConfig, UseCaseSettings status,
                              camera.StreamSettings state, List<SessionObject> attachedSessionConfigs) {
        LinkedHashMap<String, UseCaseState> existingStatuses = (LinkedHashMap<String, UseCaseState>) this.secondary;
        if (!existingStatuses.containsKey(cameraId)) {
            return;
        }

        UseCaseState proposedStatus = new UseCaseState(sessionConfig, status, state, attachedSessionConfigs);
        UseCaseState oldStatus = existingStatuses.get(cameraId);
        proposedStatus.attached = oldStatus.attached;
        proposedStatus.active = oldStatus.active;
        existingStatuses.put(cameraId, proposedStatus);
    }

    @Override
    public void detachOutputSurface() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    /**
     * Kind 4 ignores success; other kinds issue the next request.
     */
    @Override
    public void onSuccess(Object message) {
        switch (kind) {
            case 4: {
                Void res = (Void) message;
                return;
            }
            default: {
                Void res = (Void) message;
                dispatch.CaptureDispatcher requestHandler = (dispatch.CaptureDispatcher) this.secondary;
                requestHandler.pipeline.issueNextRequest();
            }
        }
    }

    @Override
    public void p(PlatformViewTouch event) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(event.viewId) != null) {
            textureRegistry.p.p(event);
        } else {
            ((io.flutter.plugin.platform.q_2) this.primary).w.p(event);
        }
    }

    /**
     * True when either an override or the provider has a set for the quality.
     */
    @Override
    public boolean hasProfiles(int quality) {
        return findProfiles(quality) != null;
    }

    /**
     * Renders the buffer at the given timestamp, in nanoseconds.
     */
    @Override
    public void renderOutputBuffer(int index, long since_epoch_nanos) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, since_epoch_nanos);
    }

    /**
     * Stops the codec first only on API 30 to 32. Removal from the loudness registry on API 35 and
     * above, and the release itself, sit in finally, so they run even if stop throws.
     */
    @Override
    public void release() {
        CodecRegistry loudnessController = (CodecRegistry) this.secondary;
        MediaCodec codec = (MediaCodec) this.primary;
        try {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                codec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
                loudnessController.removeCodec(codec);
            }

            codec.release();
        }
    }

    @Override
    public int dequeueInputBufferIndex() {
        // Zero timeout: returns at once, with -1 when no input buffer is free.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    /**
     * Kind 14 decodes a message-channel payload and passes it to the handler with a kind-13 reply
     * wrapper. Other kinds decode a method call and pass it to the method-call handler.
     */
    @Override
    public void onMessage(ByteBuffer message, messaging.MessageReplyHandler reply) {
        switch (kind) {
            case 14: {
                channels.BasicMessageChannel channel = (channels.BasicMessageChannel) this.secondary;
                try {
                    Object decodedMessage = ((messaging.MessageCodec) channel.codec).decodeMessage(message);
                    ((messaging.MessageHandler) this.primary).handleMessage(decodedMessage,
                            new DelegateHolder(13, this, reply));
                } catch (RuntimeException exception2) {
                    // A handler failure is logged and answered with a null reply, so the sender
                    // still gets a response.
                    Log.e("BasicMessageChannel#" + (String) channel.name, "Failed to handle message", exception2);
                    reply.reply(null);
                }
                return;
            }
            default: {
                io.flutter.plugin.common.MethodChannel channel = (io.flutter.plugin.common.MethodChannel) this.secondary;
                io.flutter.plugin.common.MethodCodec codec = channel.codec;
                // Decoding happens outside the try, so a malformed call propagates instead of
                // getting an error envelope.
                io.flutter.plugin.common.MethodCall methodCall = codec.decodeMethodCall(message);
                try {
                    ((io.flutter.plugin.common.MethodChannel.MethodCallHandler) this.primary).onMethodCall(methodCall,
                            new MethodResultReply(1, this, reply));
                } catch (RuntimeException exception) {
                    Log.e("MethodChannel#" + channel.name, "Failed to handle method call", exception);
                    // The error envelope carries code "error", the exception message, and its
                    // stack trace as details.
                    reply.reply(codec.encodeErrorEnvelope("error", exception.getMessage(), Log.getStackTraceString(exception)));
                }
            }
        }
    }

    /**
     * Kind 28 lists each group as {key:count} from front to back. Groups k with 2 values and j
     * with none give "GroupedLinkedMap( {k:2}, {j:0} )", and an empty pool gives
     * "GroupedLinkedMap(  )".
     */
    @Override
    public String toString() {
        switch (kind) {
            case 28: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                boolean found = false;
                for (pool.LinkedEntry entry = ((pool.LinkedEntry) this.primary).next;
                     !entry.equals(this.primary);
                     entry = entry.next) {
                    found = true;
                    builder.append('{');
                    builder.append(entry.key);
                    builder.append(':');
                    builder.append(entry.values != null ? entry.values.size() : 0);
                    builder.append("}, ");
                }

                if (found) {
                    // Drops the trailing ", " after the last group.
                    builder.delete(builder.length() - 2, builder.length());
                }

                return builder.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Always answered by primary's w, which supplies the long result.
     */
    @Override
    public long u(PlatformViewCreation request) throws JSONException {
        return ((io.flutter.plugin.platform.q_2) this.primary).w.u(request);
    }

    /**
     * Kind 1 removes the acknowledged config generation from the queue and logs an error if
     * entries remain. Other kinds act as the kind-13 reply wrapper: the data is encoded with the
     * codec of the channel held by the holder in secondary, then sent through the handler in
     * primary.
     */
    @Override
    public void onReply(Object data) {
        switch (kind) {
            case 1: {
                CodecRegistry manager = (CodecRegistry) this.secondary;
                ConfigGeneration generation = (ConfigGeneration) this.primary;
                ((ConcurrentLinkedQueue) manager.items).remove(generation);
                if (!((ConcurrentLinkedQueue) manager.items).isEmpty()) {
                    Log.e("SettingsChannel",
                            "The queue becomes empty after removing config generation " + generation.generation);
                }
                return;
            }
            default:
                messaging.MessageReplyHandler callbackRef = (messaging.MessageReplyHandler) this.primary;
                DelegateHolder delegate = (DelegateHolder) this.secondary;
                callbackRef.reply(((messaging.MessageCodec) ((channels.BasicMessageChannel) delegate.secondary).codec)
                        .encodeMessage(data));
                return;
        }
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        // Skips the deprecated "output buffers changed" result (-3).
        while (true) {
            // Zero timeout; -1 and every other result except -3 go straight to the caller.
            int index = ((MediaCodec) this.primary).dequeueOutputBuffer(info, 0L);
            if (index != -3) {
                return index;
            }
        }
    }

    /**
     * The listener is wrapped in an adapter together with this holder before it reaches primary.
     */
    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((k4_2) this.primary).x(new wrap.ListenerAdapter(16, this, listener), executor);
    }

    /**
     * Ignored for ids that secondary holds; otherwise forwarded to primary's w.
     */
    @Override
    public void y(int viewId, double x, double y) {
        io.flutter.plugin.platform.p_2 textureRegistry = (io.flutter.plugin.platform.p_2) this.secondary;
        if (textureRegistry.l(viewId) != null) {
            return;
        }

        ((io.flutter.plugin.platform.q_2) this.primary).w.y(viewId, x, y);
    }

    /**
     * The listener is wrapped in an adapter together with this holder before registration.
     */
    @Override
    public void setOnFrameRenderedListener(video.FrameListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new mediacodec.FrameRenderedAdapter(this, listener, 1), handler);
    }
}
