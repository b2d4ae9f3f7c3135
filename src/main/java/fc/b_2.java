package fc;

import android.app.Activity;
import android.content.Context;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import app.core.DelegateHolder;

import clients.ClientBuilder;

import sessions.SessionExtras;

/**
 * The app's (renamed) client of Play services' activity recognition API. No service client is built
 * for it here: its calls fail, as on a device without Play services.
 */
public class b_2 extends ApiClient {

    public static final DelegateHolder i = new DelegateHolder("ActivityRecognition.API", new ClientBuilder(0), new SessionExtras());

    public b_2(Context context, Activity activity, DelegateHolder api, ApiOptions options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }
}
