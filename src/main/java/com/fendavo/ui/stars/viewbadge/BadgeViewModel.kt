package com.fendavo.ui.stars.viewbadge

import analytics.EventLogger
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.DeepLinks
import app.util.ImageFileUtils
import app.util.Resource
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge
import java.io.File

/** View model of BadgeActivity: greets the signed-in user and prepares a badge card for sharing. */
class BadgeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val filesDir: File
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /** What the screen hands to the share sheet: the saved card, its texts and the profile link. */
    data class ShareEvent(val uri: Uri, val title: String, val description: String, val message: String)

    val userName = MutableLiveData<String?>()
    val shareEvent = MutableLiveData<ShareEvent>()

    override fun loadInitialData() {
        userName.value = userRepository.user?.name
    }

    /** Saves the captured card under files/badge_share and posts it with the user's profile link. */
    fun shareBadge(badge: Badge, bitmap: Bitmap, redirectToShareActivity: Boolean) {
        val dir = File(filesDir, "badge_share")
        val fileName = "badge_${badge.level}.png"
        if (!ImageFileUtils.saveBitmapAsPng(bitmap, dir.path, fileName)) {
            defaultErrorMessage.value = Resource.error(R.string.err_msg_something_went_wrong)
            return
        }
        val link = getCurrentUserId()?.let { DeepLinks.getProfileUri(it) } ?: DeepLinks.getHomeUri()
        shareEvent.value = ShareEvent(Uri.fromFile(File(dir, fileName)), "Level ${badge.level}", "${badge.points} Stars", link)
    }

    fun trackShareClick(badgeName: String) = tracker.logAppShare(badgeName)

    fun trackClick(screenName: String) = endPageTracking(screenName)
}
