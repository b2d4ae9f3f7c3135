/*
 * Possible protection modes; the constant names are lowercase, so valueOf needs exactly that
 * lowercase text.
 */
package app.queue;

public enum ProtectionMode {
    unknown,
    queue,
    safetynet,
    afterevent,
    disabled,
    directLink,
    idle,
    debug,
    bypass
}
