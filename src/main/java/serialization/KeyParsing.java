package serialization;

import com.bumptech.glide.c_2;

import java.security.GeneralSecurityException;

import keys.ProtoKeySerialization;

/** Reads a key from its serialization. */
public interface KeyParsing {
    c_2 parseKey(ProtoKeySerialization serialized) throws GeneralSecurityException;
}
