/*
 * Reads the media DRM identifier during collect and keeps it in a field until populate adds it to
 * a parameter map under the DRM ID key. collect must run first. Until it has run, or when the
 * identifier comes back empty, populate adds nothing. collect ignores both its arguments.
 */
package com.tortazo.threatmetrix.rl;

import com.tortazo.threatmetrix.rl.tmxprofiling.BaseCollector;
import com.tortazo.threatmetrix.rl.tmxprofiling.CollectionContext;
import com.tortazo.threatmetrix.rl.tmxprofiling.DeviceInfoCollector;
import com.tortazo.threatmetrix.rl.tmxprofiling.ProfileKey;
import com.tortazo.threatmetrix.rl.tmxprofiling.StringChecks;

import java.util.Map;

public class DrmIdCollector extends BaseCollector {
	private String wwwwww0077;

	public DrmIdCollector( long lnDelay, boolean md5 ) {
		super( lnDelay, md5 );

	} // DrmIdCollector

	@Override
	public BaseCollector.CollectorType getType() {
		return BaseCollector.CollectorType.COLLECTOR_TYPE_DRM;

	} // getType

	@Override
	public void collect( CollectionContext rRuntime, final Map<String, String> mCollectParams ) throws InterruptedException {
		wwwwww0077 = DeviceInfoCollector.getMediaDrmId();

	} // collect

	@Override
	public void populate( final Map<String, String> mParams ) {
		if( mParams != null ) {
			// An empty or missing identifier is skipped, so the map never gets a blank DRM entry.
			if( StringChecks.isNotEmpty( wwwwww0077 ) ) {
				mParams.put( ProfileKey.DRM_ID.getKey(), wwwwww0077 );
			}
		}

	} // populate

} // class DrmIdCollector
