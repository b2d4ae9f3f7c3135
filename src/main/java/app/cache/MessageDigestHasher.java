/*
 * Pairs a MessageDigest with a fresh StateChecker of its own so the digest can be handled as a
 * PoolItem; getChecker returns that same checker on every call.
 */
package app.cache;

import java.security.MessageDigest;

import pool.PoolItem;
import pool.StateChecker;

public final class MessageDigestHasher implements PoolItem {
    public final StateChecker state;
    public final MessageDigest messageDigest;

    public MessageDigestHasher(MessageDigest aMessageDigest) {
        super();
        this.messageDigest = aMessageDigest;
        this.state = new StateChecker();
    }

    @Override
    public final StateChecker getChecker() {
        return this.state;
    }
}
