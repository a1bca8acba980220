/*
 * Plays a list of videos in an embedded YouTube player, with a playlist below it and a banner for
 * an upcoming video. onCreate injects dependencies, wires the playlist and starts player
 * initialization, subscribes to the ViewModel's LiveData, and then asks the ViewModel for the
 * banner and the playlist. currentIndex is shared by the click listener, the videoList observer
 * and the player's state listener; it is set each time a new list arrives. Each lifecycle callback
 * passes its matching Lifecycle.State to lifecycleRegistry, and the observers are bound to that
 * registry.
 */
package com.fendavo.ui.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.data.remote.response.Banner
import com.fendavo.data.remote.response.YouTubeVideo
import com.fendavo.data.repository.RemoteConfigRepository
import com.fendavo.di.component.AppComponent
import com.fendavo.di.module.ActivityModule
import com.fendavo.helper.message.MessageHelper
import com.fendavo.ui.youtube.adapter.PlaylistAdapter
import com.fendavo.utils.common.ActivityNavigator
import com.fendavo.utils.common.PlaylistSource
import com.fendavo.utils.common.VideoCategory
import com.fendavo.utils.image.ImageLoader
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_youtube.*

class YouTubeActivity : YouTubeBaseActivity(), LifecycleOwner {

    // This activity is its own LifecycleOwner so the LiveData observers in observeViewModel can be
    // bound to it.
    @Inject
    lateinit var youTubeViewModel: YouTubeViewModel

    // Supplies the API key that setupPlaylist passes to youtubePlayer.initialize.
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    // Set on rvPlaylist in setupPlaylist.
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    // Holds the items that every getItem(currentIndex) call reads, so currentIndex must stay
    // within the list last given to setItems.
    @Inject
    lateinit var youTubePlaylistAdapter: PlaylistAdapter

    // -1 means no playlist item is current; clicks and the completion and next-video handlers do
    // nothing while it holds.
    private var currentIndex = -1

    // Starts at INITIALIZED when the activity is constructed; onCreate then passes CREATED.
    private val lifecycleRegistry = LifecycleRegistry(this).apply {
        this.k(Lifecycle.State.INITIALIZED)
    }

    // Assigned only in onInitializationSuccess and always read with safe calls, so each use is
    // skipped while it is null.
    private var youTubePlayer: YouTubePlayer? = null

    // The observe(this, ...) calls in observeViewModel use this lifecycle.
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onCreate(savedInstance: Bundle?) {
        // Injection runs first so the lateinit fields are set before anything below reads them.
        initDependencies()
        super.onCreate(savedInstance)
        lifecycleRegistry.k(Lifecycle.State.CREATED)
        // The synthetic view properties used by setupPlaylist and observeViewModel only resolve
        // after the layout is set, so this must come before them.
        setContentView(R.layout.activity_youtube)

        setupPlaylist()
        observeViewModel()

        // When trackUrl is non-null it goes to ActivityNavigator.handleUrl, and the rest of
        // onCreate runs either way.
        val trackUrl = youTubeViewModel.trackUrl()
        if (trackUrl != null)
            ActivityNavigator.handleUrl(this, trackUrl)

        youTubeViewModel.onPageCreated()
        youTubeViewModel.fetchBanner()
        // The playlist is fetched with the CODING_GURU category, and clicks are logged with the
        // CODING_GURU playlist source.
        youTubeViewModel.fetchPlaylist(VideoCategory.CODING_GURU.value)
        youTubeViewModel.logPageOpened()
    }

    // On the way down the state is passed before super runs; on the way up, in onStart and
    // onResume, it is passed after.
    override fun onDestroy() {
        lifecycleRegistry.k(Lifecycle.State.DESTROYED)
        super.onDestroy()
    }

    // Pause passes STARTED, the same state onStart passes.
    override fun onPause() {
        lifecycleRegistry.k(Lifecycle.State.STARTED)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.k(Lifecycle.State.RESUMED)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.k(Lifecycle.State.STARTED)
    }

    // Stop passes CREATED, the state set in onCreate.
    override fun onStop() {
        lifecycleRegistry.k(Lifecycle.State.CREATED)
        super.onStop()
    }

    // Builds a component from the application's component and an ActivityModule for this activity,
    // then injects the fields; the cast throws if the application is not a FendaVoApp.
    private fun initDependencies() {
        AppComponent.builder()
            .appComponent((application as FendaVoApp).appComponent())
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    // youTubePlayer stays null until initialization succeeds, so before that only the title views
    // change.
    private fun updateVideoTitle(videoUrl: String, title: String) {
        youTubePlayer?.a(videoUrl)
        tvVideoTitle.text = title
        tvVideoTitle.visibility = View.VISIBLE
        viewTitleBottom.visibility = View.VISIBLE
    }

    // singleOrNull yields null when the id matches no entry or more than one, and indexOf(null)
    // then leaves currentIndex at -1.
    private fun selectVideoById(videoList: List<YouTubeVideo>, id: String) {
        val video = videoList.singleOrNull { it.id == id }
        video?.isCurrent = true
        currentIndex = videoList.indexOf(video)
    }

    // Both upcoming-video views show the same come-back-later message; they only become visible
    // once a banner arrives.
    private fun setupThumbnailClicks() {
        ivUpcomingVideoThumbnail.setOnClickListener {
            MessageHelper.showMessage(
                this, resources.getString(R.string.msg_comeback_later)
            )
        }

        tvUpcomingVideoTitle.setOnClickListener {
            MessageHelper.showMessage(
                this, resources.getString(R.string.msg_comeback_later)
            )
        }
    }

    private fun setupPlaylist() {
        // Clears the flag on the old current item before setting it on the clicked one, so
        // clicking the current row leaves it marked.
        youTubePlaylistAdapter.setOnItemClickListener { position, data ->
            if (currentIndex != -1) {
                youTubePlaylistAdapter.getItem(currentIndex).isCurrent = false
                data.isCurrent = true
                youTubePlaylistAdapter.k(currentIndex)
                youTubePlaylistAdapter.k(position)
                // Example: currentIndex 0 and a click on row 2 clears item 0, marks item 2, passes
                // 0 and 2 to k, shows item 2's title, sets currentIndex to 2 and logs item 2's
                // res.
                updateVideoTitle(data.res, data.title)
                currentIndex = position
                youTubeViewModel.logVideoSelected(
                    data.res, PlaylistSource.CODING_GURU.value
                )
            }
        }
        // The adapter is attached before any list arrives; rows show once the videoList observer
        // calls setItems.
        rvPlaylist.apply {
            adapter = youTubePlaylistAdapter
            layoutManager = linearLayoutManager
        }
        // The player reference is stored only on success; on failure it stays null and the title
        // views are hidden.
        youtubePlayer.initialize(
            remoteConfigRepository.youTubeApiKey(), object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(
                    provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, wasRestored: Boolean
                ) {
                    this@YouTubeActivity.youTubePlayer = youTubePlayer
                    // The style is set before the state listener is registered below.
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                    /*
                    * Handle state of the player
                    * */
                    val playbackListener = object : YouTubePlayer.PlayerStateChangeListener {
                        override fun a() {

                        }

                        // Hides the player spinner that e() shows.
                        override fun onLoaded(videoId: String) {
                            pbPlayer.visibility = View.GONE
                        }

                        // completedAt is read from the adapter's item and nothing in this activity
                        // sets it, so it changes only when a new list reaches setItems.
                        override fun c() {
                            if (currentIndex != -1) {
                                // Items with a non-blank completedAt are skipped, so each video is
                                // marked completed once.
                                if (youTubePlaylistAdapter.getItem(currentIndex).completedAt.isNullOrBlank()) {
                                    youTubeViewModel.markVideoCompleted(youTubePlaylistAdapter.getItem(currentIndex).id)
                                }
                            }
                        }

                        // Advancing sets the title through updateVideoTitle but, unlike a click,
                        // logs no selection.
                        override fun d() {
                            // Moves on only while a later item exists: with 5 items, index 3 goes
                            // to 4, but index 4 stays.
                            if (currentIndex != -1 && currentIndex < youTubePlaylistAdapter.e() - 1) {
                                youTubePlaylistAdapter.getItem(currentIndex).isCurrent = false
                                youTubePlaylistAdapter.k(currentIndex)
                                currentIndex += 1
                                youTubePlaylistAdapter.getItem(currentIndex).isCurrent = true
                                youTubePlaylistAdapter.k(currentIndex)
                                updateVideoTitle(
                                    youTubePlaylistAdapter.getItem(currentIndex).res,
                                    youTubePlaylistAdapter.getItem(currentIndex).title
                                )
                            }
                        }

                        // Shows the player spinner, which onLoaded hides again.
                        override fun e() {
                            pbPlayer.visibility = View.VISIBLE
                        }

                        override fun onError(reason: YouTubePlayer.ErrorReason?) {
                            // A null reason is not logged.
                            reason?.let { youTubeViewModel.logPlayerError(it.name) }
                        }
                    }
                    // Registered through the field, which was assigned just above, so the same
                    // player gets the listener.
                    this@YouTubeActivity.youTubePlayer?.setPlayerStateChangeListener(playbackListener)
                    // If the list arrived before initialization finished, currentIndex is already
                    // set and the current item's res is passed to the new player here; a list
                    // arriving later goes through updateVideoTitle instead.
                    if (currentIndex != -1) {
                        youTubePlayer.a(youTubePlaylistAdapter.getItem(currentIndex).res)
                    }
                }

                // A list that arrives after this failure still calls updateVideoTitle, which makes
                // the title views visible again.
                override fun onInitializationFailure(
                    provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult
                ) {
                    tvVideoTitle.visibility = View.GONE
                    viewTitleBottom.visibility = View.GONE
                    youTubeViewModel.logPlayerInitFailure(youTubeInitializationResult.name)
                }
            })
        setupThumbnailClicks()
    }

    fun observeViewModel() {
        // pbPlaylist follows the loading flag: VISIBLE when true, GONE when false.
        youTubeViewModel.playlistLoading().observe(this, object : Observer<Boolean> {
            override fun onChanged(data: Boolean) {
                if (data) {
                    pbPlaylist.visibility = View.VISIBLE
                } else {
                    pbPlaylist.visibility = View.GONE
                }
            }
        })
        youTubeViewModel.videoList().observe(this, object : Observer<List<YouTubeVideo>> {
            override fun onChanged(data: List<YouTubeVideo>) {
                // Every new list resets the selection to its first entry, and that video is loaded
                // before any click.
                if (data.isEmpty()) return
                // The first entry is marked current before the adapter receives the list, so the
                // new rows already carry the flag.
                selectVideoById(data, data[0].id)
                youTubePlaylistAdapter.setItems(data)
                rvPlaylist.visibility = View.VISIBLE
                updateVideoTitle(data[0].res, data[0].title)
            }
        })
        // Only this observer makes the three banner views VISIBLE; it then loads imageUrl into the
        // thumbnail.
        youTubeViewModel.upcomingBanner().observe(this, object : Observer<Banner> {
            override fun onChanged(data: Banner) {
                viewRvBottom.visibility = View.VISIBLE
                ivUpcomingVideoThumbnail.visibility = View.VISIBLE
                tvUpcomingVideoTitle.visibility = View.VISIBLE
                ImageLoader.with(this@YouTubeActivity).load(data.imageUrl)
                    .into(ivUpcomingVideoThumbnail)
            }
        })
    }

    // Builds an explicit intent with no extras; the caller starts it.
    companion object IntentLauncher {
        fun createIntent(context: Context): Intent {
            return Intent(context, YouTubeActivity::class.java)
        }
    }
}
