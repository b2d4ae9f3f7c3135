package com.solretix.dependencies.internal.bouncycastle.asn1;

import com.solretix.crypto.Asn1Primitive;
import com.solretix.crypto.OutputWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/** An ASN.1 OBJECT IDENTIFIER (tag 6), held in dotted form. */
public final class ASN1ObjectIdentifier extends Asn1Primitive {
    private final String identifier;

    public ASN1ObjectIdentifier(String identifier) {
        if (identifier == null) {
            throw new NullPointerException("'identifier' cannot be null");
        }
        if (!isValid(identifier)) {
            throw new IllegalArgumentException("string " + identifier + " not an OID");
        }
        this.identifier = identifier;
    }

    /** base's identifier extended by the arcs of branchId. */
    public ASN1ObjectIdentifier(ASN1ObjectIdentifier base, String branchId) {
        this(base.identifier + "." + branchId);
    }

    public String getId() {
        return identifier;
    }

    /** The identifier read from its content octets. */
    public static ASN1ObjectIdentifier fromContents(byte[] contents) {
        StringBuilder sb = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        boolean first = true;
        for (byte b : contents) {
            value = value.shiftLeft(7).or(BigInteger.valueOf(b & 0x7f));
            if ((b & 0x80) == 0) {
                if (first) {
                    int head = value.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : value.intValue() / 40;
                    sb.append(head).append('.').append(value.subtract(BigInteger.valueOf(head * 40L)));
                    first = false;
                } else {
                    sb.append('.').append(value);
                }
                value = BigInteger.ZERO;
            }
        }
        return new ASN1ObjectIdentifier(sb.toString());
    }

    private byte[] contents() {
        String[] arcs = identifier.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeArc(out, new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1])));
        for (int i = 2; i < arcs.length; i++) {
            writeArc(out, new BigInteger(arcs[i]));
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int group = arc.shiftRight(i * 7).intValue() & 0x7f;
            out.write(i > 0 ? group | 0x80 : group);
        }
    }

    /** At least two arcs of digits; the first 0, 1 or 2, the second below 40 unless the first is 2. */
    private static boolean isValid(String identifier) {
        String[] arcs = identifier.split("\\.", -1);
        if (arcs.length < 2) {
            return false;
        }
        for (String arc : arcs) {
            if (arc.isEmpty() || !arc.chars().allMatch(Character::isDigit) || (arc.length() > 1 && arc.charAt(0) == '0')) {
                return false;
            }
        }
        int first = arcs[0].length() == 1 ? arcs[0].charAt(0) - '0' : 3;
        return first <= 2 && (first == 2 || new BigInteger(arcs[1]).compareTo(BigInteger.valueOf(40)) < 0);
    }

    @Override
    public int Cardinal(boolean withTag) {
        return OutputWriter.encodedLength(contents().length, withTag);
    }

    @Override
    public void configure(OutputWriter out, boolean withTag) {
        out.writeTagged(6, withTag, contents());
    }

    @Override
    public boolean configure() {
        return false;
    }

    @Override
    public boolean init(Asn1Primitive other) {
        return other instanceof ASN1ObjectIdentifier && identifier.equals(((ASN1ObjectIdentifier) other).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
