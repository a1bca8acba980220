/*
 * Builds fixed deep-link URI strings for the app's own scheme. The parameterized builders fill
 * each placeholder by plain text replacement with no URL encoding, so a value containing a slash
 * or other reserved characters goes into the URI unchanged.
 */
package app.util

object DeepLinks {
    fun getAllQuizzesUri(): String {
        return "sampleapp://telrenia/all"
    }

    fun getStoreUri(appId: String): String {
        return "sampleapp://store/{appId}"
            .replace("{appId}", appId)
    }

    fun getWebUri(): String {
        return "sampleapp://sampleapp-k8-web"
    }

    fun getCompetitionUri(id: String): String {
        return "sampleapp://competition/{competitionId}"
            .replace("{competitionId}", id)
    }

    fun getHomeUri(): String {
        return "sampleapp://home"
    }

    fun getStoryUri(category: String, storyId: String): String {
        return "sampleapp://story/{category}/{storyId}"
            .replace("{category}", category)
            .replace("{storyId}", storyId)
    }

    fun getProUri(): String {
        return "sampleapp://pro"
    }

    fun getRewardsUri(): String {
        return "sampleapp://rewards"
    }

    fun getProfileUri(userId: String): String {
        return "sampleapp://profile/{userId}"
            .replace("{userId}", userId)
    }
}
