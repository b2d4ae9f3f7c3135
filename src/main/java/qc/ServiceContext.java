package qc;

import android.content.Context;

/**
 * What a component reaches through its host.
 */
public interface ServiceContext {

    Environment getEnvironment();

    HostService getHostService();

    yg.Clock getClock();

    Context getContext();

    ub.Monitor getMonitor();
}
