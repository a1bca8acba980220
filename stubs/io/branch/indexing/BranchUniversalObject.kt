// A stand-in for the Branch Android SDK's BranchUniversalObject (no Branch Android SDK is served here);
// not the vendor's code. There is no Branch link server here, so a short link cannot be made: the
// listener gets an empty link and an error.
package io.branch.indexing

import android.content.Context
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

class BranchUniversalObject {
    enum class CONTENT_INDEX_MODE { PUBLIC }

    var title: String? = null
        private set
    var imageUrl: String? = null
        private set
    var description: String? = null
        private set
    var indexMode: CONTENT_INDEX_MODE? = null
        private set
    var localIndexMode: CONTENT_INDEX_MODE? = null
        private set

    fun interface BranchLinkCreateListener {
        fun onLinkCreate(url: String, error: BranchError?)
    }

    fun setTitle(title: String) = apply { this.title = title }

    fun setContentImageUrl(imageUrl: String) = apply { this.imageUrl = imageUrl }

    fun setContentDescription(description: String) = apply { this.description = description }

    fun setContentIndexingMode(mode: CONTENT_INDEX_MODE) = apply { indexMode = mode }

    fun setLocalIndexMode(mode: CONTENT_INDEX_MODE) = apply { localIndexMode = mode }

    fun generateShortUrl(context: Context, linkProperties: LinkProperties, callback: BranchLinkCreateListener) {
        callback.onLinkCreate("", BranchError("No Branch link server for campaign ${linkProperties.campaign}"))
    }
}
