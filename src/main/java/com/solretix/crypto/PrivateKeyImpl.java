/*
 * Exposes a PKCS#8 private key as a java.security.PrivateKey, keeping the algorithm identifier and
 * the converted key material in transient fields. Both construction and deserialization parse a
 * PrivateKeyInfo into these two fields. Serialization writes the re-encoded bytes instead, so the
 * two paths must stay symmetric. Equality and hashing depend only on the raw key data.
 */
package com.solretix.crypto;

import com.solretix.dependencies.internal.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyImpl
        implements KeyInfoHolder, PrivateKey {
    public transient AlgorithmIdentifier algorithmIdentifier;
    public transient KeyMaterial keyMaterial;

    public PrivateKeyImpl(PrivateKeyInfo privateKeyInfo) {
        this.algorithmIdentifier = privateKeyInfo.configure;
        this.keyMaterial = (KeyMaterial) KeyInfoConverter.createKey(privateKeyInfo);
    }


    private void readObject(ObjectInputStream objectInputStream)
            throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // This read must come after defaultReadObject, matching the order in which writeObject
        // wrote the encoded bytes.
        PrivateKeyInfo instance =
                PrivateKeyInfo.init((byte[]) objectInputStream.readObject());
        this.algorithmIdentifier = instance.configure;
        this.keyMaterial = (KeyMaterial) KeyInfoConverter.createKey(instance);
    }

    private void writeObject(ObjectOutputStream objectOutputStream)
            throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivateKeyImpl)) {
            return false;
        }
        // Copies of the key bytes are compared, and the algorithm identifier plays no part, so
        // equal bytes under different identifiers count as equal keys.
        return Arrays.equals(Cloner.clone(this.keyMaterial.keyData), Cloner.clone(((PrivateKeyImpl) obj).keyMaterial.keyData));

    }

    @Override
    public final String getAlgorithm() {
        return AlgorithmNames.getName(((AlgorithmParams) this.keyMaterial.parameters).identifier);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            PrivateKeyInfo info = PrivateKeyEncoder.createPrivateKeyInfo(this.keyMaterial, this.algorithmIdentifier);
            return info.getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Hashes the same key bytes that equals compares, which keeps hashCode consistent with
        // equals.
        return Cloner.hashCode(Cloner.clone(this.keyMaterial.keyData));
    }

}
