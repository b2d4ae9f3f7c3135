package siv;

import bytes.ByteSequence;

import com.bumptech.glide.c_2;
import com.solretix.crypto.hp_2;

/** An AES-SIV key: its parameters, secret bytes (keyBytes.b), output prefix and key id. */
public final class SivKey extends c_2 {
    public final SivParameters parameters;
    public final hp_2 keyBytes;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public SivKey(SivParameters parameters, hp_2 keyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
