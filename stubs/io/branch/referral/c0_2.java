/*
 * Stand-in for io.branch.referral.c0_2, an obfuscated class of the app's build (the Branch SDK's
 * server request) that no published jar holds: the request's path, its JSON body and the calls the
 * SDK makes around it. f reports a failed request, j a successful one.
 */
package io.branch.referral;

import android.content.Context;

import org.json.JSONObject;

public abstract class c0_2 {
    public final v_2 path;
    public final JSONObject post;
    public final Context context;

    public c0_2(v_2 path, JSONObject post, Context context) {
        this.path = path;
        this.post = post;
        this.context = context;
    }

    /** The server refused the request: its status and message. */
    public abstract void f(int status, String message);

    /** Whether the request fails before it is sent (for example without a Branch key). */
    public abstract boolean g();

    /** Called before the request is sent. */
    public abstract void i();

    /** The server answered the request. */
    public abstract void j(k0 response, g_2 branch);
}
