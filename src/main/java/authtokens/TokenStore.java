package authtokens;

import androidx.lifecycle.MutableLiveData;

/** The buyer's current token, as last issued; observers see each new one. */
public final class TokenStore {
    public final MutableLiveData<String> token = new MutableLiveData<>();
}
