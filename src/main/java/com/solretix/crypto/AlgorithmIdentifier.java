package com.solretix.crypto;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Comparator;

/** An ASN.1 SET: elements in no meaningful order, sorted by encoding for DER when asked. */
public abstract class AlgorithmIdentifier extends Asn1Primitive {
    public final Element[] elements;
    public final boolean isSorted;

    public AlgorithmIdentifier() {
        this.elements = ObjectList.EMPTY_ELEMENTS;
        this.isSorted = true;
    }

    public AlgorithmIdentifier(boolean doSort, Element[] elements) {
        Element[] copy = elements.clone();
        if (doSort && copy.length > 1) {
            sort(copy);
        }
        this.elements = copy;
        this.isSorted = doSort || copy.length < 2;
    }

    public AlgorithmIdentifier(ObjectList vector, boolean doSort) {
        this(doSort, vector.toArray());
    }

    /** The elements as given, and their sorted order when known (null when not). */
    public AlgorithmIdentifier(Element[] elements, Element[] sortedElements) {
        this.elements = elements;
        this.isSorted = sortedElements != null && Arrays.equals(elements, sortedElements);
    }

    @Override
    public final boolean configure() {
        return true;
    }

    @Override
    public final boolean init(Asn1Primitive other) {
        if (!(other instanceof AlgorithmIdentifier)) {
            return false;
        }
        Element[] theirs = ((AlgorithmIdentifier) other).elements;
        if (theirs.length != elements.length) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            if (!elements[i].onValidated().init(theirs[i].onValidated())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = elements.length;
        for (Element element : elements) {
            hash = hash * 257 ^ element.onValidated().hashCode();
        }
        return hash;
    }

    /** DER order: by encoding, compared as unsigned bytes. */
    private static void sort(Element[] elements) {
        Arrays.sort(elements, Comparator.comparing(AlgorithmIdentifier::encoding, Arrays::compareUnsigned));
    }

    private static byte[] encoding(Element element) {
        try {
            return element.onValidated().getEncoded();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
