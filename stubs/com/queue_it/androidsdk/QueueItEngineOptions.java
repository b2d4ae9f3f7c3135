/*
 * Stand-in for the Queue-it Android SDK's engine options (com.queue_it.androidsdk), as this app's
 * build names its fields.
 */
package com.queue_it.androidsdk;

public class QueueItEngineOptions {
    /** Whether the back button is disabled in the waiting room. */
    public boolean a;
    /** The second option, handed to the engine's server-answer listener. */
    public boolean b;
}
