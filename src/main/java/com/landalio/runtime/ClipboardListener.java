package com.landalio.runtime;

/**
 * Callback interface for clipboard copy/paste/cut events.
 */
public interface ClipboardListener {
    /** Called on clipboard copy */
    void onCopy();

    /** Called on clipboard paste */
    void onPaste();

    /** Called on clipboard cut */
    void onCut();
}
