/*
 * A suspending config fetch plus getters for an enabled flag, a Duration and a timeout.
 */
package remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface RemoteConfigSource {

   Object fetchConfigs(Continuation continuation);

   Boolean isEnabled();

   Duration getSettings();

   Double getTimeout();
}
