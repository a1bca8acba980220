/*
 * Wraps one ExoPlayer bound to a PlayerView and to a lifecycle. ON_START builds the player through
 * initializePlayer, ON_STOP saves the position, ON_PAUSE and ON_RESUME toggle play-when-ready, and
 * ON_DESTROY releases the player and the DRM session manager. initializePlayer runs in a fixed
 * order: it builds the DRM manager, then the player with its load control and track selector, then
 * a media source picked by the media-type string, and then restores the saved position and speed.
 * Player state changes reach PlayerStateListener through onPlayerStateChanged, while a main-thread
 * Handler polls progress once a second for ProgressListener.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.model.VideoQuality
import app.network.RequestHeaders
import app.remote.repository.VideoAccessRepository
import app.remote.repository.VideoKeyRepository
import com.fendavo.FendaVoApp
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory

class ExoVideoPlayer(
    private val context: Context,
    private val playerView: PlayerView,
    videoUrl: String,
    private val mediaType: String,
    private val requestHeaders: RequestHeaders,
    private val exoPlayerCacheHelper: VideoCacheManager,
    private val videoRepository: VideoAccessRepository,
    private val videoTokenRepository: VideoKeyRepository,
    private val videoAccessToken: String,
    private val signedVideoCookie: String
) : Player.Listener, LifecycleObserver {

    companion object {
        /**
         * One OkHttp client, limited to HTTP/1.1, is shared by every factory that
         * buildDataSourceFactory returns, across all instances of this class.
         */
        private val httpClient = OkHttpClient.Builder().protocols(listOf(Protocol.HTTP_1_1)).build()
        /**
         * Whitelist checked by setPlaybackSpeed; a requested speed outside it, such as 1.25f, is
         * ignored.
         */
        private val playbackSpeeds = arrayListOf(0.75f, 1f, 1.5f, 2f, 3f)

        /**
         * Matching is exact and case-sensitive, so "hls" or "Dash" map to Default, and
         * createMediaSource then uses ProgressiveMediaSource.Factory.
         */
        fun fromMediaType(mediaType: String): MediaSourceType = when (mediaType) {
            "HLS" -> MediaSourceType.Hls
            "DASH" -> MediaSourceType.Dash
            else -> MediaSourceType.Default
        }

        /**
         * Hls and Dash each get a fresh DefaultBandwidthMeter per call; Default passes none.
         */
        fun createDataSourceFactory(mediaSourceType: MediaSourceType): DataSource.Factory = when (mediaSourceType) {
            MediaSourceType.Hls -> buildDataSourceFactory(DefaultBandwidthMeter.Builder(FendaVoApp.INSTANCE).build())
            MediaSourceType.Dash -> buildDataSourceFactory(DefaultBandwidthMeter.Builder(FendaVoApp.INSTANCE).build())
            MediaSourceType.Default -> buildDataSourceFactory()
        }

        /**
         * With no listener passed, as for Default, the factory reports no transfers to a bandwidth
         * meter.
         */
        private fun buildDataSourceFactory(transferListener: TransferListener? = null): DataSource.Factory =
            OkHttpDataSourceFactory(
                httpClient,
                Util.getUserAgent(FendaVoApp.INSTANCE, "SampleApp"), transferListener
            )
    }

    sealed class MediaSourceType {
        object Default : MediaSourceType()
        object Hls : MediaSourceType()
        object Dash : MediaSourceType()
    }

    /**
     * Starts as Hls but is overwritten by fromMediaType each time createMediaSource runs.
     */
    private var mediaSourceType: MediaSourceType = MediaSourceType.Hls
    private var videoUri: Uri
    /**
     * Written on ON_STOP together with savedWindowIndex and read by seekTo in initializePlayer;
     * both stay 0 until the first stop, so the first player starts at the beginning.
     */
    private var savedPosition = 0L
    private var savedWindowIndex = 0
    /**
     * Kept even while no player exists, so a speed set before initializePlayer is applied when the
     * player is built.
     */
    var playbackSpeed: Float = 1f
        private set
    private var stateListener: PlayerStateListener? = null
    private var progressListener: ProgressListener? = null
    /**
     * Bound to the main looper, so progress callbacks run on the UI thread whatever thread starts
     * tracking.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var loadControl: LoadControl? = null
    private var drmSessionManager: DrmSessionManager? = null
    /**
     * This value and bufferForRebufferMs stay 0 in this class and are passed as the last two
     * buffer durations to DefaultLoadControl in createPlayer.
     */
    private var bufferForPlaybackMs = 0
    private var bufferForRebufferMs = 0
    /**
     * Set on the ended state and reset nowhere in this class, so once playback ends the progress
     * loop stops reporting for the rest of this object's life.
     */
    private var hasEnded = false
    /**
     * Makes onDurationChanged fire only on the first ready state.
     */
    private var durationKnown = false
    private var player: SimpleExoPlayer? = null

    init {
        // require throws IllegalArgumentException when the URL has no characters, so an instance
        // always holds a parsed URI.
        require(videoUrl.isNotEmpty())
        videoUri = Uri.parse(videoUrl)
    }

    /**
     * Also overwrites mediaSourceType as a side effect. Any exception yields null, and
     * initializePlayer then goes on without calling setMediaSource.
     */
    private fun createMediaSource(
        context: Context, uri: Uri, mediaType: String
    ): MediaSource? {
        try {
            mediaSourceType = fromMediaType(mediaType)
            val dataSourceFactory: DataSource.Factory = createDataSourceFactory(mediaSourceType)
            val mediaItemBuilder = MediaItem.Builder()
                .setUri(uri)
            val mediaSourceFactory: MediaSource.Factory
            // Same exact strings as fromMediaType; anything else gets ProgressiveMediaSource.Factory.
            if (mediaType == "DASH") {
                // For DASH, the chunk source and the manifest loader use this one factory, so the
                // signed cookie goes on manifest and segment requests alike.
                val dataSourceFactory11 = DefaultHttpDataSource.Factory().setUserAgent("Phys")
                dataSourceFactory11.setAllowCrossProtocolRedirects(true)
                val httpHeaders = HashMap<String, String>()

                // The Cookie header is added only when the signed cookie is non-empty; otherwise
                // the factory gets an empty header map.
                if (signedVideoCookie.isNotEmpty()) {
                    httpHeaders.put("Cookie", signedVideoCookie)
                }
                dataSourceFactory11.setDefaultRequestProperties(httpHeaders)
                mediaSourceFactory =
                    DashMediaSource.Factory(
                        DefaultDashChunkSource.Factory(dataSourceFactory11),
                        dataSourceFactory11
                    )
            } else if (mediaType == "HLS") {
                // HLS gets the same user agent, redirect and cookie setup as DASH; the headers are
                // set on the same factory object that was passed to HlsMediaSource.Factory.
                val dataSourceFactory11 = DefaultHttpDataSource.Factory().setUserAgent("Phys")
                dataSourceFactory11.setAllowCrossProtocolRedirects(true)
                mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory11)

                val httpHeaders = HashMap<String, String>()
                if (signedVideoCookie.isNotEmpty()) {
                    httpHeaders.put("Cookie", signedVideoCookie)
                }
                dataSourceFactory11.setDefaultRequestProperties(httpHeaders)
            } else {
                // Only this branch uses dataSourceFactory from createDataSourceFactory; the DASH
                // and HLS branches build their own DefaultHttpDataSource factories.
                mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
            }
            // initializePlayer assigns drmSessionManager before calling this method, so the
            // provider is attached whenever the DRM provider returned a manager.
            if (drmSessionManager != null) {
                // every media item gets the same DRM session manager
                mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager!! }
            }
            return mediaSourceFactory.createMediaSource(mediaItemBuilder.build())
        } catch (e: Exception) {
            return null
        }
    }

    private fun updateVideoAvailability() {
        // True only when a player exists, track mapping is available and some renderer has a video
        // track group; before tracks are mapped it reports false.
        val isVideoTrackAvailable = player != null && trackSelector?.let { hasVideoTrack(it) } ?: false
        stateListener?.onVideoAvailabilityChanged(isVideoTrackAvailable)
    }

    private fun createPlayer() {
        // The interceptor reads the access token on each request, so later requests pick up a
        // changed token value without rebuilding the client.
        val clientBuilder = OkHttpClient.Builder().addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                    .newBuilder()
                    .addHeader(RequestHeaders.Key.ACCESS_TOKEN.headerName, "Bearer ${requestHeaders.getAccessToken.value}")
                    .addHeader(RequestHeaders.Key.API_KEY.headerName, requestHeaders.getApiKey)
                    .build()
                return chain.proceed(request)
            }
        })
        val httpDataSourceFactory = OkHttpDataSourceFactory(clientBuilder.build())
        // The minimum and maximum buffer are both 50000 ms; the two start thresholds come from the
        // fields, which are 0 here.
        loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            50000,
            50000,
            bufferForPlaybackMs,
            bufferForRebufferMs
        ).build()
        trackSelector = DefaultTrackSelector(context)
        // Starts from default parameters; setVideoQuality later narrows them through
        // buildUponParameters.
        trackSelector!!.setParameters(
            DefaultTrackSelector.ParametersBuilder(context)
                .build()
        )
        // The player is built with the same trackSelector and loadControl instances held in the
        // fields, so later calls on the fields affect this player.
        player = SimpleExoPlayer.Builder(context).setLoadControl(loadControl!!)
            .setMediaSourceFactory(DefaultMediaSourceFactory(httpDataSourceFactory))
            .setTrackSelector(trackSelector!!)
            .build()
        val audioAttributesBuilder = AudioAttributes.Builder()
        audioAttributesBuilder.setUsage(1)
        audioAttributesBuilder.setContentType(3)
        val audioAttributes = audioAttributesBuilder.build()
        // Passing true lets the player manage audio focus with these attributes.
        player?.setAudioAttributes(audioAttributes, true)
    }

    private fun isVideoRendererType(rendererType: Int): Boolean =
        rendererType == 2

    private fun hasVideoRenderer(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        // Scans renderer indexes in order and stops at the first one that hasVideoTrackGroup
        // accepts.
        val rendererCount: Int = mappedTrackInfo.rendererCount
        for (i in 0..<rendererCount) {
            if (hasVideoTrackGroup(mappedTrackInfo, i)) {
                return true
            }
        }
        return false
    }

    private fun hasVideoTrack(trackSelector: DefaultTrackSelector): Boolean {
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
        return hasVideoRenderer(mappedTrackInfo)
    }

    /**
     * A renderer counts only if it has at least one mapped track group and its type passes
     * isVideoRendererType.
     */
    private fun hasVideoTrackGroup(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean {
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        return if (trackGroups.length == 0) {
            false
        } else isVideoRendererType(mappedTrackInfo.getRendererType(rendererIndex))
    }

    /**
     * Only states 3, 2 and 4 produce listener callbacks; any other value falls through, but video
     * availability is refreshed on every call.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // ready
            3 -> {
                if (!durationKnown) {
                    player?.let {
                        stateListener?.onDurationChanged(
                            it.getDuration()
                        )
                    }
                    durationKnown = true
                }
                // The ready state reports resume or pause from playWhenReady, so pausing while
                // ready gives onPlaybackPaused.
                if (playWhenReady) {
                    stateListener?.onPlaybackResumed()
                } else {
                    stateListener?.onPlaybackPaused()
                }
            }
            // buffering
            2 -> {
                stateListener?.onBuffering()
            }
            // ended
            4 -> {
                stateListener?.onPlaybackEnded()
                hasEnded = true
            }
        }
        updateVideoAvailability()
    }

    fun setStateListener(listener: PlayerStateListener) {
        stateListener = listener
    }

    /**
     * Any earlier runnable is removed first, so only one polling loop runs per instance; the loop
     * reposts itself every 1000 ms until clearListeners removes it.
     */
    fun startProgressTracking(listener: ProgressListener, threshold: Int) {
        progressRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        progressListener = listener
        progressRunnable = object : Runnable {
            override fun run() {
                progressListener?.let {
                    if (!hasEnded) {
                        val currentPos = currentPosition.toFloat()
                        val duration = duration.toFloat()
                        // Example: position 30000 ms of 60000 ms gives 50.0; a threshold of 40
                        // reports 50, while a threshold of 50 reports nothing because the
                        // comparison is strict. A duration not above zero skips the tick.
                        if (duration > 0) {
                            val percentage = (currentPos / duration) * 100
                            if (percentage > threshold) {
                                it.onProgress(percentage.toLong())
                            }
                        }
                    }
                }
                // The loop reposts even after playback ends or when no listener is set, so only
                // clearListeners stops it.
                mainHandler.postDelayed(this, 1000)
            }
        }
        mainHandler.postDelayed(progressRunnable!!, 1000)
    }

    fun setVideoQuality(videoQuality: VideoQuality) {
        trackSelector?.let {
            // The same builder is changed twice, so the second setParameters carries both bounds;
            // for a 1280x720 quality, the maximum and minimum video size are both 1280x720.
            val parameters = it.buildUponParameters() ?: return
            it.setParameters(
                parameters.setMaxVideoSize(
                    videoQuality.width,
                    videoQuality.height
                )
            )
            it.setParameters(
                parameters.setMinVideoSize(
                    videoQuality.width,
                    videoQuality.height
                )
            )
        }
    }

    fun seekForward() {
        player?.let {
            // Jumps 5000 ms past the current position.
            it.seekTo(it.getCurrentPosition() + 5000)
        }
    }

    val videoQualities: List<VideoQuality>
        get() {
            // Uses only the first track group whose first format has a MIME type containing
            // "video"; each format in that group adds its width and height in track order, and
            // later groups are ignored. The list is empty when there is no player.
            val qualityList = ArrayList<VideoQuality>()
            player?.let {
                var videoSelectorFound = false
                for (i in 0..<it.currentTrackGroups!!.length) {
                    if (!videoSelectorFound) {
                        if (it.currentTrackGroups.get(i).length != 0) {
                            if (it.currentTrackGroups.get(i).getFormat(0).sampleMimeType != null && it.currentTrackGroups.get(i).getFormat(0).sampleMimeType!!.contains("video")) {
                                    val trackSelection = it.currentTrackGroups.get(i)
                                    for (j in 0..<trackSelection.length) {
                                        // Inserting at index j is the same as appending, since the
                                        // list holds exactly j items at that point.
                                        qualityList.add(j, VideoQuality(trackSelection.getFormat(j).width, trackSelection.getFormat(j).height))
                                    }
                                videoSelectorFound = true
                            }
                        }
                    }
                }
            }
            return qualityList
        }

    val currentPosition: Long
        get() = player?.getCurrentPosition() ?: 0

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleOwnerDestroy() {
        // The listener is removed before release, so the released player sends no further
        // callbacks here; clearing player lets a later ON_START build a new one.
        player?.apply {
            removeListener(this@ExoVideoPlayer)
            release()
            drmSessionManager?.release()
            player = null
            playerView.setPlayer(null)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecycleOwnerPause() {
        player?.setPlayWhenReady(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleOwnerResume() {
        player?.setPlayWhenReady(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleOwnerStart() {
        // A new player is built only when none exists, so a start after a plain stop reuses the
        // existing player and does not reapply the saved position.
        if (player == null) {
            initializePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleOwnerStop() {
        // Saved here and applied through seekTo in initializePlayer when a new player is built.
        savedPosition = player?.getCurrentPosition() ?: 0
        savedWindowIndex = player?.currentMediaItemIndex ?: 0
    }

    val videoResolution: VideoQuality
        get() {
            // Both sides are 0 when there is no player or no video format yet.
            val width: Int = player?.videoFormat?.width ?: 0
            val height: Int = player?.videoFormat?.height ?: 0
            return VideoQuality(width, height)
        }

    val duration: Long
        get() = player?.getDuration() ?: 0

    fun initializePlayer() {

        // Created first because createMediaSource reads drmSessionManager when it builds the
        // source.
        drmSessionManager = DrmSessionProvider.createSessionManager(context, videoRepository, videoTokenRepository, videoAccessToken)
        createPlayer()
        player?.let {
            stateListener?.onPreparing()
            // A null source skips setMediaSource; the remaining setup still runs.
            createMediaSource(context, videoUri, mediaType)?.let { source ->
                it.setMediaSource(source, false)
            }
            // Playback is set to start on its own, the stored speed is applied with pitch 1, and
            // the saved window and position are restored, all before prepare.
            it.setPlayWhenReady(true)
            it.setPlaybackParameters(PlaybackParameters(playbackSpeed, 1f))
            it.seekTo(savedWindowIndex, savedPosition)
            // The same listener is removed through removeListener on destroy.
            it.addListener(this)

            playerView.setPlayer(it)
            // prepare comes last, after the source, listener and view are attached.
            it.prepare()
        }
    }

    fun clearListeners() {
        // Removing the pending runnable ends the polling loop; a new startProgressTracking call
        // starts a fresh one.
        stateListener = null
        progressListener = null
        progressRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
    }

    interface PlayerStateListener {
        fun onPreparing()
        fun onPlaybackResumed()
        fun onPlaybackPaused()
        fun onBuffering()
        fun onDurationChanged(duration: Long)
        fun onVideoAvailabilityChanged(isVideoAvailable: Boolean)
        fun onPlaybackEnded()
    }

    interface ProgressListener {
        fun onProgress(progress: Long)
    }

    fun seekBackward() {
        player?.let {
            // Moves 5000 ms back from the current position.
            it.seekTo(it.getCurrentPosition() - 5000)
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        // Membership uses Float equality against the whitelist, so the value must match an entry
        // exactly.
        if (!playbackSpeeds.contains(speed)) {
            return
        }
        playbackSpeed = speed
        player?.setPlaybackParameters(
            PlaybackParameters(
                playbackSpeed,
                1f
            )
        )
    }
}
