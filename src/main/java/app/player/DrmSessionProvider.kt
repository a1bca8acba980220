/*
 * Builds the player's DRM session manager for Clear Key content and attaches a ClearKeyDrmCallback
 * that gets licenses from the given repositories and access token.
 */
package app.player

import android.content.Context
import app.remote.repository.VideoAccessRepository
import app.remote.repository.VideoKeyRepository
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.util.UUID
import com.google.android.exoplayer2.C as DrmSchemes

object DrmSessionProvider {
    /**
     * context and videoRepository must not be null, because the !! operators throw
     * NullPointerException otherwise.
     */
    fun createSessionManager(
        context : Context?,
        videoRepository: VideoAccessRepository?,
        videoTokenRepository: VideoKeyRepository,
        videoAccessToken: String

    ): DrmSessionManager {
        val drmScheme: UUID = DrmSchemes.CLEARKEY_UUID
        val mediaDrmCallback = ClearKeyDrmCallback(
            context!!,
            videoRepository = videoRepository!!,
            videoTokenRepository = videoTokenRepository,
            videoAccessToken = videoAccessToken,
        )
        // The manager uses the framework MediaDrm for the Clear Key scheme, keeps one session at a
        // time, and handles load errors with a policy whose minimum retry count is 1.
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(drmScheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(false)
            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(1))
            .build(mediaDrmCallback)

    }
}
