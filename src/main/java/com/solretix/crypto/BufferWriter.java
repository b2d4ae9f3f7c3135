/*
 * A BufferedWriter over the given writer that adds a public char array, buffer, which the
 * constructor leaves null.
 */
package com.solretix.crypto;

import java.io.BufferedWriter;
import java.io.Writer;

public final class BufferWriter extends BufferedWriter
{
    public char[] buffer;

    public BufferWriter(Writer out)
    {
        super(out);
    }
}
