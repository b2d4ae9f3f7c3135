package com.tortazo.threatmetrix.rl;

import com.tortazo.threatmetrix.rl.tmxprofiling.cececce;
import com.tortazo.threatmetrix.rl.tmxprofiling.ceeccce;
import com.tortazo.threatmetrix.rl.tmxprofiling.ihhhhhi;
import com.tortazo.threatmetrix.rl.tmxprofiling.ihiiiii;
import com.tortazo.threatmetrix.rl.tmxprofiling.iihiihh;

import java.util.Map;

public class DrmIdCollector extends ceeccce {
	private String wwwwww0077;

	public DrmIdCollector( long lnDelay, boolean md5 ) {
		super( lnDelay, md5 );

	} // DrmIdCollector

	@Override
	public ceeccce.ceeccce$cccecce u00750075uu0075u() {
		return ceeccce.ceeccce$cccecce.COLLECTOR_TYPE_DRM;

	} // u00750075uu0075u

	@Override
	public void uu0075uu0075u( cececce rRuntime, final Map<String, String> mCollectParams ) throws InterruptedException {
		wwwwww0077 = ihiiiii.d0064d006400640064d();

	} // uu0075uu0075u

	@Override
	public void uuu0075u0075u( final Map<String, String> mParams ) {
		if( mParams != null ) {
			if( iihiihh.o006Fo006F006F006F006Fo( wwwwww0077 ) ) {
				mParams.put( ihhhhhi.DRM_ID.ii0069ii00690069(), wwwwww0077 );
			}
		}

	} // uuu0075u0075u

} // class DrmIdCollector
