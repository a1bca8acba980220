/*
 * Groups a campaign type and app action with a campaign resource string that may be null.
 */
package app.home.model

data class BranchDeepLinkMetaData(
    val campaignType: String,
    val campaignAppAction: String,
    val campaignResource: String?
)
