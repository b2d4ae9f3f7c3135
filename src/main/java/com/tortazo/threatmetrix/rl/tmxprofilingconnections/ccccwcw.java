package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * CipherMixer under its obfuscated member names, as cwwwwcc implements it: c00630063c00630063c is
 * transform, c0063cc00630063c inverse, cc0063c00630063c size and ccc006300630063c supports.
 */
public abstract class ccccwcw extends CipherMixer {

    public abstract int c00630063c00630063c(int value);

    public abstract int c0063cc00630063c(int value);

    public abstract int cc0063c00630063c();

    public abstract boolean ccc006300630063c(int value);

    @Override
    public int transform(int value) {
        return c00630063c00630063c(value);
    }

    @Override
    public int inverse(int value) {
        return c0063cc00630063c(value);
    }

    @Override
    public int size() {
        return cc0063c00630063c();
    }

    @Override
    public boolean supports(int value) {
        return ccc006300630063c(value);
    }
}
