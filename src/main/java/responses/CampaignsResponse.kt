package responses

import campaigns.Campaign

/** The campaigns a fetch returned. */
class CampaignsResponse(private val campaigns: List<Campaign>) {
    fun getCampaigns(): List<Campaign> = campaigns
}
