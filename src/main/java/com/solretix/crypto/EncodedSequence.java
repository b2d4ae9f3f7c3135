/*
 * Encodes a list of elements as one constructed value. calculateLength sums the encoded sizes of
 * the elements and caches the total, Cardinal adds the header size through
 * OutputWriter.encodedLength, and configure writes an optional tag, then the length, then the
 * contents. Both paths share the cache in cachedLength, so the elements must not change after the
 * first length is computed.
 */
package com.solretix.crypto;

public final class EncodedSequence extends AlgorithmIdentifier {
    // -1 until the encoded body length has been computed.
    public int cachedLength = -1;

    @Override
    public final int Cardinal(boolean z) {
        return OutputWriter.encodedLength(calculateLength(), z);
    }

    @Override
    public final void configure(OutputWriter output, boolean z) {
        int i;
        try {
            if (z) {
                output.out.write(49);
            }
            ElementWriter sequenceWriter = output.openSequence();
            Element[] elementArr = this.elements;
            int length = elementArr.length;
            // When the length is already cached or there are more than 16 elements, contents are
            // streamed straight from each element. Otherwise each element is converted once, its
            // size is summed, and the converted values are reused, so no element is converted
            // twice.
            if (this.cachedLength >= 0 || length > 16) {
                output.writeLength(calculateLength());
                i = 0;
                while (i < length) {
                    sequenceWriter.write(elementArr[i].onValidated());
                    i++;
                }
                return;
            }
            Asn1Primitive[] primitives = new Asn1Primitive[length];
            int i2 = 0;
            for (i = 0; i < length; i++) {
                Asn1Primitive onCReqSuccess = elementArr[i].onValidated().onCReqSuccess();
                primitives[i] = onCReqSuccess;
                i2 += onCReqSuccess.Cardinal(true);
            }
            // Example: two elements of encoded size 3 and 5 give 8, which is cached and written as
            // the length before the contents.
            this.cachedLength = i2;
            output.writeLength(i2);
            for (i = 0; i < length; i++) {
                sequenceWriter.write(primitives[i]);
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    public final int calculateLength() {
        if (this.cachedLength < 0) {
            int i = 0;
            for (Element onCReqSuccess : this.elements) {
                i += onCReqSuccess.onValidated().onCReqSuccess().Cardinal(true);
            }
            this.cachedLength = i;
        }
        return this.cachedLength;
    }

    @Override
    public final Asn1Primitive onCReqSuccess() {
        return this;
    }

    public EncodedSequence() {
    }

    public EncodedSequence(Element[] elementArr) {
        super(false, elementArr);
    }

    public EncodedSequence(ObjectList vector, boolean z) {
        super(vector, z);
    }

    public EncodedSequence(Element[] elementArr, Element[] elementArr2) {
        super(elementArr, elementArr2);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
