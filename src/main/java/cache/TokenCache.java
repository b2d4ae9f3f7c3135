package cache;

/** A cache of tokens; the adapter made from it needs none of its contents. */
public final class TokenCache {
}
