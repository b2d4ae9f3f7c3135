/*
 * Encodes bytes to Base64 and decodes Base64 text back to bytes through one shared codec. Output
 * is collected in a presized byte stream, and any codec failure is wrapped in a CodecException
 * whose message names the operation.
 */
package com.solretix.crypto;

import java.io.ByteArrayOutputStream;

import unnamed.ArithmeticHelper;

public final class Base64Util
{
    public final static Base64Codec base64Codec = new Base64Codec();

    public static byte[] decode(
        final String data)
    {
        // Every 4 characters give at most 3 bytes, so a 16-character string presizes 12 bytes; the
        // stream still grows if it needs more.
        int len = data.length() / 4 * 3;

        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try
        {
            base64Codec.decode(data, bOut);
        }
        catch (Exception e)
        {
            throw new CodecException(2, e, ArithmeticHelper.withMessage(e, new StringBuilder("unable to decode base64 string: ")));
        }

        return bOut.toByteArray();
    }

    public static byte[] encode(
        final byte[] data)
    {
        int         len = data.length;
        Base64Codec codec = base64Codec;
        // Rounds up to whole 4-character groups: 4 input bytes give (4 + 2) / 3 * 4 = 8 output
        // characters.
        int         len1 = (len + 2) / 3 * 4;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len1);

        try
        {
            codec.encode(data, 0, data.length, bOut);
        }
        catch (Exception e)
        {
            throw new CodecException(1, e, ArithmeticHelper.withMessage(e, new StringBuilder("exception encoding base64 string: ")));
        }

        return bOut.toByteArray();
    }
}
