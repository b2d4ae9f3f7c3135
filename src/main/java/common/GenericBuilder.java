package common;

import com.solretix.crypto.hp_2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import bytes.ByteSequence;

import event.Priority;

import keys.OutputPrefixes;

import model.Payload;

import org.json.JSONObject;

import siv.SivKey;
import siv.SivParameters;

import transport.DestinationContext;

/**
 * One builder for several objects; kind says which (25: an AES-SIV key). params, content and tag
 * are the parts given: for a key its parameters, secret bytes and id; for a transport context
 * (with setName) its priority in tag and its extras in content. As an encoder it writes payloads.
 */
public final class GenericBuilder {
    public final int kind;
    public Object params;
    public Object content;
    public Object tag;
    private String name;

    public GenericBuilder(int kind) {
        this.kind = kind;
    }

    public GenericBuilder setName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.name = name;
        return this;
    }

    /** The transport context of the name, priority (tag) and extras (content) given. */
    public DestinationContext buildContext() {
        if (name == null || tag == null) {
            throw new IllegalStateException("Missing required properties:" + (name == null ? " backendName" : "")
                    + (tag == null ? " priority" : ""));
        }
        return new DestinationContext(name, (Priority) tag, (byte[]) content);
    }

    /**
     * The AES-SIV key of the parameters (params), secret bytes (content) and id (tag): the bytes
     * must have the parameters' size, and a prefixed variant needs an id.
     */
    public SivKey buildKey() throws GeneralSecurityException {
        SivParameters parameters = (SivParameters) params;
        hp_2 keyBytes = (hp_2) content;
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.keySizeBytes != ((ByteSequence) keyBytes.b).size()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        Integer idRequirement = (Integer) tag;
        ByteSequence outputPrefix;
        if (parameters.variant == SivParameters.Variant.NO_PREFIX) {
            outputPrefix = OutputPrefixes.EMPTY;
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        } else if (parameters.variant == SivParameters.Variant.CRUNCHY) {
            outputPrefix = OutputPrefixes.legacy(idRequirement);
        } else {
            outputPrefix = OutputPrefixes.tink(idRequirement);
        }
        return new SivKey(parameters, keyBytes, outputPrefix, idRequirement);
    }

    /** Writes the payload's fields to the stream as JSON (UTF-8). */
    public void encode(OutputStream stream, Object value) throws IOException {
        Payload payload = (Payload) value;
        stream.write(new JSONObject(payload.fields).toString().getBytes(StandardCharsets.UTF_8));
    }
}
