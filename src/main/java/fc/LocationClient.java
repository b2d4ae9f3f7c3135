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
 * The app's client of Play services' fused location API. No service client is built for it here:
 * its calls fail, as on a device without Play services.
 */
public class LocationClient extends ApiClient {

    public static final SessionExtras CLIENT_KEY = new SessionExtras();
    public static final DelegateHolder API = new DelegateHolder("LocationServices.API", new ClientBuilder(0), CLIENT_KEY);

    public LocationClient(Context context, Activity activity, DelegateHolder api, ApiOptions options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }
}
