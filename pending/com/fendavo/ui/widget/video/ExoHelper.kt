/*
 * Wraps a single ExoPlayer around a PlayerView: prepare builds the player, picks a media source
 * from the media-type string, restores the saved window and position and binds the view. Lifecycle
 * callbacks then drive it: ON_START prepares only when no player exists, RESUME/PAUSE toggle
 * playWhenReady, STOP records the position, and DESTROY releases the player and nulls it so a
 * later START rebuilds it. Player events are translated into PlayerStateListener callbacks, while
 * a Handler loop polls position and duration to report watched percentage. The same
 * DefaultTrackSelector is read for track availability and rewritten by selectVideoQuality.
 */
package com.fendavo.ui.widget.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cache.ExoPlayerCacheHelper
import com.fendavo.FendaVoApp
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import model.VideoQuality
import network.RequestHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response

/**
 * Acts as the player's event listener, the view's PlaybackPreparer and a lifecycle observer at
 * once. The videoUrl is used only to build mediaUri, and mediaType chooses the media source kind.
 */
@SuppressWarnings("MagicNumber")
class ExoHelper(
    private val context: Context,
    private val playerView: PlayerView,
    videoUrl: String,
    private val mediaType: String,
    private var requestHeaders: RequestHeaders,
    private val exoPlayerCacheHelper: ExoPlayerCacheHelper
) : Player.EventListener, PlaybackPreparer, LifecycleObserver {
    /**
     * Set from mediaType on each createMediaSource call; the initial value holds only until the
     * first prepare.
     */
    private var mediaSourceType: MediaSourceType = MediaSourceType.HlsType

    init {
        // An empty URL throws IllegalArgumentException at construction, before any player exists.
        require(videoUrl.isNotEmpty())
    }

    private var stateListener: PlayerStateListener? = null
    private var progressListener: ProgressListener? = null
    private var progressRunnable: Runnable? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var loadControl: LoadControl? = null

    /**
     * Both are passed as the playback and after-rebuffer thresholds, so playback may start without
     * waiting for any buffered margin.
     */
    private val playbackBufferMs = 0
    private val rebufferBufferMs = 0

    /**
     * Set on STATE_ENDED and never cleared, so from then on the progress loop reports nothing for
     * this helper.
     */
    private var ended = false
    /**
     * Makes onFirstReady fire once per helper. It is not reset when the player is rebuilt after
     * destroy.
     */
    private var readyReported = false

    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Written on ON_STOP and consumed by the seekTo in prepare; both are zero on the first
     * prepare.
     */
    private var savedPosition = 0L
    private var savedWindowIndex = 0

    private var playbackSpeed = 1f

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the progress runnable
     * runs on that thread.
     */
    private val handler = Handler()

    private var mediaUri: Uri = Uri.parse(videoUrl)

    interface PlayerStateListener {
        fun onFirstReady(duration: Long)
        fun onPreparing()
        fun onPlaybackResumed()
        fun onPlaybackPaused()
        fun onBuffering()
        fun onTrackAvailabilityChanged(areTracksAvailable: Boolean)
        fun onPlaybackError(message: String?)
        fun onPlaybackPrepared()
        fun onPlaybackEnded()
    }

    interface ProgressListener {
        fun onProgress(percentTimeConsumed: Long)
    }

    companion object {
        /**
         * Shared by every helper and restricted to HTTP/1.1. It is the upstream client for
         * progressive sources.
         */
        private val httpClient = OkHttpClient.Builder()
            .protocols(
                listOf(Protocol.HTTP_1_1)
            )
            .build()

        /**
         * setPlaybackSpeed accepts only these exact float values; for example 1.25f is ignored.
         */
        private val playbackSpeeds = arrayListOf(0.75f, 1f, 1.5f, 2f, 3f)

        /**
         * The match is exact and case-sensitive, so "hls" or an empty string yields DefaultType.
         */
        fun getMediaSourceType(mediaType: String) = when (mediaType) {
            "HLS" -> MediaSourceType.HlsType
            "DASH" -> MediaSourceType.DashType
            else -> MediaSourceType.DefaultType
        }

        private fun createHttpDataSourceFactory(transferListener: TransferListener? = null) =
            OkHttpDataSourceFactory(
                httpClient,
                Util.getUserAgent(FendaVoApp.instance, "LearnerApp"),
                transferListener
            )

        @Suppress("unused")
        fun createDataSourceFactory(mediaSourceType: MediaSourceType): DataSource.Factory {
            return when(mediaSourceType) {
                MediaSourceType.HlsType -> createHttpDataSourceFactory(DefaultBandwidthMeter())
                MediaSourceType.DashType -> createHttpDataSourceFactory(DefaultBandwidthMeter())
                MediaSourceType.DefaultType -> createHttpDataSourceFactory()

            }
        }
    }

    sealed class MediaSourceType {
        object HlsType: MediaSourceType()
        object DashType: MediaSourceType()
        object DefaultType: MediaSourceType()
    }

    /**
     * Only the progressive branch uses the OkHttp factory built here, wrapped in the cache. HLS
     * and DASH read through a plain DefaultDataSourceFactory.
     */
    private fun createMediaSource(
        context: Context,
        uri: Uri,
        mediaType: String
    ): MediaSource {
        mediaSourceType = getMediaSourceType(mediaType)

        val httpDataSourceFactory =
            createDataSourceFactory(mediaSourceType)

        val defaultDataSourceFactory =
            DefaultDataSourceFactory(context)

        // Switches on the raw string, mirroring getMediaSourceType, so unknown types become
        // progressive sources.
        val mediaSourceFactory = when (mediaType) {
            "DASH" -> DashMediaSource.Factory(defaultDataSourceFactory)
            "HLS" -> HlsMediaSource.Factory(defaultDataSourceFactory)
            else -> ProgressiveMediaSource.Factory(buildCacheDataSourceFactory(httpDataSourceFactory))
        }

        return mediaSourceFactory
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Reports false before the player or selector exists, and while no mapped track info is
     * available yet.
     */
    private fun updateTrackAvailability() {
        val trackSelectorValue = trackSelector
        stateListener?.onTrackAvailabilityChanged(
            exoPlayer != null && trackSelectorValue != null && trackSelectorValue.hasAnyTracks()
        )
    }

    @Suppress("unused")
    fun setStateListener(exoPlayerStateListener: PlayerStateListener) {
        stateListener = exoPlayerStateListener
    }

    /**
     * Only one progress loop runs at a time, because the previous runnable is removed first. The
     * loop reschedules itself every second even when nothing is reported, and stops through
     * detach or when the owner is destroyed.
     */
    fun startProgressUpdates(progressListener: ProgressListener, watchedPercentage: Int) {
        progressRunnable?.let { handler.removeCallbacks(it) }

        this.progressListener = progressListener

        val runnable = object : Runnable {
            override fun run() {
                val listener = this@ExoHelper.progressListener
                if(listener != null && !ended) {
                    val currentPosition = getCurrentPosition()
                    val duration = getDuration()

                    // An unknown duration is C.TIME_UNSET, which is negative, so no percentage is
                    // computed until it is known.
                    if (duration > 0) {
                        // For example, position 30000 over duration 120000 gives 25.0; with
                        // watchedPercentage 20 it reports 25, with 25 or more nothing, since the
                        // test is strict.
                        val percentage = currentPosition.toFloat()/duration.toFloat()*100

                        if(percentage > watchedPercentage) {
                            listener.onProgress(percentage.toLong())
                        }
                    }
                }

                // Rescheduled outside the condition, so the loop keeps ticking after the end or
                // with no listener.
                handler.postDelayed(this, 1000)
            }
        }

        progressRunnable = runnable
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Builds a new client, load control, selector and player on every call.
     */
    private fun initializePlayer() {
        val videoHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(object: Interceptor {
                @SuppressWarnings("KotlinNullnessAnnotation")
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Reads requestHeaders per request rather than at build time, so each request
                    // carries the current token.
                    return chain.proceed(chain.request().newBuilder()
                        .header(
                            RequestHeaders.Key.ACCESS_TOKEN.headerName,
                            "Bearer ${requestHeaders.auth.accessToken}")
                        .header(
                            RequestHeaders.Key.API_KEY.headerName,
                            requestHeaders.apiKey
                        ).build())
                }
            })

        val mediaDataSourceFactory =
            OkHttpDataSourceFactory(
                videoHttpClientBuilder.build()
            )

        // Default min and max buffer, but zero start thresholds, as set by the fields above.
        loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                playbackBufferMs,
                rebufferBufferMs
            )
            .build()

        trackSelector = DefaultTrackSelector(context)

        // Starts from default parameters; selectVideoQuality builds on whatever is current.
        trackSelector!!
            .setParameters(
                DefaultTrackSelector.ParametersBuilder(context).build()
            )

        exoPlayer = SimpleExoPlayer.Builder(context)
            .setLoadControl(loadControl!!)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(mediaDataSourceFactory)
            )
            .setTrackSelector(trackSelector!!)
            .build()

        // The true flag lets the player handle audio focus itself.
        exoPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build(),
            true
        )
    }

    /**
     * True only when some renderer has non-empty track groups and is a video renderer, so
     * audio-only media reports false.
     */
    private fun DefaultTrackSelector.hasAnyTracks(): Boolean {
        val mappedTrackInfo = this.currentMappedTrackInfo ?: return false
        return mappedTrackInfo.hasTracksInMappedInfo()
    }

    private fun MappingTrackSelector.MappedTrackInfo.hasTracksInMappedInfo(): Boolean {
        return (0 until (this.rendererCount ))
            .any { this.hasTracksForRenderer(it) }
    }

    private fun MappingTrackSelector.MappedTrackInfo.hasTracksForRenderer(rendererIndex: Int): Boolean {
        val trackGroups = this.getTrackGroups(rendererIndex)

        if(trackGroups.length == 0) return false

        val rendererType = this.getRendererType(rendererIndex)

        return rendererType.isVideoRendererType()
    }

    /**
     * Creates a new player each time; the lifecycle START only calls this while exoPlayer is null.
     */
    fun prepare() {
        initializePlayer()

        val uri = mediaUri

        exoPlayer?.run {
            // Fires before the source is set, so the listener hears about preparation before any
            // state change.
            stateListener?.onPreparing()

            setMediaSource(createMediaSource(context, uri, mediaType), false)
            playWhenReady = true
            // Seeking before prepare resumes where ON_STOP left off, or at 0 on first use.
            seekTo(savedWindowIndex, savedPosition)
            // Registered before prepare so the first BUFFERING and READY transitions reach
            // onPlayerStateChanged.
            addListener(this@ExoHelper)

            playerView.player = this
            playerView.setPlaybackPreparer(this@ExoHelper)

            prepare()
        }
    }

    /**
     * Max and min are set to the same size on one builder, so the second call carries both and
     * pins selection to that size. For 1280x720, only tracks of exactly that size qualify. No-op
     * before the first prepare.
     */
    fun selectVideoQuality(videoQuality: VideoQuality) {
        val trackSelector = trackSelector
        if(trackSelector == null) return

        val parametersBuilder = trackSelector.buildUponParameters()
        trackSelector.setParameters(
            parametersBuilder.setMaxVideoSize(videoQuality.width, videoQuality.height)
        )

        trackSelector.setParameters(
            parametersBuilder.setMinVideoSize(videoQuality.width, videoQuality.height)
        )
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {

        // STATE_IDLE has no branch but still refreshes track availability below.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                stateListener?.onBuffering()
            }
            Player.STATE_READY -> {
                if (!readyReported) {
                    // The duration may still be C.TIME_UNSET if the source has not reported it.
                    exoPlayer?.let { stateListener?.onFirstReady(it.duration) }
                    readyReported = true
                }

                // Every READY transition re-reports play or pause, not only the first.
                if (playWhenReady) {
                    stateListener?.onPlaybackResumed()
                } else {
                    stateListener?.onPlaybackPaused()
                }
            }
            Player.STATE_ENDED -> {
                stateListener?.onPlaybackEnded()
                ended = true
            }
        }

        updateTrackAvailability()
    }

    /**
     * Re-prepares the existing player and source, for example when the view asks to retry after an
     * error.
     */
    override fun preparePlayback() {
        exoPlayer?.prepare()
        stateListener?.onPlaybackPrepared()
    }

    /**
     * Availability is refreshed first, so the listener sees the error-time track state before the
     * message, which may be null.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        updateTrackAvailability()
        stateListener?.onPlaybackError(error.message)
    }

    /**
     * Scans currentTrackGroups for the first group whose first format's MIME type contains
     * "video", collects each format's width and height in group order, then stops. Returns an
     * empty list with no player or no video group.
     */
    fun getAvailableQualities() : List<VideoQuality> {
        val availableQualities = mutableListOf<VideoQuality>()

        var rendererIndex = 0
        val groupIndex = 0

        exoPlayer?.run {
            while (rendererIndex < currentTrackGroups.length) {
                if (groupIndex == 0 &&
                    currentTrackGroups[rendererIndex].length != 0 &&
                    currentTrackGroups[rendererIndex].getFormat(0).sampleMimeType
                        ?.contains("video") == true) {

                    val trackGroup = currentTrackGroups[rendererIndex]

                    for (index in 0 until trackGroup.length) {
                        // Index equals the list's current size here, so this appends.
                        availableQualities.add(
                            index,
                            VideoQuality(trackGroup.getFormat(index).width, trackGroup.getFormat(index).height)
                        )
                    }

                    break
                }

                rendererIndex++
            }
        }

        return availableQualities
    }

    /**
     * Moves 5000 ms from the current position; seekBackward mirrors it.
     */
    @SuppressWarnings("MagicNumber")
    fun seekForward() {
        exoPlayer?.run {
            seekTo(currentPosition+5000)
        }
    }

    @SuppressWarnings("MagicNumber")
    fun seekBackward() {
        exoPlayer?.run {
            seekTo(currentPosition-5000)
        }
    }

    /**
     * Zero when no player exists; with a player, duration can still be C.TIME_UNSET.
     */
    fun getCurrentPosition() : Long {
        return exoPlayer?.currentPosition ?: 0
    }

    fun getDuration() : Long {
        return exoPlayer?.duration ?: 0
    }

    /**
     * Stops callbacks and the progress loop but keeps the player playing and bound to the view.
     */
    fun detach() {
        stateListener = null
        progressListener = null
        progressRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Returns 0x0 when there is no player or no video format yet.
     */
    fun getVideoSize() : VideoQuality {
        val format = exoPlayer?.videoFormat
        return VideoQuality(
            format?.width ?: 0,
            format?.height ?: 0
        )
    }

    /**
     * The speed is stored even without a player. Pitch stays at 1.0.
     */
    fun setPlaybackSpeed(speed: Float) {
        if (!playbackSpeeds.contains(speed)) {
            return
        }

        playbackSpeed = speed

        exoPlayer?.playbackParameters =
            PlaybackParameters(playbackSpeed, 1.0f)
    }

    fun getPlaybackSpeed() : Float = playbackSpeed

    /**
     * Compares a renderer type with C.TRACK_TYPE_VIDEO.
     */
    private val Int.isVideoRender: Boolean
        get() = this == C.TRACK_TYPE_VIDEO

    private fun Int.isVideoRendererType() = (this.isVideoRender)

    /**
     * Reads from the shared cache without writing to it, because the write sink factory is null.
     * On cache errors it falls back to upstream.
     */
    private fun buildCacheDataSourceFactory(upstreamFactory: DataSource.Factory) : CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(exoPlayerCacheHelper.cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Rebuilds after destroy; on a plain stop and start the existing player is kept.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleOwnerStart() {
        if (exoPlayer == null) {
            prepare()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleOwnerResume() {
        exoPlayer?.playWhenReady = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecycleOwnerPause() {
        exoPlayer?.playWhenReady = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleOwnerStop() {
        // The player is not released on stop, so these values matter only after a destroy followed
        // by a new start.
        savedPosition = exoPlayer?.currentPosition ?: 0
        savedWindowIndex = exoPlayer?.currentWindowIndex ?: 0
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleOwnerDestroy() {
        // Stops the progress loop, detaches the listener, releases the player and unbinds the
        // view. Nulling exoPlayer lets the next START prepare afresh.
        progressRunnable?.let { handler.removeCallbacks(it) }
        exoPlayer?.run {
            removeListener(this@ExoHelper)
            release()
            exoPlayer = null

            playerView.player = null
        }
    }
}
