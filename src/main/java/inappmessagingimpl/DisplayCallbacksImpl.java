package inappmessagingimpl;

import fiam.FiamLog;
import inappmessaging.DismissType;

/** The callbacks of a shown in-app message: records how it was dismissed. */
public class DisplayCallbacksImpl {
    public DismissType dismissType;

    public void messageDismissed(DismissType type) {
        FiamLog.logMessage("Recording message dismissal: " + type);
        dismissType = type;
    }
}
