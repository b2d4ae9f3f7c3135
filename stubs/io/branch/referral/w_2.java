/*
 * Stand-in for io.branch.referral.w_2, an obfuscated class of the app's build (the Branch SDK's
 * user agent continuation) that no published jar holds: once the user agent is known it is cached,
 * put into the waiting request's post, and the request queue's user agent lock is released.
 */
package io.branch.referral;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class w_2 implements Continuation<String> {
    private final JSONObject post;

    public w_2(JSONObject post) {
        this.post = post;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof Result.Failure) {
            m_2.h("Failed to retrieve userAgent " + ((Result.Failure) result).exception);
        } else if (result != null) {
            g_2.q = (String) result;
            try {
                post.put(s_2.UserAgent.getKey(), result);
            } catch (JSONException e) {
                m_2.a(e.getMessage());
            }
        }
        g_2.m().g.n(b0_2.USER_AGENT_STRING_LOCK);
        g_2.m().g.l("onUserAgentStringFetchFinished");
    }
}
