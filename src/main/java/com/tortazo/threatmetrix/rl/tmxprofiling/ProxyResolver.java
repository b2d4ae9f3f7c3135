/*
 * Reads the device's default proxy from ConnectivityManager and returns it as "host:port", falling
 * back to its PAC file URL, or null when neither is usable.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;

public class ProxyResolver {
   private static final String TAG;

   private ProxyResolver() {
   }

   public static String getSystemProxyAddress(ContextHolder holder) {
      // The instanceof test turns a missing or unexpected service into a null return.
      Object systemService = holder.androidContext.getSystemService("connectivity");
      ConnectivityManager manager = null;
      if(systemService instanceof ConnectivityManager) {
         manager = (ConnectivityManager) systemService;
      }

      if(manager == null) {
         return null;
      }
      ProxyInfo defaultProxy = manager.getDefaultProxy();
      if(defaultProxy == null) {
         return null;
      }
      String host = defaultProxy.getHost();
      int port = defaultProxy.getPort();
      // Host h with port 8080 gives "h:8080"; port 0 or -1, an invalid host or localhost falls
      // through to the PAC check.
      if(StringChecks.isValid(host) && port > 0 && !DeviceInfoCollector.isLocalhost(host)) {
         Logger2.logger.info(TAG, "proxy information " + host + ":" + port);
         return host + ":" + port;
      }
      Uri pacFileUrl = defaultProxy.getPacFileUrl();
      if(pacFileUrl != null) {
         String pacUrl = pacFileUrl.toString();
         Logger2.logger.info(TAG, "proxy information " + pacUrl);
         if(StringChecks.isValid(pacUrl)) {
            return pacUrl;
         }
      }
      return null;
   }

   static {
      TAG = Logger2.tagFor(ProxyResolver.class);
   }
}
