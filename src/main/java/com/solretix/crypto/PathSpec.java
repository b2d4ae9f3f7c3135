/*
 * Stores a pattern, passed to SpecBase with false, together with a minimum and maximum length and
 * its own ParameterSet built from the one given.
 */
package com.solretix.crypto;

public final class PathSpec
    extends SpecBase
{
    public final int    minLength;
    public final int    maxLength;
    public final ParameterSet params;

    public PathSpec(int minLength, int maxLength, ParameterSet params, String pattern)
    {
        super(pattern, false);

        this.minLength = minLength;
        this.maxLength = maxLength;
        this.params = new ParameterSet(params);
    }

}
