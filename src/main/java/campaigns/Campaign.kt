package campaigns

import triggers.CampaignTrigger

/** An in-app messaging campaign: whether it is a test campaign, and the events that trigger it. */
class Campaign(private val testCampaign: Boolean, private val triggers: List<CampaignTrigger>) {
    fun isTestCampaign(): Boolean = testCampaign

    fun getTriggers(): List<CampaignTrigger> = triggers
}
