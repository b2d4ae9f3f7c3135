package sessions;

/**
 * Identifies an API; a DelegateHolder of kind 11 (an API) keeps one.
 */
public final class SessionExtras {
}
