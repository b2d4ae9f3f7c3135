/*
 * Adds public byte array and length fields to its parent, whose constructor takes only the shared
 * flag.
 */
package com.solretix.crypto;

public final class IntBytesValue
    extends AbstractIntValue
{
    public byte[] data;
    public int length;

    public IntBytesValue(boolean shared)
    {
        super(shared);
    }

}
