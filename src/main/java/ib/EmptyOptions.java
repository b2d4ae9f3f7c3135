package ib;

import api.ApiOptions;

/**
 * The options of an API that takes none.
 */
public final class EmptyOptions implements ApiOptions {

    EmptyOptions() {
    }
}
