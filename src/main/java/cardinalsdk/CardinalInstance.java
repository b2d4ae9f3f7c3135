package cardinalsdk;

import android.content.Context;

import com.solretix.crypto.aj_2;

import cardinal.CardinalConfig;
import cardinal.CardinalEnvironment;
import cardinal.CardinalSetupException;
import cardinal.CardinalSetupResult;
import callback.CardinalValidationListener;

/**
 * The 3-D Secure SDK's entry. Statically: configure the core, init with a server JWT, and the core
 * itself. On the instance: configure from a cardinal.CardinalConfig and set up the device.
 */
public final class CardinalInstance {
    private static CardinalInstance instance;
    /** The SDK core; made with the first getInstance(). */
    public static aj_2 core;

    /** The listener setup was last given; null when none. */
    public CardinalValidationListener validationListener;

    private CardinalInstance() {
    }

    public static synchronized CardinalInstance getInstance() {
        if (instance == null) {
            instance = new CardinalInstance();
            core = new aj_2();
        }
        return instance;
    }

    public static void configure(Context context, h9.CardinalConfig config) {
        getInstance();
        core.configure(context, config);
    }

    /** Opens the SDK session for serverJwt; listener hears how it went. */
    public static void authenticate(String serverJwt, CardinalInitListener listener) {
        getInstance();
        core.init(serverJwt, listener);
    }

    /** Configures the core for the config's context and environment (LIVE is production, SANDBOX staging). */
    public void configure(CardinalConfig config) {
        h9.CardinalConfig coreConfig = new h9.CardinalConfig();
        coreConfig.environment = config.environment == CardinalEnvironment.LIVE
                ? g9.CardinalEnvironment.PRODUCTION : g9.CardinalEnvironment.STAGING;
        configure(config.context, coreConfig);
    }

    /**
     * Registers the device's data with the service under referenceId (a new reference when null)
     * and keeps listener (when given) as the one to hear validation results.
     */
    public CardinalSetupResult setup(Context context, String referenceId, CardinalValidationListener listener)
            throws CardinalSetupException {
        if (listener != null) {
            validationListener = listener;
        }
        return core.setup(referenceId);
    }
}
