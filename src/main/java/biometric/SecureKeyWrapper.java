/*
 * Wraps one delegate object and implements many unrelated interfaces around it. Nearly every
 * method casts delegate to the type it needs and forwards to it, so an instance only serves the
 * methods that match what its constructor stored, and most other methods throw ClassCastException
 * or NullPointerException. The constructor decides the delegate: a raw AES key read back from
 * encrypted preferences, a value chosen by an int code, a stream-sharing settings bundle, or any
 * object passed in. Beyond forwarding, the class holds real logic for key setup and decryption,
 * the wallet binder call, the route set union and the JPEG end search.
 */
package biometric;

import app.dispatch2.RouteTables;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent;

import app.dispatch3.MultiComparator;

import auth.AuthSession;

import callbacks.CallbackHandler;
import callbacks.CardinalSwitchMap;

import cameraconfig.CaptureKind;
import cameraconfig.ImmutableSettingsBundle;
import cameraconfig.MutableSettingsBundle;
import cameraconfig.SettingKey;
import cameraconfig.SettingsBuilder;
import cameraconfig.SettingsBundle;
import cameraconfig.UseCaseSettings;

import crypto.KeyEncryptor;

import drawables.ResourceDrawable;

import kotlin.jvm.functions.Function1;

import imageresources.LoadedResource;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.security.auth.x500.X500Principal;

import measurement.EventLogger;
import measurement.MeasurementCallback;
import measurement.MeasurementListener;
import measurement.MeasurementService;
import measurement.NetworkClient;
import measurement.ValueHolder;

import remote.ParcelHelper;

import quirks.DeviceQuirkList;

import remote.RemoteInvocation;

import routing.QueryState;
import routing.RouteEntry;
import routing.RouteStore;
import routing.StateOverride;

import stateconstants.EmptyStates;

import statesets.StateSet;
import statesets.StateSetIterator;

import streamsharing.SharedStream;
import streamsharing.SharedStreamSettings;

import support.DelegateHolder;

import targets.TargetSettings;

import tasks.ResultCallback;
import tasks.OnSuccessListener;

import tracking.TrackingProvider;

import transcode.ResourceConverter;

import transforms.ListTransform;

import wallet.PaymentCallback;
import wallet.WalletClientApi;
import wallet.WalletServiceBinder;

import webclient.WebViewClientImpl;

import webview.platform.NativeUtils;

public final class SecureKeyWrapper implements MeasurementCallback, MeasurementListener, RemoteInvocation, ListTransform, ResourceConverter, CallbackHandler, OnSuccessListener, TrackingProvider, sizing.SizeProvider, SettingsBuilder, DelegateHolder {

    private final static String TAG = "BaseSecureKeyWrapper";
    /**
     * Set only by the constructors and cast without checks by the methods, so its runtime type
     * must match the method being called. It is public so onSuccess can read the delegate of a
     * nested wrapper.
     */
    public Object delegate;

    /**
     * Leaves delegate null. findJpegEnd then returns the full array length and getTrackingId
     * returns an empty string, while most other methods throw.
     */
    public SecureKeyWrapper() { }

    /**
     * Stores o unchanged, so the caller picks a type that matches the methods it will call.
     */
    public SecureKeyWrapper(Object o) {
        delegate = o;
    }

    /**
     * Makes sure an RSA key pair under alias CryptoKeyAlias exists in AndroidKeyStore and that an
     * encrypted AES key is stored in prefs under aes_secret_key. It then sets delegate to the raw
     * key bytes returned by decryptAesKey. Any failure in the AES part is caught and printed,
     * which leaves delegate null.
     */
    public SecureKeyWrapper(SharedPreferences prefs, Context context) {

        PublicKey publicKey = null;
        byte[] decryptedAESKey = null;

        // helperUtils encrypts a newly generated AES key before it is stored.
        KeyEncryptor helperUtils = new KeyEncryptor(0);

        //generate asymmetric key for encryption
        try {
            // An AndroidKeyStore must be loaded before it can be queried. A missing alias gives a
            // null certificate, and an exception is only logged; both leave publicKey null, which
            // starts key pair generation below.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Certificate certificate = keyStore.getCertificate("CryptoKeyAlias");
            if (certificate != null){
                publicKey = certificate.getPublicKey();
            } else {
                publicKey = null;
            }
        } catch (Exception ex) {
            Log.d(TAG, "Exception in retrieving Public key", ex);
        }

        // Generation only runs when no certificate was found. The self-signed certificate is valid
        // from the current time until one calendar year later.
        if (publicKey == null) {

            Date startDate;
            Date endDate;

            Calendar calendar = Calendar.getInstance();
            startDate = calendar.getTime();
            calendar.add(Calendar.YEAR, 1);
            endDate = calendar.getTime();
            Locale.getDefault();

            KeyPair kp = null;
            try {
                KeyPairGenerator kpg = null;
                // Because the generator uses the AndroidKeyStore provider and the spec's alias,
                // the new pair is stored under CryptoKeyAlias, and later constructions find its
                // certificate above. A failure is logged and construction goes on.
                kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                KeyPairGeneratorSpec keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("CryptoKeyAlias")
                        .setStartDate(startDate)
                        .setEndDate(endDate)
                        .setSerialNumber(BigInteger.valueOf(1))
                        .setSubject(new X500Principal("CN=" + "CryptoKeyAlias"))
                        .build();
                kpg.initialize(keyPairGeneratorSpec);
                kp = kpg.generateKeyPair();
                Log.d(TAG, "publicKey: " + kp.getPublic().toString());
            } catch (Exception e) {
                Log.e(TAG, "Exception in generatePublicKey",e);
            }
        }

        try {

            // A null value means no key has been stored yet. An existing value is reused as it is,
            // so every instance built on the same prefs decrypts the same AES key.
            String aesSecretKey = prefs.getString("aes_secret_key", null);

            if (aesSecretKey == null) {

                Key secretKey = null;
                try {
                    // An AES KeyGenerator initialised with only a SecureRandom uses the provider's
                    // default key size. A missing algorithm is rethrown, but the outer catch
                    // swallows it and delegate stays null.
                    KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                    SecureRandom secureRandom = new SecureRandom();
                    keyGen.init(secureRandom);
                    secretKey = keyGen.generateKey();
                } catch (NoSuchAlgorithmException ex) {
                    Log.d(TAG, "Exception in generateAESSecretKey", ex);
                    throw new RuntimeException(ex);
                }

                // The raw key bytes are Base64 encoded into a string before encryption.
                // decryptAesKey reverses this by Base64 decoding the string it decrypts.
                String encryptedAESKey = helperUtils.encrypt(Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT));

                // An empty result aborts before anything is written, so an empty key never reaches
                // prefs.
                if (TextUtils.isEmpty(encryptedAESKey))
                    throw new RuntimeException("encryptedAESKey is of length zero");

                // apply writes to disk asynchronously but updates the in-memory prefs at once, so
                // the getString in decryptAesKey just below already sees the new value.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("aes_secret_key", encryptedAESKey);
                editor.apply();
            }

            // This runs for a fresh key and a stored key alike, so delegate always comes from
            // decrypting what prefs hold, never from secretKey directly.
            decryptedAESKey = decryptAesKey(helperUtils, prefs);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        delegate = decryptedAESKey;
    }

    /**
     * Picks the delegate by code: 8 gives a ValueHolder, 9 gives an AtomicBoolean that starts
     * false, and any other value gives the device's LargeJpegImageQuirk entry read by findJpegEnd,
     * which treats a null entry as no quirk.
     */
    public SecureKeyWrapper(int i) {
        switch (i){
            case 8:
                delegate = new ValueHolder(7);
                break;
            case 9:
                delegate = new AtomicBoolean(false);
                break;
            default:
                delegate = (LargeJpegImageQuirk)
                        DeviceQuirkList.INSTANCE.get(LargeJpegImageQuirk.class);
        }
    }

    /**
     * Prepares config for a SharedStream use case and keeps the same bundle as delegate, so
     * getConfig and createSessionLimiter see every insert made here. It forces the capture type to
     * STREAM_SHARING and the target class to SharedStream, and adds a target name only when none
     * is set.
     */
    public SecureKeyWrapper(MutableSettingsBundle config) {
        delegate = config;
        SettingKey injectedTargetClass = TargetSettings.TARGET_CLASS;
        Class<?> targetClass = (Class<?>) config.retrieve(injectedTargetClass, null);
        // A null target class is accepted and then set. SharedStream passes, and any other class
        // throws before config is changed.
        if (targetClass != null && !targetClass.equals(SharedStream.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for "
                            + this
                            + ": "
                            + targetClass);
        }
        config.insert(
                UseCaseSettings.CAPTURE_TYPE_OPTION,
                CaptureKind.STREAM_SHARING);
        config.insert(injectedTargetClass, SharedStream.class);

        if (config.retrieve(TargetSettings.TARGET_NAME, null) ==
                null) {
            // The name is the canonical class name, a dash and a random UUID, so default names
            // from separate instances differ.
            String targetName = SharedStream.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.insert(TargetSettings.TARGET_NAME, targetName);
        }
    }

    /**
     * Reads the Base64 string under aes_secret_key and RSA-decrypts it with PKCS1 padding, using
     * the private key from NativeUtils. It turns the result into a string with the platform
     * charset, then Base64 decodes that string into the raw AES key bytes.
     */
    public static byte[] decryptAesKey(KeyEncryptor helperUtils, SharedPreferences prefs) {

        String aesSecretKey = prefs.getString("aes_secret_key", null);
        String decryptedAESKey = null;

        // Any exception here is only logged. decryptedAESKey then stays null, and the check below
        // turns that into a RuntimeException.
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, NativeUtils.Companion.getPrivateKey2());
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(aesSecretKey, Base64.DEFAULT));
            if (decryptedBytes != null)
                decryptedAESKey = new String(decryptedBytes);
        }
        catch (Exception ex) {
            Log.e("CryptoSecureKeyWrapperImpl", "Exception in decrypting String: " + ex.getLocalizedMessage());
        }

        // Null and empty both throw, so a failed decryption shows up as an exception rather than a
        // null return.
        if (TextUtils.isEmpty(decryptedAESKey))
            throw new RuntimeException("decryptedAESKey is of length zero.");

        return Base64.decode(decryptedAESKey, Base64.DEFAULT);
    }

    /**
     * Throws on any non-empty origin. For a null or empty origin it logs the caller's params under
     * origin auto and name _err, stamped with the current wall-clock time.
     */
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        EventLogger logger = (EventLogger)delegate;
        if (!TextUtils.isEmpty(origin)) {
            logger.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            MeasurementService service = (MeasurementService)logger.service;
            // getClass on the clock throws NullPointerException if the clock is missing, so
            // nothing is logged in that case.
            service.clock.getClass();
            logger.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis());
        }
    }

    /**
     * Sends an is-ready-to-pay request over the wallet service binder. O must be the
     * WalletClientApi, O2 the ResultCallback, and delegate the IsReadyToPayRequest. The parcel is
     * written in this order: interface token, request, service extras, then the callback binder
     * that later receives the result.
     */
    @Override
    public void accept(Object O, Object O2) {
        ResultCallback resultCallback = (ResultCallback) O2;
        WalletClientApi client = (WalletClientApi) O;
        IsReadyToPayRequest request = (IsReadyToPayRequest) delegate;
        PaymentCallback callback = new PaymentCallback(0, resultCallback);

        try {
            WalletServiceBinder service = (WalletServiceBinder) client.getService();
            Bundle options = client.getServiceExtras();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            ParcelHelper.writeTypedObject(parcel, request);
            ParcelHelper.writeTypedObject(parcel, options);
            parcel.writeStrongBinder(callback);

            // The finally block recycles the parcel back to the pool whether transact returns or
            // throws.
            try {
                service.binder.transact(14, parcel, (Parcel)null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (RemoteException e) {
            // On a RemoteException the callback's result is completed with an internal-error
            // status and false, so the caller still gets a not-ready answer instead of waiting.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
            Bundle emptyBundle = Bundle.EMPTY;
            Boolean notReady = false;
            NativeUtils.Companion.completeResult(Status.RESULT_INTERNAL_ERROR, notReady, callback.result);
        }
    }

    @Override
    public Object sortList(Object obj) {
        List o = (List)obj;
        Collections.sort(o, (MultiComparator) delegate);
        return o;
    }

    @Override
    public int getPaddingHeight() {
        return ((ExtendedFloatingActionButton)delegate).getPaddingEnd();
    }

    @Override
    public Object invokeCallback(CardinalSwitchMap argument) {
        return ((Function1)delegate).invoke(argument);
    }

    @Override
    public LoadedResource wrapWithResources(LoadedResource view, WebViewClientImpl webViewClient) {
        Resources webviewResources =
                (Resources) delegate;

        return view == null
                ? null
                : new ResourceDrawable(webviewResources, view);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 in both dimensions is WRAP_CONTENT, so the view is sized to its content.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public SettingsBundle getConfig() {
        return (MutableSettingsBundle)delegate;
    }

    @Override
    public void logMessage(String message, int level, Throwable t, byte[] bytes, Map contextMap) {
        ((NetworkClient) delegate).onResponse(message, level, t, bytes, contextMap);
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton)delegate).getMeasuredHeight();
    }

    @Override
    public String getTrackingId() {
        try {
            return ((AuthSession) delegate)
                    .config
                    .getTrackingDelegate()
                    .getTrackingId();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton obj = (ExtendedFloatingActionButton) delegate;
        // For example, measured width 200, padding start 10 and end 12 (collapsed padding 10) give
        // 200 - 20 + 10 + 12 = 202.
        int i = obj.getMeasuredWidth() - Math.min(obj.getPaddingStart(), obj.getPaddingEnd()) * 2;
        return i + obj.getPaddingStart() + obj.getPaddingEnd();
    }

    @Override
    public UseCaseSettings createSessionLimiter() {
        return new SharedStreamSettings(ImmutableSettingsBundle.from((MutableSettingsBundle) delegate));
    }

    @Override
    public int getBorderWidth() {
        return ((ExtendedFloatingActionButton)delegate).getPaddingStart();
    }

    /**
     * Builds the set for a state from a snapshot of the RouteStore. An active override wins and
     * gives a set holding only its value. Otherwise the bound sets of the query keys listed for
     * the state are united, and keys without an entry are skipped. A state with no listed keys
     * gives the empty set.
     */
    public StateSet resolveRouteSet(int state) {
        RouteTables tables = ((RouteStore) delegate).snapshot();
        HashMap entries = (HashMap)tables.entries;
        HashMap keysByState = (HashMap)tables.keysByState;

        StateOverride override = (StateOverride)((HashMap)tables.overrides).get(state);
        StateSet result;
        // An override only counts when active. An inactive one falls through to the key-based
        // union.
        if (override != null && override.active) {
            result = EmptyStates.EMPTY.plus(override.value);
        } else {
            result = EmptyStates.EMPTY;
            if (keysByState.containsKey(state)) {
                for (QueryState key : (List<QueryState>) keysByState.get(state)) {
                    if (entries.containsKey(key)) {
                        StateSet other = (StateSet) ((RouteEntry) entries.get(key)).binding.value;
                        // merge the smaller set into the larger one
                        if (result.items.size() >= other.items.size()) {
                            StateSet swap = other;
                            other = result;
                            result = swap;
                        }
                        // After the swap, result is the smaller set. Its items are added one by
                        // one to other, which then becomes result. Example: result has 5 items and
                        // other has 2, so they swap, only 2 plus calls are made, and result ends
                        // with up to 7 items.
                        Iterator iterator = result.iterator();
                        while (true) {
                            StateSetIterator setIterator = (StateSetIterator) iterator;
                            // The loop checks the wrapper's underlying source for more items
                            // rather than calling hasNext on the wrapper itself.
                            if (!((Iterator) setIterator.source).hasNext()) {
                                break;
                            }
                            other = other.plus(setIterator.next());
                        }
                        result = other;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns how many bytes of jpegBytes form the image. A scan only runs when a quirk is present
     * and either the brand and model match the quirk's list, the quirk's extra check passes, or
     * the array is longer than 10,000,000 bytes. Otherwise, or when no end is found, the full
     * length is returned.
     */
    public int findJpegEnd(byte[] jpegBytes) {
        LargeJpegImageQuirk quirk = (LargeJpegImageQuirk)delegate;
        if (quirk != null) {
            String brand = Build.BRAND;
            // The model is upper-cased with Locale.US so the lookup does not depend on the
            // device's default locale.
            if (("Samsung".equalsIgnoreCase(brand) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))
                    || LargeJpegImageQuirk.e())
                    || jpegBytes.length > 10000000) {
                // Scanning starts at index 2, after the file's first two bytes.
                int offset = 2;
                int end;

                // walk the JPEG segments up to the start of scan, then look for the end of image marker
                while (true) {
                    end = -1;
                    // Stops when fewer than four bytes remain for a marker and its length, or when
                    // the byte at offset is not the expected marker byte. end stays -1 in both
                    // cases.
                    if (offset + 4 > jpegBytes.length
                            || jpegBytes[offset] != -1) {
                        break;
                    }

                    int scan = offset + 2;
                    // The segment length is the big-endian 16-bit value in the two bytes after the
                    // marker. For example, bytes 0x01 and 0x04 give 260, so offset moves ahead by
                    // 262 to the next marker.
                    int segmentLength = (jpegBytes[scan] & 255) << 8 | jpegBytes[offset + 3] & 255;
                    // After the start-of-scan marker, compressed data has no length fields, so the
                    // end marker is searched for one byte at a time.
                    if (jpegBytes[offset] == -1 && jpegBytes[offset + 1] == -38) {
                        int next;
                        while (true) {
                            next = scan + 2;
                            if (next > jpegBytes.length) {
                                break;
                            }

                            // A match returns the index just past the end marker, so any bytes
                            // after it are left out. If the search runs past the array, the full
                            // length is returned.
                            if (jpegBytes[scan] == -1 && jpegBytes[scan + 1] == -39) {
                                end = next;
                                break;
                            }

                            ++scan;
                        }

                        if (end != -1) {
                            return next;
                        }

                        return jpegBytes.length;
                    }

                    offset += segmentLength + 2;
                }

                // Reached only when the segment walk stops before any scan marker. end is always
                // -1 here, so the full length is returned.
                offset = end;
                if (end == -1) {
                    offset = jpegBytes.length;
                }

                return offset;
            }
        }

        return jpegBytes.length;
    }

    @Override
    public void onSuccess(Object o) {
        Void unused = (Void) o;
        ((ResultCallback)((SecureKeyWrapper) delegate).delegate).task.markDone();
    }

    @Override
    public void trackEvent(TrackingEvent trackingEvent) {
        try {
            if (trackingEvent instanceof TrackingEvent.Click) {
                ((TrackingEvent.Click) trackingEvent).setAuthSdkVersion("PayPalPartnerAuth-1.8.4");
            } else if (trackingEvent instanceof TrackingEvent.Error) {
                ((TrackingEvent.Error) trackingEvent).setAuthSdkVersion("PayPalPartnerAuth-1.8.4");
            } else if (trackingEvent instanceof TrackingEvent.Impression) {
                ((TrackingEvent.Impression) trackingEvent).setAuthSdkVersion("PayPalPartnerAuth-1.8.4");
            }

            ((AuthSession) delegate)
                    .config
                    .getTrackingDelegate()
                    .trackEvent(trackingEvent);
        } catch (Exception ignored) {
        }
    }

}
