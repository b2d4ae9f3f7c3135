/*
 * Holds four untyped slots, first through fourth, whose meaning depends on which constructor
 * filled them. Each method casts the slots to the types its own role needs, so calling it on an
 * instance built for another role fails with a cast or null-pointer error. The roles include an
 * endpoint configuration stored as JSON, a single HTTPS GET request, a cached video-profile
 * lookup, weighted base-URL selection with timed exclusions, AEAD parameter building, tracking of
 * weakly held resources, a dispatcher that limits asynchronous calls per host, secure-storage
 * migration callbacks, one-time data-store initialization and a Bundle saved in SharedPreferences.
 * Several roles guard their slots with the instance monitor, and some need calls in a set order,
 * such as setHeaders before send or the four setters before buildKeySpec.
 */
package app.session

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size

import aead.AeadParameters
import aead.Variant

import analytics.AnalyticsService
import analytics.Flags
import analytics.PreferencesStore

import camera.AudioProfile
import camera.SessionRegistry as CameraRepository
import camera.ImmutableProfileSet as ImmutableProfilesInfo
import camera.ProfileSet as ProfilesInfo
import camera.ProfileProvider as ProfilesProvider
import camera.VideoProfileData as VideoProfile

import checks.Checks

import encoder.EncoderCapabilitiesFinder as EncoderLookup

import collect.ArrayFixedList as ArraySeq
import collect.FixedList as ImmutableSeq
import collect.Seqs

import com.bumptech.glide.d_2
import com.solretix.crypto.ck_2
import com.solretix.crypto.dk_2
import com.solretix.crypto.dt
import com.solretix.crypto.et
import com.solretix.crypto.q0_2
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.c6_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.w8
import com.google.android.gms.internal.measurement.y3_2
import com.squareup.picasso.l0_2

import completion.Completion

import core.CameraRuntime.Coordinator as CameraCoordinator

import dash.BaseUrlEntry

import datastore.DataState
import datastore.DataStoreCore
import datastore.InitTasksRunner

import diagnostics.ErrorReporter

import discovery.MissingFieldException
import discovery.ServiceDiscovery

import engine.ActiveResource
import engine.ResourceListener
import engine.ResourceReference

import guards.Guards

import helpers.Helpers

import http.AsyncCall

import httputil.HttpUtils
import threads.NamedThreadFactory

import io.flutter.embedding.engine.FlutterJNI

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InterruptedIOException
import java.lang.ref.ReferenceQueue
import java.net.URL
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection

import keys.CacheKey as Key

import linking.LinkError

import logging.LogSink

import network.LibraryLoader
import network.NetworkSetting
import network.RequestMethod
import network.RequestStatus
import network.StreamUtils

import cameraimpl.ConfigOption as Option

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import query.ListenerGroup
import query.QueryListener
import query.ViewSnapshot

import status.CallStatus as Status

import scripting.ScriptScope

import securestorage.SecureStorage
import securestorage.StorageCallback

import sharing.ShareLauncher

import sorting.UrlComparator

import streams.StreamSpecsCalculator

import sync.AsyncLock

import app.worker.BackgroundTask as IndexedTask

import text.Strings

import transport.ClientTransport

import usecase.UseCaseConfigFactory

import video.ConstantQuality
import video.QualitySelector
import video.VideoSpec

/**
 * Each implemented callback (getCorrelationId, setUrl, send, getProfiles, onError, onSuccess, f)
 * reads whichever slots the matching constructor filled, so an instance answers correctly only for
 * the role it was built for.
 */
class SessionHolder : HttpRequest, io.branch.referral.b_2, ProfilesProvider, StorageCallback {

    /**
     * The four slots are declared as Any? and set from outside too (fromJson fills them on an
     * empty instance), so a slot's type is only known from the constructor or setter that wrote
     * it.
     */
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Leaves all four slots null; fromJson and the setters such as setKeySize, setIvSize and
     * useDefaultTagSize fill them afterwards.
     */
    constructor() {
    }

    constructor(source: dk_2) {
        this.second = source
    }

    /**
     * The slot order matters: toJson and fromJson expect the authorization endpoint in third, the
     * token endpoint in first and the optional registration endpoint in second, with fourth
     * reserved for a discovery document.
     */
    constructor(authorizationEndpoint: Uri, tokenEndpoint: Uri, registrationEndpoint: Uri?) {
        this.third = authorizationEndpoint
        this.first = tokenEndpoint
        this.second = registrationEndpoint
        this.fourth = null
    }

    constructor(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        this.first = o1
        this.second = o2
        this.third = o3
        this.fourth = o4
    }

    /**
     * Used by the share callback f: label goes to second and text to first, o1 must be the
     * Activity passed to ShareLauncher and o2 the listener told about link errors.
     */
    constructor(label: String?, text: String?, o1: Any?, o2: Any?) {
        this.second = label
        this.first = text
        this.third = o1
        this.fourth = o2
    }

    /**
     * first starts as an empty Bundle; getBundle falls back to it when nothing under the key is
     * stored or the stored JSON cannot be parsed.
     */
    constructor(store: PreferencesStore?, key: String?) {
        this.fourth = store
        Checks.checkNotEmpty(key)
        this.second = key
        this.first = Bundle()
    }

    /**
     * The mode picks one of several slot layouts; any mode not listed gets the maps and Random
     * used for base-URL selection.
     */
    constructor(mode: Int) {
        when (mode) {
            // Mode 7 fills every slot with a zeroed IntArray of length 10.
            7 -> {
                this.first = IntArray(10)
                this.second = IntArray(10)
                this.third = IntArray(10)
                this.fourth = IntArray(10)
            }
            // Mode 9 prepares evaluate: first is the evaluator, third the root scope with
            // "require" and "runtime.counter" defined, second a child of that scope, and fourth
            // the registry whose map gets the "internal.platform" entry.
            9 -> {
                val evaluator = t_2(0)
                this.first = evaluator
                val scope = ScriptScope(null, evaluator)
                this.third = scope
                this.second = scope.createChild()
                val registry = c6_2(1)
                this.fourth = registry
                scope.define("require", ba_2(registry))
                (registry.a as HashMap<Any?, Any?>).put("internal.platform", com.google.android.gms.internal.measurement.e1_2.a)
                scope.define("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
            }
            // Mode 11 puts an empty HashSet in first, which notifyObservers iterates, next to a
            // loader and a handler in second and third.
            11 -> {
                val loader = LibraryLoader(6)
                val firestoreHandler = com.google.firebase.firestore.y0_2(6)
                this.first = HashSet<Any?>()
                this.second = loader
                this.third = firestoreHandler
            }
            // Mode 14 sets up register and onReferenceCleared: second maps keys to references and
            // third is the queue they are created with. first is assigned before execute so the
            // started task already sees a complete instance.
            14 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(l0_2(1))
                this.second = HashMap<Any?, Any?>()
                this.third = ReferenceQueue<Any>()
                this.first = executor
                executor.execute(IndexedTask(this, 18))
            }
            // Mode 20 builds the dispatcher queues: promoteReadyCalls moves calls from second
            // (ready) to third (running). first stays null until promoteReadyCalls creates the
            // executor on first use.
            20 -> {
                this.second = ArrayDeque<Any?>()
                this.third = ArrayDeque<Any?>()
                this.fourth = ArrayDeque<Any?>()
            }
            else -> {
                // Default layout for base-URL selection: first maps excluded service locations and
                // second excluded priorities to expiry times, third caches earlier choices and
                // fourth supplies the random numbers.
                val random = Random()
                this.third = HashMap<Any?, Any?>()
                this.fourth = random
                this.first = HashMap<Any?, Any?>()
                this.second = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(
        cameraRepository: CameraRepository,
        cameraCoordinator: CameraCoordinator,
        useCaseConfigFactory: UseCaseConfigFactory,
        streamSpecsCalculator: StreamSpecsCalculator
    ) {
        this.first = cameraRepository
        this.second = cameraCoordinator
        this.third = useCaseConfigFactory
        this.fourth = streamSpecsCalculator
    }

    /**
     * A null list becomes ArraySeq.EMPTY, and a non-null one is passed through
     * ImmutableSeq.copyOf, so first is never null here.
     */
    constructor(items: ArraySeq<Any?>?, secondOption: Option?, thirdOption: Option?, fourthOption: Option?) {
        this.first = if (items != null) ImmutableSeq.copyOf(items) else ArraySeq.EMPTY
        this.second = secondOption
        this.third = thirdOption
        this.fourth = fourthOption
    }

    // Builds the squaring matrix modulo the given polynomial and its inverse by Gauss-Jordan elimination.
    constructor(finiteField: dt, modulus: et) {
        this.first = finiteField
        this.second = modulus
        val modulusCoefficients = modulus.c
        // degree is the last index of the coefficient array; when the top coefficient is zero it
        // becomes -1 and is not searched further down.
        var degree = modulusCoefficients.size - 1
        if (modulusCoefficients[degree] == 0) {
            degree = -1
        }
        // third receives one entry per index below degree; entry i ends up as the coefficient
        // array with a single 1 at index 2i, reduced by the modulus where needed.
        this.third = arrayOfNulls<et>(degree)
        val squares = this.third as Array<et?>
        val half = degree shr 1
        // For i below degree/2 the index 2i is still below degree, so no reduction is needed; for
        // degree 8, i = 0..3 gives single-1 arrays at indices 0, 2, 4 and 6.
        for (i in 0 until half) {
            val exponent = i shl 1
            val coefficients = IntArray(exponent + 1)
            coefficients[exponent] = 1
            squares[i] = et(this.first as dt, coefficients)
        }
        // From half upward, 2i reaches or passes degree, so the single-1 array is reduced by long
        // division and only the remainder is stored; for degree 8, i = 4..7 gives indices 8, 10,
        // 12 and 14.
        for (i in half until degree) {
            val exponent = i shl 1
            val coefficients = IntArray(exponent + 1)
            coefficients[exponent] = 1
            val power = et(this.first as dt, coefficients)
            val dividend = power.c
            val divisor = (this.second as et).c
            // The divisor's real degree skips trailing zero coefficients, and an all-zero modulus
            // stops the division before the loop.
            var divisorDegree = divisor.size - 1
            while (divisorDegree >= 0 && divisor[divisorDegree] == 0) {
                divisorDegree--
            }
            if (divisorDegree == -1) {
                throw ArithmeticException("Division by zero")
            }
            var remainder = IntArray(dividend.size)
            System.arraycopy(dividend, 0, remainder, 0, dividend.size)
            val powerField = power.a
            // The leading coefficient of the divisor is passed to b with exponent (1 shl a) - 2;
            // for a = 8 that exponent is 254. The result scales every division step below.
            val leadingInverse = powerField.b(divisor[divisorDegree], (1 shl powerField.a) - 2)
            // Each pass recomputes the remainder's degree and stops once it falls below the
            // divisor's degree, so the loop ends when the remainder can no longer be reduced.
            while (true) {
                var remainderDegree = remainder.size - 1
                while (remainderDegree >= 0 && remainder[remainderDegree] == 0) {
                    remainderDegree--
                }
                if (divisorDegree > remainderDegree) {
                    break
                }
                // factor is built from the remainder's top coefficient and leadingInverse; shifted
                // places the divisor so its top coefficient lines up with that of the remainder.
                // For remainder degree 10 and divisor degree 8, shift is 2 and the divisor is
                // copied into indices 2..10 of an 11-element array.
                val factor = q0_2.m(if (remainderDegree == -1) 0 else remainder[remainderDegree], leadingInverse, power.a.b)
                val shift = remainderDegree - divisorDegree
                val shifted = IntArray(divisorDegree + shift + 1)
                System.arraycopy(divisor, 0, shifted, shift, divisorDegree + 1)
                remainder = et.d(power.b(shifted, factor), remainder)
            }
            squares[i] = et(power.a, remainder)
        }
        // size repeats the degree rule for the modulus: the last index when its coefficient is
        // non-zero, otherwise -1.
        val polynomialCoefficients = (this.second as et).c
        val last = polynomialCoefficients.size - 1
        var size = -1
        if (polynomialCoefficients[last] != 0) {
            size = last
        }
        // rows holds deep copies of the entries in third, because elimination rewrites rows in
        // place and third must keep its values.
        val rows = arrayOfNulls<et>(size)
        for (i in size - 1 downTo 0) {
            val source = squares[i]!!
            val copy = et()
            copy.a = source.a
            copy.b = source.b
            val sourceCoefficients = source.c
            val copiedCoefficients = IntArray(sourceCoefficients.size)
            System.arraycopy(sourceCoefficients, 0, copiedCoefficients, 0, sourceCoefficients.size)
            copy.c = copiedCoefficients
            rows[i] = copy
        }
        // fourth starts as the identity: row i has b = i and a single 1 at index i. Every row
        // operation below is also applied to it, so it ends as the inverse of rows.
        this.fourth = arrayOfNulls<et>(size)
        val roots = this.fourth as Array<et?>
        for (i in size - 1 downTo 0) {
            val unit = et()
            unit.a = this.first as dt
            unit.b = i
            unit.c = IntArray(i + 1)
            unit.c[i] = 1
            roots[i] = unit
        }
        // Gauss-Jordan over column i: a coefficient is read as 0 when i is beyond the row's b. If
        // row i has 0 there, the first later row with a non-zero entry is swapped in together with
        // its identity row, and if none exists the matrix cannot be inverted.
        for (i in 0 until size) {
            val row = rows[i]!!
            if ((if (i >= 0 && i <= row.b) row.c[i] else 0) == 0) {
                var found = false
                for (j in i + 1 until size) {
                    val other = rows[j]!!
                    if ((if (i >= 0 && i <= other.b) other.c[i] else 0) != 0) {
                        rows[i] = other
                        rows[j] = row
                        val swappedRoot = roots[i]
                        roots[i] = roots[j]
                        roots[j] = swappedRoot
                        found = true
                        break
                    }
                }
                if (!found) {
                    throw ArithmeticException("Squaring matrix is not invertible.")
                }
            }
            // The pivot row and its identity row are scaled by inverse, which is computed with the
            // same exponent rule as leadingInverse; a(inverse) must accept the value or an
            // ArithmeticException is thrown.
            val pivot = rows[i]!!
            val pivotCoefficient = if (i >= 0 && i <= pivot.b) pivot.c[i] else 0
            val matrixField = this.first as dt
            val inverse = matrixField.b(pivotCoefficient, (1 shl matrixField.a) - 2)
            if (!pivot.a.a(inverse)) {
                throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
            }
            pivot.c = pivot.b(pivot.c, inverse)
            pivot.a()
            val pivotRoot = roots[i]!!
            if (!pivotRoot.a.a(inverse)) {
                throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
            }
            pivotRoot.c = pivotRoot.b(pivotRoot.c, inverse)
            pivotRoot.a()
            // Every other row with a non-zero entry in column i is combined through et.d with the
            // pivot row scaled by that entry, and the same is done to the identity rows. This
            // clears column i everywhere except on the pivot.
            for (j in 0 until size) {
                if (j != i) {
                    val target = rows[j]!!
                    val coefficient = if (i >= 0 && i <= target.b) target.c[i] else 0
                    if (coefficient != 0) {
                        val pivotRow = rows[i]!!
                        val rowField = pivotRow.a
                        if (!rowField.a(coefficient)) {
                            throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
                        }
                        val scaledRow = et(rowField, pivotRow.b(pivotRow.c, coefficient))
                        val rootRow = roots[i]!!
                        val rootField = rootRow.a
                        if (!rootField.a(coefficient)) {
                            throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
                        }
                        val scaledRoot = et(rootField, rootRow.b(rootRow.c, coefficient))
                        val targetRow = rows[j]!!
                        targetRow.c = et.d(targetRow.c, scaledRow.c)
                        targetRow.a()
                        val targetRoot = roots[j]!!
                        targetRoot.c = et.d(targetRoot.c, scaledRoot.c)
                        targetRoot.a()
                    }
                }
            }
        }
    }

    /**
     * Returns the correlation-id header captured by the last send; before any send it is whatever
     * the constructor put in second.
     */
    override fun getCorrelationId(): String? {
        return (this.second as String?)
    }

    override fun setUrl(url: Uri?) {
        this.third = url
    }

    /**
     * registrationEndpoint is written only when second is non-null, and discoveryDoc only when
     * fourth holds a ServiceDiscovery. fromJson reads these keys back, and when discoveryDoc is
     * present it takes precedence there.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        l4_2.A(json, "authorizationEndpoint", (this.third as Uri).toString())
        l4_2.A(json, "tokenEndpoint", (this.first as Uri).toString())
        this.second?.let {
            l4_2.A(json, "registrationEndpoint", (it as Uri).toString())
        }
        val discovery = this.fourth as ServiceDiscovery?
        if (discovery != null) {
            l4_2.C(json, "discoveryDoc", discovery.docJson)
        }
        return json
    }

    /**
     * After send this is the whole body for status 200 and an empty array for any other status. If
     * send threw, first keeps its earlier value.
     */
    override fun getResponseBody(): ByteArray? {
        return (this.first as ByteArray?)
    }

    /**
     * send casts fourth to a non-null Map, so the headers must be set before send.
     */
    override fun setHeaders(headers: HashMap<*, *>?) {
        this.fourth = headers
    }

    override fun send(body: ByteArray?): Int {
        var stream: BufferedInputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            // The connection is cast to HttpsURLConnection, so a non-https URL fails with a cast
            // error that the catch below turns into the failure status.
            connection = URL((this.third as Uri).toString()).openConnection() as HttpsURLConnection
            connection.readTimeout = NetworkSetting.HTTP_READ_TIMEOUT.value()
            connection.connectTimeout = NetworkSetting.HTTP_CONNECT_TIMEOUT.value()
            connection.requestMethod = RequestMethod.GET.toString()
            for ((name, value) in (this.fourth as Map<*, *>)) {
                connection.setRequestProperty(name.toString(), value.toString())
            }
            // Reading responseCode opens the connection; the correlation-id header is stored for
            // every status, not only for 200.
            val responseCode: Int = connection.responseCode
            this.second = connection.getHeaderField("correlation-id")
            if (responseCode == 200) {
                stream = BufferedInputStream(connection.inputStream)
                // The body is copied in chunks of READ_BYTE bytes into memory until read returns
                // -1.
                val buffer = ByteArray(NetworkSetting.READ_BYTE.value())
                val output = ByteArrayOutputStream()
                while (true) {
                    val read: Int = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                this.first = output.toByteArray()
            } else {
                this.first = ByteArray(0)
            }
            return responseCode
        } catch (e: Exception) {
            // Any exception, including timeouts and a missing URL or headers, is reported and
            // mapped to HTTP_STATUS_FAILED. The finally block closes the stream and disconnects on
            // both paths.
            ErrorReporter.report(e, SessionHolder::class.java)
            return RequestStatus.HTTP_STATUS_FAILED.value()
        } finally {
            StreamUtils.closeQuietly(SessionHolder::class.java, stream)
            connection?.disconnect()
        }
    }

    /**
     * Resolving fills the cache as a side effect, so a later getProfiles for the same quality
     * reads the cached result.
     */
    override fun hasProfiles(quality: Int): Boolean {
        return resolveProfiles(quality) != null
    }

    override fun getProfiles(quality: Int): ProfilesInfo? {
        return resolveProfiles(quality)
    }

    /**
     * Results are cached per quality, including null, and containsKey rather than a null check
     * lets an unsupported quality skip the search the next time.
     */
    fun resolveProfiles(quality: Int): ProfilesInfo? {
        val cache: LinkedHashMap<Int, ProfilesInfo?> = fourth as LinkedHashMap<Int, ProfilesInfo?>

        if (cache.containsKey(quality)) {
            return cache.get(quality)
        }
        // The first ConstantQuality in second whose value equals the requested quality is used; no
        // match yields a cached null.
        val iterator: Iterator<*> = (second as List<*>).iterator()

        var match: Any?
        while (true) {
            if (!iterator.hasNext()) {
                match = null
                break
            } else {
                match = iterator.next()
                if ((match as ConstantQuality).value == quality) {
                    break
                }
            }
        }
        val constantQuality = match as? ConstantQuality

        var videoProfile: VideoProfile? = null

        if (constantQuality != null) {
            // Sizes are tried in the quality's own order, and only those in the supported list
            // (third, a Lazy computed on first access) count. The first size the encoder accepts
            // wins.
            for (size: Size in (constantQuality.sizes as List<Size>)) {
                if ((third as Lazy<List<Size>>).value.contains(size)) {
                    val width: Int = size.width
                    val height: Int = size.height
                    // The bitrate is fixed per quality: UHD 40,000,000, FHD 10,000,000, HD
                    // 4,000,000 and SD 2,000,000. Any other quality throws, but only after one of
                    // its sizes has matched.
                    val bitrate = when {
                        constantQuality == ConstantQuality.UHD -> {
                            40000000
                        }
                        constantQuality == ConstantQuality.FHD -> {
                            10000000
                        }
                        constantQuality == ConstantQuality.HD -> {
                            4000000
                        }
                        constantQuality == ConstantQuality.SD -> {
                            2000000
                        }
                        else -> throw java.lang.IllegalArgumentException("Undefined bitrate for quality: $constantQuality")
                    }
                    val created = createVideoProfile(this, width, height, bitrate)
                    var candidate: VideoProfile? = created

                    // Without encoder capabilities for the profile's media type, or when the size
                    // is unsupported, the candidate is dropped and the next size is tried.
                    val capabilities = EncoderLookup.find(created.mediaType)

                    if (capabilities == null || !capabilities.isSizeSupported(width, height)) {
                        candidate = null
                    } else {
                        // A bitrate outside the encoder's range is clamped and the profile
                        // rebuilt; for FHD with a range ending at 8,000,000, 10,000,000 becomes
                        // 8,000,000.
                        val clamped = capabilities.bitrateRange.clamp(bitrate) as Int?
                        if (clamped == null || clamped != bitrate) {
                            candidate = createVideoProfile(this, width, height, clamped!!)
                        }
                    }
                    if (candidate != null) {
                        videoProfile = candidate
                        break
                    }
                }
            }
        }

        var profiles: ProfilesInfo? = null
        if (videoProfile != null) {
            // The profile set pairs the chosen video profile with a single audio profile of MIME
            // type audio/mp4a-latm and fixed parameters.
            profiles = ImmutableProfilesInfo.create(
                60, 2, Helpers.singleton(
                    AudioProfile(
                        "audio/mp4a-latm", 3, 96000,
                        44100, 1, 2
                    )
                ), Helpers.singleton(videoProfile)
            )
        }
        cache.put(quality, profiles)
        return profiles
    }

    // Picks a cached or weighted-random entry among the available ones with the lowest priority value.
    fun selectWeightedEntry(list: List<*>): BaseUrlEntry? {
        // selections (third) maps a list of (serviceLocation, weight) pairs to the entry chosen
        // for it earlier, so the same candidate group keeps the same pick.
        val selections: HashMap<Any?, Any?> = third as HashMap<Any?, Any?>
        val available = filterAvailable(list)
        // With no available entry this returns null, and with exactly one it returns that entry
        // without sorting or drawing a random number.
        if (available.size < 2) {
            return Seqs.getFirst(available, null) as BaseUrlEntry?
        }
        var index = 0
        Collections.sort(available, UrlComparator(0))
        val candidateKeys: ArrayList<Pair<String, Int>> = ArrayList()
        // The leading run of entries that share the priority of the first sorted entry forms the
        // candidates. If the run stops after one entry, that entry is returned at once. If every
        // entry shares the priority, the loop ends on the size bound and all of them are
        // candidates.
        val lowestPriority = available.get(0).priority
        var position = 0
        while (position < available.size) {
            val entry: BaseUrlEntry = available.get(position)
            if (lowestPriority == entry.priority) {
                candidateKeys.add(Pair(entry.serviceLocation, entry.weight))
                position++
                continue
            }
            if (candidateKeys.size == 1) {
                return available.get(0)
            }
            break
        }
        val cached = selections.get(candidateKeys) as BaseUrlEntry?
        if (cached == null) {
            val candidates: List<BaseUrlEntry> = available.subList(0, candidateKeys.size)
            var totalWeight = 0
            for (i in 0 until candidates.size) {
                totalWeight += candidates.get(i).weight
            }
            // Random.nextInt needs a positive bound, so candidates whose weights sum to 0 throw
            // here. With weights 1 and 3, total 4: a draw of 0 picks the first entry and 1 to 3
            // pick the second.
            val randomWeight = (this.fourth as Random).nextInt(totalWeight)
            var cumulativeWeight = 0
            var selected: BaseUrlEntry?
            while (true) {
                if (index >= candidates.size) {
                    // getLast covers the case where the running sum never passes the drawn value.
                    selected = Seqs.getLast(candidates) as BaseUrlEntry?
                    break
                }
                selected = candidates.get(index)
                cumulativeWeight += selected.weight
                if (randomWeight < cumulativeWeight) {
                    break
                }
                index++
            }
            selections.put(candidateKeys, selected)
            return selected
        }
        return cached
    }

    fun filterAvailable(list: List<*>): ArrayList<BaseUrlEntry> {
        // Expiry times are compared with elapsedRealtime, so the values in both exclusion maps
        // must come from the same clock.
        val now: Long = SystemClock.elapsedRealtime()

        val excludedLocations: HashMap<Any?, Long> = first as HashMap<Any?, Long>

        // Expired exclusions are purged from both maps before filtering, so an entry whose expiry
        // has passed counts as available again.
        removeExpiredEntries(now, excludedLocations)

        val excludedPriorities: HashMap<Any?, Long> = second as HashMap<Any?, Long>
        removeExpiredEntries(now, excludedPriorities)
        val result = ArrayList<BaseUrlEntry>()
        for (i in 0 until list.size) {
            val entry: BaseUrlEntry = list.get(i) as BaseUrlEntry

            // An entry is dropped if either its service location or its priority is still
            // excluded; the input order is kept.
            if (!excludedLocations.containsKey(entry.serviceLocation) && !excludedPriorities.containsKey(entry.priority)) {
                result.add(entry)
            }
        }
        return result
    }

    fun buildVideoSpec(): VideoSpec {
        // The names of missing properties are collected into one message; with first and second
        // null it reads "Missing required properties: qualitySelector encodeFrameRate".
        var str = ""
        if (this.first == null) {
            str = " qualitySelector"
        }
        if (this.second == null) {
            str = str + " encodeFrameRate"
        }
        if (this.third == null) {
            str = ck_2.l(str, " bitrate")
        }
        if (this.fourth == null) {
            str = ck_2.l(str, " aspectRatio")
        }
        if (str.isEmpty()) {
            return VideoSpec(
                this.first as QualitySelector,
                this.second as Int,
                this.third as Range<Int>,
                this.fourth as Int
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(ivSize: Int) {
        // Only 12 or 16 is accepted; buildKeySpec reads the value from second.
        if (ivSize == 12 || ivSize == 16) {
            this.second = ivSize
            return
        }
        throw GeneralSecurityException(
            String.format(
                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                ivSize
            )
        )
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // The key size is in bytes, 16, 24 or 32, and is stored in first for buildKeySpec.
        if (keySize == 16 || keySize == 24 || keySize == 32) {
            this.first = keySize
            return
        }
        throw InvalidAlgorithmParameterException(
            String.format(
                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                keySize
            )
        )
    }

    fun register(key: Key?, resource: ActiveResource?) {
        // The lock keeps the map and the replacement step atomic. A reference already stored under
        // the same key has its resource and referent cleared, so it no longer holds the old
        // resource.
        synchronized(this) {
            val reference =
                ResourceReference(key, resource, this.third as ReferenceQueue<Any>)
            val previous = (this.second as HashMap<Any?, Any?>).put(key, reference) as ResourceReference?
            if (previous != null) {
                previous.resource = null
                previous.clear()
            }
        }
    }

    fun onReferenceCleared(reference: ResourceReference) {
        // The key's mapping is removed under the lock. Nothing is reported when the reference is
        // not cacheable or its resource is already null.
        val resource = synchronized(this) {
            (this.second as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        // The listener in fourth is called outside the monitor, with a new ActiveResource wrapping
        // the released resource under the same key.
        val activeResource = ActiveResource(
            resource,
            true,
            false,
            reference.key,
            this.fourth as ResourceListener?
        )

        (this.fourth as ResourceListener).onResourceReleased(reference.key, activeResource)
    }

    /**
     * The per-host count is decremented before the call leaves the running deque, so
     * promoteReadyCalls sees the freed host slot at once.
     */
    fun setCallbackHelper(call: AsyncCall) {
        call.callsPerHost.decrementAndGet()
        finishCall(this.third as ArrayDeque<Any?>, call)
    }

    /**
     * A call missing from the deque raises an AssertionError. Promotion runs after the lock is
     * released because it takes the lock itself and starts executions.
     */
    fun finishCall(deque: ArrayDeque<Any?>?, call: Any?) {
        synchronized(this) {
            if (!deque!!.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteReadyCalls()
    }

    @Throws(GeneralSecurityException::class)
    fun buildKeySpec(): AeadParameters {
        // The checks run in order key size, IV size, variant, then tag size, because the tag size
        // is only checked inside the argument list. With both variant and tag size missing, the
        // variant message is thrown.
        val keySize: Int = if (first as Int? == null) throw GeneralSecurityException("Key size is not set") else first as Int
        val ivSize: Int =
            if (second as Int? == null) throw GeneralSecurityException("IV size is not set") else second as Int
        val variant = if (fourth as Variant? == null) throw GeneralSecurityException("Variant is not set") else fourth as Variant
        return AeadParameters(
            keySize,
            ivSize,
            if (third as Int? == null) throw GeneralSecurityException("Tag size is not set") else third as Int,
            variant
        )
    }

    /**
     * Puts a tag size of 16 in third, which buildKeySpec reads.
     */
    fun useDefaultTagSize() {
        this.third = Integer.valueOf(16)
    }

    override fun onError(e: Exception) {
        // first holds the SharedPreferences, second the algorithm name used in the message, third
        // the callback and fourth the storage whose options decide the fallback.
        val callback = this.third as StorageCallback?
        val preferences = this.first as SharedPreferences?
        Log.e("FlutterSecureStorage", "Data migration failed: " + e.message, e)
        val storage = this.fourth as SecureStorage

        // With resetOnError, all data is deleted and the migrated flag is committed synchronously,
        // so migration is not tried again and the callback is not given the error.
        if (storage.options.resetOnError) {
            Log.w(
                "FlutterSecureStorage",
                "resetOnError is enabled. Deleting all data as fallback..."
            )
            storage.deleteAll(preferences, callback)
            val editor: SharedPreferences.Editor = preferences!!.edit()
            editor.putBoolean("ENCRYPTED_PREFERENCES_MIGRATED", true)
            editor.commit()
            return
        }
        Log.e(
            "FlutterSecureStorage",
            "Set resetOnError=true to automatically delete data after migration failure."
        )
        // Without resetOnError, the callback receives a new exception naming the algorithm change,
        // with the original error as its cause.
        val message = Strings.concat(
            "Migration failed after algorithm change (", this.second as String?,
            "). Enable resetOnError=true or call deleteAll()."
        )
        callback!!.onError(Exception(message, e))
    }

    // Moves ready calls to the running queue within the global and per-host limits, then executes them.
    fun promoteReadyCalls() {
        val executableCalls: ArrayList<AsyncCall> = ArrayList()

        // Ready calls (second) are scanned in order. Scanning stops once 64 calls are running, and
        // a call whose host already has 5 is skipped but stays queued for a later pass.
        synchronized(this) {
            val iterator: MutableIterator<AsyncCall> = (this.second as ArrayDeque<AsyncCall>).iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if ((this.third as ArrayDeque<AsyncCall>).size >= 64) {
                    break
                }
                if (next.callsPerHost.get() >= 5) {
                    continue
                }
                // A promoted call leaves the ready deque, counts against its host and joins the
                // running deque, all under the same lock so the limits hold.
                iterator.remove()
                next.callsPerHost.incrementAndGet()
                executableCalls.add(next)
                (this.third as ArrayDeque<AsyncCall>).add(next)
            }
            synchronized(this) {
                (this.third as ArrayDeque<*>).size
                (this.fourth as ArrayDeque<*>).size
            }
        }
        // Execution happens outside the lock so submitting to the executor never holds the
        // monitor.
        val size: Int = executableCalls.size
        for (index in 0 until size) {
            val asyncCall = executableCalls.get(index)
            val executor = synchronized(this) {
                // The executor is created lazily with no core threads, no thread limit, 60-second
                // idle timeout and a SynchronousQueue, so each submission is handed straight to a
                // thread.
                if (this.first as ThreadPoolExecutor? == null) {
                    val name = HttpUtils.clientName + " Dispatcher"
                    this.first = ThreadPoolExecutor(
                        0,
                        Int.MAX_VALUE,
                        60L,
                        TimeUnit.SECONDS,
                        SynchronousQueue<Runnable>(),
                        NamedThreadFactory(name, false)
                    )
                }
                this.first as ThreadPoolExecutor
            }
            val call = asyncCall.call
            try {
                try {
                    executor.execute(asyncCall)
                    // On success the loop continues, skipping the finish step; the running call is
                    // finished later through setCallbackHelper.
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejected call is failed with an InterruptedIOException carrying the
                    // rejection as its cause, and then finished below so its host count and
                    // running slot are released.
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    call.noMoreExchanges(ioException)
                    asyncCall.responseCallback.onFailure(call, ioException)
                }
            } catch (e: Throwable) {
                // Any other throwable still finishes the call through the dispatcher before it is
                // rethrown.
                call.client.dispatcher.setCallbackHelper(asyncCall)
                throw e
            }
            call.client.dispatcher.setCallbackHelper(asyncCall)
        }
    }

    override fun onSuccess(result: BiometricPrompt.AuthenticationResult?) {
        val preferences: SharedPreferences = first as SharedPreferences

        Log.i(
            "FlutterSecureStorage",
            "Data migration completed successfully!"
        )
        // The migrated flag is committed synchronously before the callback in third is told of
        // success.
        val edit: SharedPreferences.Editor = preferences.edit()
        edit.putBoolean("ENCRYPTED_PREFERENCES_MIGRATED", true)
        edit.commit()
        (this.third as StorageCallback).onSuccess(null)
    }

    // Runs the initialization once; the completion is re-checked while holding the lock.
    suspend fun runIfNeeded() {
        // The first check avoids taking the lock once initialization is done; the second, under
        // the lock, stops a concurrent caller that waited on the lock from initializing again.
        if ((this.second as Completion).isCompleted()) {
            return
        }
        val lock = this.first as AsyncLock
        lock.lock()
        try {
            if ((this.second as Completion).isCompleted()) {
                return
            }
            initialize()
            (this.second as Completion).complete(Unit)
        } finally {
            // unlock runs in finally, so if initialize throws, the lock is released and the
            // completion stays open for the next caller to retry.
            lock.unlock(null)
        }
    }

    suspend fun initialize() {
        val store = this.fourth as DataStoreCore
        val state: DataState
        // A non-empty task list (third) runs through InitTasksRunner under the coordinator's lock;
        // otherwise the data is read directly with the recover call.
        val tasks = this.third as List<*>?
        if (tasks != null && !tasks.isEmpty()) {
            state = store.getCoordinator().lock(InitTasksRunner(store, this, null)) as DataState
        } else {
            state = DataStoreCore.readDataOrRecover(store, false) as DataState
        }
        (this.fourth as DataStoreCore).cache.tryUpdate(state)
    }

    fun getBundle(): Bundle {
        val store = this.fourth as PreferencesStore
        // The Bundle is loaded once and kept in third; later calls return copies of it without
        // reading preferences again.
        if (this.third as Bundle? == null) {
            val key = this.second as String?
            val preferences: SharedPreferences = store.getPreferences()
            val service = store.service as AnalyticsService
            val stored = preferences.getString(key, null)
            if (stored != null) {
                try {
                    val bundle = Bundle()
                    // Each stored item is an object with name "n", type "t" and value "v"; for
                    // example [{"n":"a","t":"l","v":"5"}] yields a Long 5 under "a".
                    val array = JSONArray(stored)
                    for (i in 0 until array.length()) {
                        try {
                            val item = array.getJSONObject(i)
                            val name = item.getString("n")
                            val type = item.getString("t")
                            // Types s, d and l are always read. ia and la are read only when the
                            // ARRAY_VALUES flag is on and are otherwise skipped without a warning.
                            // Other type codes are logged and skipped.
                            when (type) {
                                "s" -> bundle.putString(name, item.getString("v"))
                                "d" -> bundle.putDouble(name, item.getString("v").toDouble())
                                "l" -> bundle.putLong(name, item.getString("v").toLong())
                                "ia" -> {
                                    w8.a()
                                    if (service.config.isEnabled(null, Flags.ARRAY_VALUES)) {
                                        // Array values are stored in the form Arrays.toString
                                        // writes, such as "[1, 2]", which JSONArray parses
                                        // directly.
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (j in 0 until length) {
                                            ints[j] = values.optInt(j)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }
                                "la" -> {
                                    w8.a()
                                    if (service.config.isEnabled(null, Flags.ARRAY_VALUES)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (j in 0 until length) {
                                            longs[j] = values.optLong(j)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }
                                else -> {
                                    val logger = service.logger
                                    AnalyticsService.checkInitialized(logger)
                                    logger.warning.logWithArg(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            // A malformed item or a number that does not parse drops only that
                            // value; the rest of the array is still loaded.
                            val logger = service.logger
                            AnalyticsService.checkInitialized(logger)
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val logger = service.logger
                            AnalyticsService.checkInitialized(logger)
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    this.third = bundle
                } catch (e: JSONException) {
                    val logger = service.logger
                    AnalyticsService.checkInitialized(logger)
                    logger.warning.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (this.third as Bundle? == null) {
                this.third = this.first as Bundle?
            }
        }
        val bundle = this.third as Bundle?
        Checks.checkNotNull(bundle)
        // A copy is returned so callers cannot change the cached Bundle.
        return Bundle(bundle)
    }

    fun evaluate(scope: ScriptScope, vararg statements: y3_2): com.google.android.gms.internal.measurement.n_2 {
        var result: com.google.android.gms.internal.measurement.n_2 =
            com.google.android.gms.internal.measurement.n_2.H1
        // Every statement is converted, but only the last result is returned. Results that are o_2
        // or m_2 instances are passed on to the evaluator in first with the given scope. With no
        // statements the result is n_2.H1.
        for (statement in statements) {
            result = Helpers.toValue(statement)
            Guards.requireScope(this.third as ScriptScope?)
            if (result is com.google.android.gms.internal.measurement.o_2 || result is m_2) {
                result = (this.first as t_2).c(scope, result)
            }
        }
        return result
    }

    fun setBundle(bundle: Bundle?) {
        val key = this.second as String?
        val store = this.fourth as PreferencesStore
        // The Bundle is copied first so later changes by the caller do not affect what is stored
        // or cached.
        val copy = if (bundle == null) Bundle() else Bundle(bundle)
        val preferences: SharedPreferences = store.getPreferences()
        val service = store.service as AnalyticsService
        val editor: SharedPreferences.Editor = preferences.edit()
        // An empty Bundle removes the key instead of storing an empty array.
        if (copy.size() == 0) {
            editor.remove(key)
        } else {
            val array = JSONArray()
            for (name in copy.keySet()) {
                val value = copy.get(name)
                if (value != null) {
                    try {
                        val item = JSONObject()
                        item.put("n", name)
                        w8.a()
                        // With ARRAY_VALUES on, String, Long, IntArray, LongArray and Double are
                        // stored. With it off, arrays fall through to the unsupported branch, and
                        // other types such as Integer are logged and skipped in both cases.
                        if (service.config.isEnabled(null, Flags.ARRAY_VALUES)) {
                            if (value is String) {
                                item.put("v", value.toString())
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("v", value.toString())
                                item.put("t", "l")
                            } else if (value is IntArray) {
                                item.put("v", Arrays.toString(value))
                                item.put("t", "ia")
                            } else if (value is LongArray) {
                                item.put("v", Arrays.toString(value))
                                item.put("t", "la")
                            } else {
                                if (value !is Double) {
                                    val logger = service.logger
                                    AnalyticsService.checkInitialized(logger)
                                    logger.warning.logWithArg(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                item.put("v", value.toString())
                                item.put("t", "d")
                            }
                        } else {
                            item.put("v", value.toString())
                            if (value is String) {
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    val logger = service.logger
                                    AnalyticsService.checkInitialized(logger)
                                    logger.warning.logWithArg(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                item.put("t", "d")
                            }
                        }
                        array.put(item)
                    } catch (e: JSONException) {
                        val logger = service.logger
                        AnalyticsService.checkInitialized(logger)
                        logger.warning.logWithArg(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(key, array.toString())
        }
        // apply writes in the background, and the copy becomes the cached Bundle at once, so
        // getBundle returns it without waiting for the write.
        editor.apply()
        this.third = copy
    }

    override fun f(error: LinkError?, url: String?) {
        val activity = this.third as Activity?
        val text = this.first as String?
        val label = this.second as String?
        if (error == null) {
            ShareLauncher.share(url, label, text, activity)
            return
        }
        (this.fourth as io.branch.referral.c_2).l(error, url)
        val code = error.errorCode
        // Only these two error codes still fall back to sharing.
        if (code != -113 && code != -117) {
            return
        }
        ShareLauncher.share(url, label, text, activity)
    }

    fun getLibraryFile(context: Context): File {
        // mapLibraryName turns "flutter" into the platform file name, on Android "libflutter.so",
        // inside the app's private "lib" directory; getDir creates that directory when it is
        // missing.
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    fun log(format: String, vararg args: Any?) {
        // The message is always formatted with Locale.US, even when no sink is set, so a bad
        // format string throws here either way.
        val message = String.format(Locale.US, format, *args)
        if (this.fourth as LogSink? != null) {
            FlutterJNI.a(message)
        }
    }

    fun shutdown(status: Status?) {
        // The object in first serves as the lock. Only the first status is kept, and later calls
        // return without doing anything.
        val empty = synchronized(this.first!!) {
            if (this.third as Status? != null) {
                return
            }
            this.third = status
            (this.second as HashSet<*>).isEmpty()
        }
        // The transport listener is told only if the set in second was empty when the status was
        // recorded, and the call is made outside the lock.
        if (empty) {
            (this.fourth as ClientTransport).listener.transportShutdown(status)
        }
    }

    fun onViewSnapshots(snapshots: List<ViewSnapshot>) {
        var raisedEvent = false
        for (snapshot in snapshots) {
            val query = snapshot.query
            // Snapshots whose query has no registered group are ignored. For a known group every
            // listener is called and the snapshot is saved on the group.
            val group = (this.second as HashMap<Any?, Any?>).get(query) as ListenerGroup?
            if (group != null) {
                val listeners = group.listeners
                val size = listeners.size
                var index = 0
                while (index < size) {
                    val listener = listeners.get(index)
                    index++
                    if ((listener as QueryListener).onViewSnapshot(snapshot)) {
                        raisedEvent = true
                    }
                }
                group.snapshot = snapshot
            }
        }
        // Observers are notified once per batch, and only when at least one listener returned
        // true.
        if (raisedEvent) {
            notifyObservers()
        }
    }

    fun notifyObservers() {
        // Every entry of the set in first is called with two null arguments.
        for (observer in this.first as HashSet<com.google.firebase.firestore.t_2>) {
            observer.a(null, null)
        }
    }

    companion object {

        @JvmStatic
        fun createVideoProfile(holder: SessionHolder, width: Int, height: Int, bitrate: Int): VideoProfile {
            // Builds an H.264 ("video/avc") profile at 30 frames per second with the given width,
            // height and bitrate, and fixed values for the other fields.
            return VideoProfile(
                2,
                "video/avc",
                bitrate,
                30,
                width,
                height,
                -1,
                8,
                0,
                0
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): SessionHolder {
            // A discoveryDoc takes precedence: all endpoints come from it, and a missing field is
            // rethrown as a JSONException naming that field.
            d_2.d(json, "json object cannot be null")
            if (json.has("discoveryDoc")) {
                try {
                    val discovery = ServiceDiscovery(json.optJSONObject("discoveryDoc"))
                    val holder = SessionHolder()
                    holder.fourth = discovery
                    holder.third = discovery.get(ServiceDiscovery.AUTHORIZATION_ENDPOINT) as Uri?
                    holder.first = discovery.get(ServiceDiscovery.TOKEN_ENDPOINT) as Uri?
                    holder.second = discovery.get(ServiceDiscovery.REGISTRATION_ENDPOINT) as Uri?
                    return holder
                } catch (e: MissingFieldException) {
                    throw JSONException("Missing required field in discovery doc: " + e.fieldName)
                }
            }
            // Without a discovery document, the authorization and token endpoints are required
            // keys and the registration endpoint may be absent.
            d_2.b("missing authorizationEndpoint", json.has("authorizationEndpoint"))
            d_2.b("missing tokenEndpoint", json.has("tokenEndpoint"))
            return SessionHolder(
                l4_2.w("authorizationEndpoint", json),
                l4_2.w("tokenEndpoint", json),
                l4_2.x("registrationEndpoint", json)
            )
        }

        @JvmStatic
        fun <K> removeExpiredEntries(l: Long, map: HashMap<K, Long>) {
            // Keys are collected first and removed afterwards so the map is not changed while it
            // is iterated. An entry expires when its time is at or before l: with l = 1000, a
            // value of 1000 is removed and 1001 is kept.
            val changedOutgoingList = ArrayList<K>()
            for ((key, value) in map) {
                if (value <= l) {
                    changedOutgoingList.add(key)
                }
            }
            for (i in 0 until changedOutgoingList.size) {
                map.remove(changedOutgoingList.get(i))
            }
        }
    }
}
