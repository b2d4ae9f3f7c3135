package serialization;

import com.bumptech.glide.c_2;

import java.security.GeneralSecurityException;

import keys.ProtoKeySerialization;

/** Writes a key as its serialization. */
public interface KeySerializing {
    ProtoKeySerialization serializeKey(c_2 key) throws GeneralSecurityException;
}
