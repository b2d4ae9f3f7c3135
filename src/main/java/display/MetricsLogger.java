package display;

import campaignproto.CampaignEvent;
import campaignproto.DismissCode;
import campaignproto.DismissKind;
import campaignproto.FailureCode;
import campaignproto.FailureKind;

import com.google.protobuf.h0_2;

import eventtransport.EventTransport;

import inappmodel.DisplayedMessage;

import java.util.EnumMap;
import java.util.Map;

/** Logs what happened to in-app messages as campaign events sent through the transport. */
public final class MetricsLogger {
    public static final Map<DismissKind, DismissCode> DISMISS_CODES = new EnumMap<>(DismissKind.class);
    public static final Map<FailureKind, FailureCode> FAILURE_CODES = new EnumMap<>(FailureKind.class);

    static {
        for (DismissKind kind : DismissKind.values()) {
            DISMISS_CODES.put(kind, DismissCode.valueOf(kind.name()));
        }
        for (FailureKind kind : FailureKind.values()) {
            FAILURE_CODES.put(kind, FailureCode.valueOf(kind.name()));
        }
    }

    public final EventTransport transport;

    public MetricsLogger(EventTransport transport) {
        this.transport = transport;
    }

    /** A builder of the message's campaign event for the installation. */
    public h0_2 createEventBuilder(DisplayedMessage message, String installationId) {
        h0_2 builder = new h0_2(new CampaignEvent());
        CampaignEvent event = (CampaignEvent) builder.b;
        event.campaignId = message.campaignId;
        event.installationId = installationId;
        return builder;
    }
}
