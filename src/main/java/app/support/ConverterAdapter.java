/*
 * Gathers many single-method callbacks into one class, with the int kind chosen at construction
 * deciding which branch apply, getProviders, createPrimitive and then run. The listener methods
 * accept, onFailure and onSuccess ignore kind. The AES-SIV parse and serialize methods also ignore
 * it. Within apply, cases 10 and 11 are inverses: case 11 flattens a TextCue and its supported
 * spans into a Bundle, and case 10 rebuilds a TextCue from such a Bundle. The AES-SIV methods pair
 * up in the same way: parseParameters with serializeParameters, and parseKey with serializeKey,
 * converting between key objects and their serialized proto forms under one type URL.
 */
package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;

import keyproto.KeyMaterialKind;
import proto.OutputPrefixType;
import keyproto.SivKeyFormatMessage;
import keyproto.SivKeyMessage;
import proto.DekTemplate;
import keyproto.TemplateMessageBuilder;

import com.solretix.crypto.hp_2;
import com.google.crypto.tink.shaded.protobuf.h0_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import camera.FlashCapture;
import camera.TorchCapture;

import keys.LegacyProtoKey;
import keys.OutputPrefixes;
import keys.PrimitiveFactory;
import keys.PrimitiveRegistry;
import keys.ProtoKeySerialization;

import serialization.KeyParsing;
import serialization.KeySerializing;
import serialization.ParametersParsing;
import serialization.ParametersSerializing;
import serialization.SerializedParameters;

import actions.PendingAction;
import aead.SivCipher;
import builders.SivParametersBuilder;
import bytes.ByteSequence;
import cache.TokenCache;
import common.GenericBuilder;
import containers.AlternateExtractor;
import crypto.KeyParameters;
import crypto.KeyPrimitive;
import cue.AnnotatedTextSpan;
import cue.InlineMarkerSpan;
import cue.LabelSpan;
import cue.SpanBundler;
import cue.TextCue;
import cue.TextStyleSpan;
import encoding.Encoders;
import extractor.ExtractorProvider;
import extractor.MediaExtractor;
import logging.CrashLogger;
import model.Payload;
import priority.PriorityCodes;
import reports.QueuedReport;
import siv.SivChecks;
import siv.SivKey;
import siv.SivParameters;
import subtitle.SubtitleFactories;
import subtitle.TimedEntry;
import tasks.Continuation;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import event.Transformer;
import transport.TransportContexts;
import util.Checks;
import util.Converter;
import primitives.PrefixedPrimitive;
import variants.VariantMapper;

public final class ConverterAdapter implements ExtractorProvider, OnFailureListener, functions.ValueFunction, Converter,
        ParametersParsing, Continuation, Transformer, ParametersSerializing, KeyParsing, KeySerializing,
        PrimitiveFactory, arch.ValueFunction, OnSuccessListener, consumers.ValueConsumer {

    /**
     * Selects the branch taken by apply, getProviders, createPrimitive and then. A value that no
     * case names falls to each method's default branch, so, for example, kind 26 makes apply treat
     * its argument as a Cursor.
     */
    public final int kind;

    public ConverterAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The token is neither read nor kept. This constructor only fixes kind at 26, which none of
     * the switches name, so every kind-dependent method takes its default branch.
     */
    public ConverterAdapter(TokenCache token) {
        this.kind = 26;
    }

    /**
     * Casts the argument to the type the current kind expects. A mismatched argument throws
     * ClassCastException, and unlisted kinds cast it to Cursor.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 3:
                return ((TextCue) o).edgeType;
            case 9: {
                Payload payload = (Payload) o;
                GenericBuilder encoder = Encoders.DEFAULT;
                // Encodes the payload into an in-memory buffer and returns the resulting bytes;
                // the catch exists only because encode declares IOException.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(stream, payload);
                } catch (IOException e) {
                    // Writing to memory does not fail.
                }
                return stream.toByteArray();
            }
            case 10: {
                // Rebuilds a TextCue from a bundle shaped like the one case 11 writes. Each
                // optional key that is absent leaves its default value, so a partial bundle still
                // decodes.
                Bundle bundle = (Bundle) o;
                CharSequence text = bundle.getCharSequence(TextCue.FIELD_TEXT);
                if (text != null) {
                    // Spans are applied only when text exists. Each span bundle carries start,
                    // end, flags, a kind code and an optional data bundle, and the kind codes 1 to
                    // 4 match the ones case 11 writes.
                    List<Bundle> spannedTextBundle = bundle.getParcelableArrayList(
                            TextCue.FIELD_TEXT_SPANS);
                    if (spannedTextBundle != null) {
                        SpannableString spanned = SpannableString.valueOf(text);
                        text = spanned;
                        for (Bundle spanBundle : spannedTextBundle) {
                            int start = spanBundle.getInt(SpanBundler.FIELD_START);
                            int end = spanBundle.getInt(SpanBundler.FIELD_END);
                            int flags = spanBundle.getInt(SpanBundler.FIELD_FLAGS);
                            // A missing kind reads as -1. Like any other unknown code, it matches
                            // no case, so that span is skipped rather than causing a failure.
                            int kind = spanBundle.getInt(SpanBundler.FIELD_KIND, -1);
                            // Kinds 1, 2 and 4 read from data and so need it present. Kind 3 never
                            // touches data, which is why case 11 can store null data for marker
                            // spans.
                            Bundle data = spanBundle.getBundle(SpanBundler.FIELD_DATA);
                            switch (kind) {
                                case 1:
                                    // requireNonNull makes a missing string fail while decoding
                                    // instead of building a span around null text.
                                    spanned.setSpan(new AnnotatedTextSpan(
                                                    Objects.requireNonNull(
                                                            data.getString(AnnotatedTextSpan.SPAN_ANOTHER_CUE)),
                                                    data.getInt(AnnotatedTextSpan.SPAN_FOREGROUND_COLOR)),
                                            start, end, flags);
                                    break;
                                case 2:
                                    spanned.setSpan(new TextStyleSpan(
                                            data.getInt(TextStyleSpan.SPAN_FONT_FAMILY),
                                            data.getInt(TextStyleSpan.SPAN_FONT_SIZE),
                                            data.getInt(TextStyleSpan.SPAN_FONT_COLOR)), start, end, flags);
                                    break;
                                case 3:
                                    spanned.setSpan(new InlineMarkerSpan(), start, end, flags);
                                    break;
                                case 4:
                                    spanned.setSpan(new LabelSpan(
                                                    Objects.requireNonNull(
                                                            data.getString(LabelSpan.SPAN_ANOTHER_CUE))),
                                            start, end, flags);
                                    break;
                            }
                        }
                    }
                }
                CharSequence cue = text;
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(
                        TextCue.FIELD_TEXT_ALIGNMENT);
                if (null == textAlignment) {
                    textAlignment = null;
                }
                Layout.Alignment multiRowAlignment =
                        (Layout.Alignment) bundle.getSerializable(
                        TextCue.FIELD_MULTI_ROW_ALIGNMENT);
                if (null == multiRowAlignment) {
                    multiRowAlignment = null;
                }
                // A Parcelable bitmap is checked before the stored bytes. The text is cleared
                // whenever either is present, even if decodeByteArray returns null for unreadable
                // bytes, so such a cue carries no text.
                Bitmap bitmap = bundle.getParcelable(TextCue.FIELD_BITMAP);
                if (null == bitmap) {
                    byte[] data = bundle.getByteArray(TextCue.FIELD_BITMAP_DATA);
                    if (data != null) {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        cue = null;
                    }
                } else {
                    cue = null;
                }
                // -3.4028235E38F (which is -Float.MAX_VALUE) and Integer.MIN_VALUE are the
                // defaults for absent keys. Line and line type are read only as a pair, so a
                // bundle holding just FIELD_LINE keeps both defaults.
                float line = -3.4028235E38F;
                int lineType = Integer.MIN_VALUE;
                if (bundle.containsKey(TextCue.FIELD_LINE)
                        && bundle.containsKey(TextCue.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(TextCue.FIELD_LINE);
                    lineType = bundle.getInt(TextCue.FIELD_LINE_TYPE);
                }
                int lineAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(TextCue.FIELD_LINE_ANCHOR)) {
                    lineAnchor = bundle.getInt(TextCue.FIELD_LINE_ANCHOR);
                }
                float position = -3.4028235E38F;
                if (bundle.containsKey(TextCue.FIELD_POSITION)) {
                    position = bundle.getFloat(TextCue.FIELD_POSITION);
                }
                int positionAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(TextCue.FIELD_POSITION_ANCHOR)) {
                    positionAnchor = bundle.getInt(TextCue.FIELD_POSITION_ANCHOR);
                }
                int textSize = Integer.MIN_VALUE;
                float size = -3.4028235E38F;
                // Size and its type form a pair in the same way; if only one of the two keys is
                // present, both stay at their defaults.
                if (bundle.containsKey(TextCue.FIELD_TEXT_SIZE)
                        && bundle.containsKey(TextCue.FIELD_TEXT_SIZE_TYPE)) {
                    size = bundle.getFloat(TextCue.FIELD_TEXT_SIZE);
                    textSize = bundle.getInt(TextCue.FIELD_TEXT_SIZE_TYPE);
                }
                float width = -3.4028235E38F;
                if (bundle.containsKey(TextCue.FIELD_WIDTH)) {
                    width = bundle.getFloat(TextCue.FIELD_WIDTH);
                }
                float windowColor = -3.4028235E38F;
                if (bundle.containsKey(TextCue.FIELD_BITMAP_HEIGHT)) {
                    windowColor = bundle.getFloat(TextCue.FIELD_BITMAP_HEIGHT);
                }
                int textColor = -16777216;
                boolean hasWindowColor = false;
                if (bundle.containsKey(TextCue.FIELD_WINDOW_COLOR)) {
                    textColor = bundle.getInt(TextCue.FIELD_WINDOW_COLOR);
                    hasWindowColor = true;
                }
                // hasWindowColor ends true only when FIELD_WINDOW_COLOR is present and
                // FIELD_WINDOW_COLOR_SET is true. A cue written with windowColorSet false still
                // has its color value read, but it is flagged as unset.
                if (!bundle.getBoolean(TextCue.FIELD_WINDOW_COLOR_SET, false)) {
                    hasWindowColor = false;
                }
                int backgroundColor = Integer.MIN_VALUE;
                if (bundle.containsKey(TextCue.FIELD_BACKGROUND_COLOR)) {
                    backgroundColor = bundle.getInt(TextCue.FIELD_BACKGROUND_COLOR);
                }
                float edgeThickness = 0F;
                if (bundle.containsKey(TextCue.FIELD_EDGE_THICKNESS)) {
                    edgeThickness = bundle.getFloat(TextCue.FIELD_EDGE_THICKNESS);
                }
                int edgeType = 0;
                if (bundle.containsKey(TextCue.FIELD_EDGE_TYPE)) {
                    edgeType = bundle.getInt(TextCue.FIELD_EDGE_TYPE);
                }
                // Arguments are passed by position in the constructor's order, so any change to
                // the locals above must keep that order intact.
                return new TextCue(cue, textAlignment, multiRowAlignment,
                        bitmap, line, lineType, lineAnchor, position, positionAnchor,
                        textSize, size, width, windowColor, hasWindowColor,
                        textColor, backgroundColor, edgeThickness, edgeType);
            }
            case 11: {
                // Writes every scalar field unconditionally, including null alignments, so case 10
                // finds each key and takes none of its defaults when reading the bundle back.
                TextCue cue = (TextCue) o;
                Bitmap bitmap = cue.bitmap;
                ArrayList<Bundle> spans;
                // Start building the bundle.
                Bundle bundle = new Bundle();
                CharSequence cueText = cue.text;
                if (cueText != null) {
                    bundle.putCharSequence(TextCue.FIELD_TEXT, cueText);
                    if (cueText instanceof Spanned) {
                        Spanned text = (Spanned) cueText;
                        String startKey = SpanBundler.FIELD_START;
                        // Spans are gathered type by type under kind codes 1 to 4, each recorded
                        // by SpanBundler.bundleSpan with its extra fields in a data bundle. Span
                        // types other than these four are not carried over.
                        spans = new ArrayList<>();
                        for (AnnotatedTextSpan span : text.getSpans(0, text.length(), AnnotatedTextSpan.class)) {
                            Bundle data = new Bundle();
                            data.putString(
                                    AnnotatedTextSpan.SPAN_ANOTHER_CUE, span.text);
                            data.putInt(
                                    AnnotatedTextSpan.SPAN_FOREGROUND_COLOR, span.position);
                            spans.add(SpanBundler.bundleSpan(text, span, 1, data));
                        }
                        for (TextStyleSpan span : text.getSpans(0, text.length(), TextStyleSpan.class)) {
                            Bundle data = new Bundle();
                            data.putInt(
                                    TextStyleSpan.SPAN_FONT_FAMILY, span.fontFamily);
                            data.putInt(
                                    TextStyleSpan.SPAN_FONT_SIZE, span.fontSize);
                            data.putInt(
                                    TextStyleSpan.SPAN_FONT_COLOR, span.fontColor);
                            spans.add(SpanBundler.bundleSpan(text, span, 2, data));
                        }
                        InlineMarkerSpan[] markerSpans = text.getSpans(0, text.length(), InlineMarkerSpan.class);
                        for (InlineMarkerSpan span : markerSpans) {
                            spans.add(SpanBundler.bundleSpan(text, span, 3, null));
                        }
                        for (LabelSpan span : text.getSpans(0, text.length(), LabelSpan.class)) {
                            Bundle data = new Bundle();
                            data.putString(
                                    LabelSpan.SPAN_ANOTHER_CUE, span.label);
                            spans.add(SpanBundler.bundleSpan(text, span, 4, data));
                        }
                        // The span list is left out when empty, and case 10 then keeps the plain
                        // CharSequence instead of wrapping it in a SpannableString.
                        if (!spans.isEmpty()) {
                            bundle.putParcelableArrayList(TextCue.FIELD_TEXT_SPANS,
                                    spans);
                        }
                    }
                }
                bundle.putSerializable(TextCue.FIELD_TEXT_ALIGNMENT,
                        cue.textAlignment);
                bundle.putSerializable(TextCue.FIELD_MULTI_ROW_ALIGNMENT,
                        cue.multiRowAlignment);
                bundle.putFloat(TextCue.FIELD_LINE, cue.line);
                bundle.putInt(TextCue.FIELD_LINE_TYPE, cue.lineType);
                bundle.putInt(TextCue.FIELD_LINE_ANCHOR, cue.lineAnchor);
                bundle.putFloat(TextCue.FIELD_POSITION, cue.position);
                bundle.putInt(TextCue.FIELD_POSITION_ANCHOR,
                        cue.positionAnchor);
                bundle.putInt(TextCue.FIELD_TEXT_SIZE_TYPE,
                        cue.textSizeType);
                bundle.putFloat(TextCue.FIELD_TEXT_SIZE, cue.textSize);
                bundle.putFloat(TextCue.FIELD_WIDTH, cue.width);
                bundle.putFloat(TextCue.FIELD_BITMAP_HEIGHT, cue.bitmapHeight);
                bundle.putBoolean(TextCue.FIELD_WINDOW_COLOR_SET,
                        cue.windowColorSet);
                bundle.putInt(TextCue.FIELD_WINDOW_COLOR, cue.windowColor);
                bundle.putInt(TextCue.FIELD_BACKGROUND_COLOR,
                        cue.backgroundColor);
                bundle.putFloat(TextCue.FIELD_EDGE_THICKNESS,
                        cue.edgeThickness);
                bundle.putInt(TextCue.FIELD_EDGE_TYPE, cue.edgeType);
                // The bitmap travels as PNG bytes under FIELD_BITMAP_DATA rather than as a
                // Parcelable; PNG is lossless, so the quality argument 0 does not degrade it. The
                // success flag from compress is passed to Checks.checkState.
                if (null != bitmap) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    Checks.checkState(result);
                    bundle.putByteArray(TextCue.FIELD_BITMAP_DATA,
                            stream.toByteArray());
                }
                return bundle;
            }
            case 12: {
                // Returns the entry's time in microseconds, except that -9223372036854775807
                // (Long.MIN_VALUE + 1) is returned as 0. For example, timeUs 5000 returns 5000,
                // while the sentinel returns 0.
                TimedEntry stopTime = (TimedEntry) o;
                long timeUs = stopTime.timeUs;
                if (timeUs == -9223372036854775807L) timeUs = 0L;
                return timeUs;
            }
            case 17: {
                Void v = (Void) o;
                return true;
            }
            case 18: {
                TotalCaptureResult result = (TotalCaptureResult) o;
                return null;
            }
            case 20: {
                // True when at least one element is true. For example, [false, true] gives true,
                // while an empty list or [false] gives false.
                List<Boolean> values = (List<Boolean>) o;
                boolean result = values.contains(true);
                return result;
            }
            case 22: {
                TotalCaptureResult result = (TotalCaptureResult) o;
                int flashState = FlashCapture.STATE;
                return false;
            }
            case 23: {
                TotalCaptureResult result = (TotalCaptureResult) o;
                int torchState = TorchCapture.STATE;
                return false;
            }
            case 28: {
                // Lists each transport context that has at least one event. The join keeps only
                // contexts referenced by events.context_id, and DISTINCT reduces a context with
                // many events to a single row.
                Cursor cursor = ((SQLiteDatabase) o).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        GenericBuilder builder = TransportContexts.builder();
                        builder.setName(
                                cursor.getString(1));
                        builder.tag = PriorityCodes.fromValue(
                                cursor.getInt(2));
                        // extras is stored as Base64 text and decoded with flag 0, which is
                        // Base64.DEFAULT; a null column gives null content.
                        String extras = cursor.getString(3);
                        builder.content = extras == null ? null : Base64.decode(extras, 0);
                        arrayList.add(builder.buildContext());
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Any unlisted kind, including 26, treats the argument as a Cursor and reports
                // whether it holds at least one row; the cursor is left open for the caller.
                Cursor cursor = (Cursor) o;
                boolean hasRows = cursor.getCount() > 0;
                return hasRows;
            }
        }
    }

    @Override
    public MediaExtractor[] getProviders() {
        switch (kind) {
            case 0:
                return new MediaExtractor[]{new ContainerExtractor(SubtitleFactories.DEFAULT, 16)};
            default:
                return new MediaExtractor[]{new AlternateExtractor()};
        }
    }

    @Override
    public KeyParameters parseParameters(SerializedParameters serialized) throws GeneralSecurityException {
        if (!serialized.template.getTypeUrl()
                .equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesSivParameters.parseParameters: "
                            + serialized.template.getTypeUrl());
        }
        SivKeyFormatMessage format;
        try {
            format = SivKeyFormatMessage.parseFrom(
                    serialized.template.getValue(),
                    com.google.crypto.tink.shaded.protobuf.p_2.a());
            if (format.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
        } catch (h0_2 e) {
            throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
        }
        SivParametersBuilder builder = SivParameters.builder();
        builder.setKeySizeBytes(format.getKeySize());
        builder.variant = VariantMapper.toVariant(serialized.template.getOutputPrefixType());
        return builder.build();
    }

    @Override
    public com.bumptech.glide.c_2 parseKey(ProtoKeySerialization serialized) throws GeneralSecurityException {
        if (!serialized.getTypeUrl().equals(
                "type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesSivParameters.parseParameters");
        }
        SivKeyMessage aesSivKey;
        try {
            aesSivKey = SivKeyMessage.parseFrom(
                    serialized.getValue(),
                    com.google.crypto.tink.shaded.protobuf.p_2.a());
            if (aesSivKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            SivParametersBuilder paramsBuilder = SivParameters.builder();
            paramsBuilder.setKeySizeBytes(aesSivKey.getKeyValue().size());
            paramsBuilder.variant = VariantMapper.toVariant(serialized.getOutputPrefixType());
            SivParameters aesSivParams = paramsBuilder.build();
            // The builder's content and tag are cleared first. It is then given the parameters,
            // the key bytes wrapped by ByteSequence.copyOf and hp_2, and the id requirement before
            // buildKey runs.
            GenericBuilder aesSivKeyBuilder = new GenericBuilder(25);
            aesSivKeyBuilder.content = null;
            aesSivKeyBuilder.tag = null;
            aesSivKeyBuilder.params = aesSivParams;
            byte[] keyBytes = aesSivKey.getKeyValue().i();
            aesSivKeyBuilder.content = new hp_2(
                    ByteSequence.copyOf(keyBytes), 21);
            aesSivKeyBuilder.tag = serialized.getIdRequirement();
            return aesSivKeyBuilder.buildKey();
        } catch (h0_2 e) {
            throw new GeneralSecurityException("Parsing AesSivKey failed");
        }
    }

    @Override
    public SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        SivParameters params = (SivParameters) parameters;
        TemplateMessageBuilder formatBuilder = DekTemplate.newBuilder();
        formatBuilder.setTypeUrl(
                "type.googleapis.com/google.crypto.tink.AesSivKey");
        w_2 keyFormatBuilder = SivKeyFormatMessage.newBuilder();
        int keySize = params.keySizeBytes;
        // The same call order is used in serializeKey: e() runs before the field is written into
        // the builder's b, and only then do b() and f() produce the value bytes.
        keyFormatBuilder.e();
        SivKeyFormatMessage.setKeySize((SivKeyFormatMessage) keyFormatBuilder.b, keySize);
        formatBuilder.setValue(((SivKeyFormatMessage) keyFormatBuilder.b()).f());
        formatBuilder.setOutputPrefixType(VariantMapper.toPrefixType(params.variant));
        return SerializedParameters.create((DekTemplate) formatBuilder.b());
    }

    @Override
    public ProtoKeySerialization serializeKey(com.bumptech.glide.c_2 key) throws GeneralSecurityException {
        SivKey aesSivKey = (SivKey) key;
        w_2 keyBuilder = SivKeyMessage.newBuilder();
        byte[] rawKey = ((ByteSequence) aesSivKey.keyBytes.b).toByteArray();
        com.google.crypto.tink.shaded.protobuf.ByteString keyValue =
                com.google.crypto.tink.shaded.protobuf.i_2.e(0, rawKey, rawKey.length);
        keyBuilder.e();
        SivKeyMessage.setKeyValue((SivKeyMessage) keyBuilder.b, keyValue);
        return ProtoKeySerialization.create(
                "type.googleapis.com/google.crypto.tink.AesSivKey",
                ((SivKeyMessage) keyBuilder.b()).f(),
                KeyMaterialKind.SYMMETRIC,
                VariantMapper.toPrefixType(aesSivKey.parameters.variant),
                aesSivKey.idRequirement);
    }

    @Override
    public Object createPrimitive(com.bumptech.glide.c_2 entry2) throws GeneralSecurityException {
        switch (kind) {
            case 5: {
                final SivKey key = (SivKey) entry2;
                SivChecks.validate(key.parameters);
                final Object cipherConfig = SivCipher.CONFIG;
                byte[] keyBytes = ((ByteSequence) key.keyBytes.b).toByteArray();
                // Only 64-byte keys pass, and this check runs after SivChecks.validate. For
                // example, a 32-byte key throws InvalidKeyException with "invalid key size: 32
                // bytes; key must have 64 bytes".
                if (keyBytes.length != 64) {
                    throw new InvalidKeyException("invalid key size: " + keyBytes.length
                            + " bytes; key must have 64 bytes");
                }
                return new SivCipher(keyBytes, key.outputPrefix);
            }
            default: {
                final LegacyProtoKey entry = (LegacyProtoKey) entry2;
                final ProtoKeySerialization keyData = entry.getSerialization();
                LegacyProtoKey.checkSerialization(keyData);
                final Integer idRequirement = keyData.getIdRequirement();
                // The manager is looked up by the key's type URL and builds the primitive from the
                // serialized value bytes.
                final KeyPrimitive primitive = (KeyPrimitive) PrimitiveRegistry.INSTANCE
                        .getManager(KeyPrimitive.class, keyData.getTypeUrl())
                        .getPrimitive(keyData.getValue());
                final OutputPrefixType prefixType = keyData.getOutputPrefixType();
                final byte[] prefixBytes;
                // RAW uses the empty prefix, LEGACY and CRUNCHY share the legacy prefix built from
                // the id requirement, and TINK uses the tink prefix. Any other type throws,
                // reporting its enum number. The numeric prefix type is also passed to
                // PrefixedPrimitive.
                switch (prefixType) {
                    case RAW:
                        prefixBytes = OutputPrefixes.EMPTY.toByteArray();
                        break;
                    case LEGACY:
                    case CRUNCHY:
                        prefixBytes = OutputPrefixes.legacy(idRequirement).toByteArray();
                        break;
                    case TINK:
                        prefixBytes = OutputPrefixes.tink(idRequirement).toByteArray();
                        break;
                    default:
                        throw new GeneralSecurityException(
                                "unknown output prefix type " + prefixType.getNumber());
                }
                return new PrefixedPrimitive(primitive, prefixBytes,
                        prefixType.getNumber());
            }
        }
    }

    @Override
    public void accept(Object o) {
        ((ExecutorService) o).shutdown();
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override
    public void onSuccess(Object object) {
        ((PendingAction) object).run();
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 7:
                return 403;
            case 8:
                return -1;
            default:
                // getResult is read only after isSuccessful, so a failed task never reaches the
                // cast; instead its exception is logged and false is returned.
                if (task.isSuccessful()) {
                    QueuedReport report = (QueuedReport) task.getResult();
                    CrashLogger logger = CrashLogger.INSTANCE;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: "
                            + report.id);
                    File reportFile = report.file;
                    // A failed delete is only logged as a warning. The result stays true because
                    // enqueueing, not deletion, decides it.
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: "
                                + reportFile.getPath(), null);
                    }
                    return true;
                } else {
                    Log.w("FirebaseCrashlytics",
                            "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    return false;
                }
        }
    }

}
