package inappmodel;

/** An in-app message being shown: its campaign's id and name, and whether it is a test message. */
public final class DisplayedMessage {
    public final String campaignId;
    public final String campaignName;
    public final boolean isTestMessage;

    public DisplayedMessage(String campaignId, String campaignName, boolean isTestMessage) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.isTestMessage = isTestMessage;
    }
}
