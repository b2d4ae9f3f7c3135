package campaignproto;

import com.google.protobuf.j0_2;
import com.google.protobuf.k0;

/** The campaign analytics event of an in-app message: its campaign, installation and what happened to it. */
public final class CampaignEvent extends k0 {
    public String campaignId = "";
    public String installationId = "";
    public DismissCode dismissCode;
    public FailureCode failureCode;

    public static void setDismissCode(CampaignEvent event, DismissCode code) {
        event.dismissCode = code;
    }

    public static void setFailureCode(CampaignEvent event, FailureCode code) {
        event.failureCode = code;
    }

    @Override
    public Object n(j0_2 method) {
        if (method == j0_2.NEW_MUTABLE_INSTANCE) {
            return new CampaignEvent();
        }
        return null;
    }
}
