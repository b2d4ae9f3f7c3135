package com.landalio.runtime;

/**
 * An object that edits or watches an EditText on the collector's behalf, as kept by
 * {@link TextDelegateHolder}.
 */
public interface EditTextDelegate {
}
