// Stand-in for org.slf4j.helpers.c_2, an obfuscated class of the app's build (not in slf4j-api): a
// named logger whose subclasses say which levels are on and receive each call as one event.
package org.slf4j.helpers;

import java.io.Serializable;

import logging.LogSource;

public abstract class c_2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract String getName();

    /**
     * Receives one logging call: its level and arguments.
     */
    public abstract void D(LogSource source, Object[] arguments);

    public abstract boolean b();

    public abstract boolean d();

    public abstract boolean h();

    public abstract boolean j();

    public abstract boolean n();
}
