/*
 * Holds BIT STRING contents whose first byte is the padding count, and writes them in BER. The
 * encoding is primitive when there are no nested segments and the contents fit in maxChunkSize
 * bytes, and constructed with indefinite length otherwise. Contents either come raw or are joined
 * from nested segments by concatenate, which the second constructor calls before it stores the
 * segments. Cardinal computes the size of that same output by mirroring each branch of the writer,
 * so the two must change together.
 */
package com.solretix.crypto;

import java.io.IOException;
import java.io.OutputStream;

public final class NestedBitString extends BitStringBase
{
    public final BitStringBase[] nested;
    public final int     maxChunkSize;

    public NestedBitString(byte[] str, int i)
    {
        super(str, i);
        this.nested = null;
        this.maxChunkSize = 1000;
    }

    public NestedBitString(BitStringBase[] segments)
    {
        super(concatenate(segments));
        this.nested = segments;
        this.maxChunkSize = 1000;
    }

    @Override
    public final boolean configure()
    {
        // True exactly when the writer below takes the constructed path.
        return nested != null || contents.length > maxChunkSize;
    }

    public static byte[] concatenate(BitStringBase[] segments)
    {
        // Empty input yields a lone zero padding byte, that is, an empty bit string. A single
        // segment's array is returned as is, not copied.
        if (segments.length == 0)
            return new byte[]{0};

        if (segments.length == 1)
            return segments[0].contents;

        int length = 0;
        for (int i = 0; i < (segments.length - 1); ++i)
        {
            byte[] str = segments[i].contents;
            // Padding bits may only sit at the end of the joined string, so each earlier segment
            // must declare zero. Each of those segments adds its length minus its padding byte.
            if (str[0] != 0x00)
                throw new IllegalArgumentException("only the last nested bitstring can have padding");
            length += str.length - 1;
        }
        byte[] last = segments[segments.length - 1].contents;
        byte   b0   = last[0];
        // The last segment counts in full because its padding byte becomes arr[0]. For example,
        // segments of 4 and 3 bytes give 3 + 3 = 6 bytes.
        length += last.length;

        byte[] arr = new byte[length];
        arr[0] = b0;

        int l = 1;
        for (int i = 0; i != segments.length; i++)
        {
            byte[] str = segments[i].contents;
            int len = str.length-1;
            // Copies every segment from index 1, skipping its padding byte. This includes the last
            // segment, whose padding is already in arr[0].
            System.arraycopy(str, 1, arr, l, len);
            l += len;
        }
        return arr;
    }

    @Override
    public final void configure(OutputWriter out, boolean h)
    {
        try
        {
            int maxC = maxChunkSize;
            byte[] bytes = contents;
            BitStringBase[] segments = nested;
            // With h false the tag byte is left out, and only the length and contents are written.
            if (segments == null && bytes.length <= maxC)
            {
                int length = bytes.length;
                OutputStream os = out.out;
                if (h)
                    os.write(3);
                out.writeLength(length);
                os.write(bytes, 0, length);
                return;
            }
            // constructed BIT STRING tag
            if (h)
                out.out.write(35);
            OutputStream os = out.out;
            // indefinite length, closed by the two zero bytes below
            os.write(128);
            if (segments != null)
                out.writeElements(segments);
            else if (bytes.length >= 2)
            {
                byte padding = bytes[0];
                int length = bytes.length;
                int remaining = length - 1;
                int fullChunk = maxC - 1;
                // Splits the data after the padding byte into chunks of maxC - 1 data bytes, each
                // with padding 0. The final chunk keeps at least 1 byte and carries the real
                // padding. For example, 2500 bytes leave 2499 data bytes, sent as 999, 999 and a
                // final 501 whose length is written as 502.
                while (remaining > fullChunk)
                {
                    os = out.out;
                    os.write(3);
                    out.writeLength(maxC);
                    os.write(0x00);
                    os.write(bytes, length - remaining, fullChunk);
                    remaining -= fullChunk;
                }
                os = out.out;
                os.write(3);
                out.writeLength(remaining + 1);
                os.write(padding);
                os.write(bytes, length - remaining, remaining);
            }
            os.write(0x00);
            os.write(0x00);
        }
        catch (IOException e)
        {
            // sneakyThrow rethrows e unchecked, so the IOException leaves configure unwrapped. The
            // throw keyword here only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int Cardinal(boolean h)
    {
        int maxChunkSizeP = maxChunkSize;
        byte[] bytes = contents;
        BitStringBase[] segments = nested;
        if (segments == null && bytes.length <= maxChunkSizeP)
            return OutputWriter.encodedLength(bytes.length, h);
        // The 3 covers the indefinite-length byte 128 and the two end-of-contents zeros. When h is
        // true, 1 more is added for the constructed tag.
        int length = 3;
        if (h)
            length += 1;
        if (segments != null)
        {
            for (int i = 0; i < segments.length; ++i)
                length += segments[i].Cardinal(true);
        }
        else if (bytes.length >= 2)
        {
            // (length - 2) / (maxC - 1) counts the full chunks the writer emits. For example, 2500
            // bytes give 2498 / 999 = 2 full chunks, and the last chunk is sized from 2500 - 1998
            // = 502, matching its written length.
            length += (bytes.length - 2) / (maxChunkSizeP - 1) * OutputWriter.encodedLength(maxChunkSizeP, true);
            length += OutputWriter.encodedLength(bytes.length - (maxChunkSizeP - 1) * ((bytes.length - 2) / (maxChunkSizeP - 1)), true);
        }
        return length;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
