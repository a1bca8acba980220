/*
 * Shows a paged quiz leaderboard. The first three users go into podium views, the rest into a
 * RecyclerView through the injected adapter, and the viewer's own standing goes into a separate
 * card. The view model emits loading and leaderboard pairs tagged with a type: type 1 is the first
 * page, which rebinds the podium and the standing and may open a rank-share sheet, and any other
 * type appends rows loaded by scroll pagination. Which rank-share checkpoints have already been
 * shown is kept in the view model's shareRankCheckpointData, so each emission reads and updates
 * the same record. The next-quiz and course buttons are chosen once from
 * telreniaHelper.nextTelreniaId() when the views are set up.
 */
package com.fendavo.ui.quizchallenge.leaderboard

import app.leaderboard.LeaderboardAdapter as QuizLeaderboardAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.LeaderboardUser
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import app.ui.binding.ActivityQuizLeaderboardBinding
import app.ui.binding.QuizLeaderboardItemBinding as CurrentUserRankBinding
import app.ui.binding.UserRankBinding as LeaderboardRankItemBinding
import app.di.ActivityInjector
import app.helper.TelreniaHelper as QuizpackHelper
import app.image.GlideHelper
import app.image.ImageLoader
import javax.inject.Inject
import app.quiz3.QuizStateViewModel
import app.share.ShareLoadingDialogFragment
import app.midevel.ShareRankBottomSheet
import app.home.model.ShareItemData as ShareParams
import app.helper.ShareType as ShareSource
import app.helper.ShareType as CompetitionShareType
import app.util.DeepLinks as ShareUrlBuilder
import utils.GradeOptions
import app.ui.ToastHelper
import app.util.formatXp
import app.util.gone
import app.util.invisible
import app.util.loadProfileImage
import app.util.setBackgroundColorRes
import app.util.show
import app.util.tint
import app.quiz.challenge.QuizChallengeViewModel as QuizLeaderboardViewModel

class QuizLeaderboardActivity :
    BaseActivity<ActivityQuizLeaderboardBinding, QuizLeaderboardViewModel>() {

    companion object {

        /**
         * Builds a plain intent with no extras, so nothing is passed in to choose which
         * leaderboard is shown.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, QuizLeaderboardActivity::class.java)
    }

    /**
     * These alias bindings inside the activity binding and are only assigned in bindViews. Reading
     * any of them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var rankOne: LeaderboardRankItemBinding
    private lateinit var rankTwo: LeaderboardRankItemBinding
    private lateinit var rankThree: LeaderboardRankItemBinding
    private lateinit var currentUserRank: CurrentUserRankBinding
    @Inject
    lateinit var telreniaHelper: QuizpackHelper

    @Inject
    lateinit var glideHelper: GlideHelper

    @Inject
    lateinit var quizLeaderboardAdapter: QuizLeaderboardAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var shareHandler: QuizStateViewModel

    override fun getScreenName() = "QuizLeaderboardActivity"

    /**
     * bindViews runs before any code that touches the rank bindings, and the adapter and layout
     * manager are attached before the scroll listener is added.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupStatusBar()
        bindViews()
        setupActionButtons()
        binding.rvLeaderboard.apply {
            adapter = quizLeaderboardAdapter
            layoutManager = linearLayoutManager
        }
        // A tap on a list row opens the public profile and passes the row's data through
        // unchanged.
        quizLeaderboardAdapter.setItemClickListener { _, data ->
            startActivity(
                PublicProfileActivity.createIntent(
                    this, data
                )
            )
        }
        setupScrollPagination()
    }

    private fun setupScrollPagination() {

        binding.rvLeaderboard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Direction 1 means downward, so the next page is requested only when the list
                // cannot scroll further down and scrolling has stopped. Each move to idle at the
                // bottom makes another call.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectQuizLeaderboard(this)
    }

    override fun getLayoutResId() = R.layout.activity_quiz_leaderboard

    override fun inflateBinding(): ActivityQuizLeaderboardBinding =
        ActivityQuizLeaderboardBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        // Type 1 drives the full-screen progress and its text. Any other type drives only the
        // footer spinner pbMoreItem.
        viewModel.loadingState.observe(this) { (isLoading, type) ->
            if (isLoading) {
                if (type == 1) {
                    binding.pbLoading.show()
                    binding.pbText.show()
                } else {
                    binding.pbMoreItem.show()
                }

            } else {
                if (type == 1) {
                    binding.pbLoading.gone()
                    binding.pbText.gone()
                } else {
                    binding.pbMoreItem.gone()
                }
            }
        }

        // A non-empty type 1 page replaces the podium and the standing. Non-empty pages of any
        // other type are appended to the adapter.
        viewModel.leaderboardLiveData.observe(this) { (data, type) ->
            if (data.leaderboard.isNotEmpty()) {
                if (type == 1) {
                    bindTopRanks(data.leaderboard)
                    data.standing?.let { currentUser ->
                        bindCurrentUser(currentUser)
                        // The leaderboard size is passed as the limit a checkpoint must not
                        // exceed. With 20 users and a checkpoint of 50, no sheet opens.
                        checkAndShowRankShare(currentUser, data.leaderboard.size.toLong())
                    } ?: run {
                        // When the page carries no standing, the standing card is hidden.
                        binding.clStanding.visibility = View.GONE
                    }
                } else {
                    quizLeaderboardAdapter.appendItems(data.leaderboard)
                }

            } else {
                // An empty first page switches to the empty state and hides the standing. An empty
                // later page leaves the loaded leaderboard as it is.
                if (type == 1) {
                    showEmptyState()
                    binding.clStanding.visibility = View.GONE
                }
            }
        }
    }

    private fun bindViews() {
        rankOne = binding.layoutRankOne
        rankTwo = binding.layoutRankTwo
        rankThree = binding.layoutRankThree
        currentUserRank = binding.userRank
    }

    private fun setupStatusBar() {
        // Setting the flags to 0 clears every system UI flag, including the light-status-bar one,
        // so the status bar icons draw light over the pink bar.
        window.statusBarColor = ContextCompat.getColor(this, R.color.pink600)
        window.decorView.systemUiVisibility = 0
    }

    private fun setupActionButtons() {
        with(binding) {
            // The button is chosen only here. If nextTelreniaId() later turns null, the wired
            // button stays as it is.
            if(telreniaHelper.nextTelreniaId() != null) {
                btnCourse.gone()
                btnNextQuiz.show()
                btnNextQuiz.setOnClickListener {
                    startPlayground()
                    viewModel.trackSource("QuizLeaderboardActivity")
                }
            } else {
                btnNextQuiz.gone()
                btnCourse.show()
                btnCourse.setOnClickListener {
                    startActivity(AllAppsGamesActivity.createIntent(this@QuizLeaderboardActivity))
                }
            }
            // super here means the activity's superclass, because the with block does not change
            // what super refers to.
            ivBack.setOnClickListener { super.onBackPressed() }
        }
    }

    private fun showEmptyState() {
        with(binding) {
            // Hide rank views
            layoutRankOne.rootLayout.gone()
            // invisible keeps this view's space in the layout, while gone on ranks one and three
            // removes theirs.
            layoutRankTwo.rootLayout.invisible()
            layoutRankThree.rootLayout.gone()
            rvLeaderboard.gone()

            layoutNoLeaderboard.clNextQuizContainer.show()
            // Without a next id, the empty-state container is still shown, but it has no button.
            if(telreniaHelper.nextTelreniaId() != null) {
                layoutNoLeaderboard.btnNextQuiz.show()
                layoutNoLeaderboard.btnNextQuiz.setOnClickListener { startPlayground() }
            } else {
                layoutNoLeaderboard.btnNextQuiz.gone()
            }

        }
    }

    private fun bindTopRanks(topUsers: List<LeaderboardUser>) {
        // First user (Rank 1)
        if (topUsers.getOrNull(0) != null) {
            topUsers.getOrNull(0)?.let { rank1 ->
                bindRankItem(rankOne, rank1, R.color.gold, R.drawable.ic_medal_rank_1)
            }
            rankOne.crownIcon.show()
        }


        // Second user (Rank 2)
        if(topUsers.getOrNull(1) != null) {
            topUsers.getOrNull(1)?.let { rank2 ->
                bindRankItem(rankTwo, rank2, R.color.silver, R.drawable.ic_medal_rank_2)
            }
        }
        // Third user (Rank 3)
        if(topUsers.getOrNull(2) != null) {
            topUsers.getOrNull(2)?.let { rank3 ->
                bindRankItem(rankThree, rank3, R.color.bronze, R.drawable.ic_medal_rank_3)
            }
        }
        // Set other ranks if more than 3
        if(topUsers.size >= 4) {
            binding.rvLeaderboard.run {
                // The flag is set on the shared object before subList is taken, so the adapter's
                // last row carries it.
                topUsers.last().isLast = true
                quizLeaderboardAdapter.setItems(getOtherTopRanks(topUsers))
                show()
            }
        }

        binding.clTopRankBg.show()


        binding.clTopRankBottomBg.show()
    }

    private fun bindRankItem(
        view: LeaderboardRankItemBinding,
        user: LeaderboardUser,
        colorRes: Int,
        medalRes: Int
    ) {
        with(view) {

            // A non-null picture URL goes through GlideHelper with a person-icon placeholder. A
            // null one loads a fixed default image instead.
            if(user.profilePicUrl != null) {
                ImageLoader.with(this@QuizLeaderboardActivity)
                    .load(glideHelper.getGlideUrl(user.profilePicUrl))
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .dontAnimate()
                    .into(view.profilePic)
            } else {
                view.profilePic.loadProfileImage(this@QuizLeaderboardActivity, "https://cdn.example/assets/ic_dummy_profile.png")
            }
            // A null name shows "Coder" on the podium.
            nameText.text = user.name ?: "Coder"

            if(user.userName != null) {
                userNameText.apply {
                    text = user.userName
                    show()
                }
            } else {
                userNameText.invisible()
            }

            // A null totalScore skips formatXp and passes null as the format argument.
            userXpCountText.text = getString(R.string.label_total_xp, user.totalScore?.toLong()?.formatXp())

            ImageLoader.with(this@QuizLeaderboardActivity)
                .load(medalRes)
                .into(rankIcon)

            // The tint colour follows the podium position, using the colour resource passed in by
            // bindTopRanks.
            imageBackground.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this@QuizLeaderboardActivity, colorRes)
            )

            rootLayout.apply {
                show()
                setOnClickListener {
                    // The profile opens only when the name is non-null, and it is given user.user
                    // rather than the whole row. Otherwise a toast says the profile is not
                    // available.
                    if(user.name != null) {
                        startActivity(PublicProfileActivity.createIntent(this@QuizLeaderboardActivity, user.user))
                    } else {
                        ToastHelper.show(this@QuizLeaderboardActivity, getString(R.string.err_msg_profile_not_available))
                    }
                }
            }
        }
    }

    private fun bindCurrentUser(currentUser: LeaderboardUser) {
        with(currentUserRank) {
            // Rank 0 is treated as unranked: it shows "N/A", hides the share icon and asks the
            // viewer to attempt the next quiz.
            rankText.text =
                if (currentUser.rank == 0L) "N/A" else currentUser.rank.toString()
            nameText.text = currentUser.name ?: "You"
            // The username is shown with an "@" prefix, or as blank text when it is null.
            userNameText.text =
                if (currentUser.userName != null) "@${currentUser.userName}" else ""

            if(currentUser.profilePicUrl != null) {
                ImageLoader.with(this@QuizLeaderboardActivity)
                    .load(glideHelper.getGlideUrl(currentUser.profilePicUrl))
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .dontAnimate()
                    .into(profilePicImage)
            } else {
                profilePicImage.loadProfileImage(this@QuizLeaderboardActivity, "https://cdn.example/assets/ic_dummy_profile.png")
            }

            userXpCountText.text = getString(R.string.label_total_xp, currentUser.totalScore?.toLong()?.formatXp())
            // The colours are set again on every bind, so the card always uses the same white and
            // orange scheme.
            xpImage.tint(this@QuizLeaderboardActivity, R.color.orange400)

            xpContainer.setBackgroundColorRes(this@QuizLeaderboardActivity, R.color.white400)

            rankText.setTextColor(ContextCompat.getColor(this@QuizLeaderboardActivity, R.color.white400))
            nameText.setTextColor(ContextCompat.getColor(this@QuizLeaderboardActivity, R.color.white400))
            userNameText.setTextColor(ContextCompat.getColor(this@QuizLeaderboardActivity, R.color.white400))
            userXpCountText.setTextColor(ContextCompat.getColor(this@QuizLeaderboardActivity, R.color.orange400))

            // This rewrites the text of the top-level btnNextQuiz set up in setupActionButtons,
            // even when that button is hidden.
            updateRankMessage(currentUser.rank)

            divider.gone()

            binding.clStanding.show()
            if(currentUser.rank != 0L) {
                with(binding) {
                    ivShare.show()
                    ivShare.setOnClickListener {
                        // The share payload is a single-entry list with one map. For example, rank
                        // 12 gives [{QUIZ_RANK=12}].
                        val map = listOf(mapOf(Pair("QUIZ_RANK", currentUser.rank.toString())))
                        showShareDialog(map)
                    }
                }
            } else {
                binding.ivShare.gone()
            }
        }
    }

    private fun showShareDialog(mapData : List<Map<String, String>>)
    {
        // ShareParams takes positional arguments. CompetitionShareType and ShareSource are two
        // aliases of the same ShareType import.
        val logInParams = ShareParams(
            CompetitionShareType.QUIZ_PACK,
            "RANK",
            ShareUrlBuilder.getAllQuizzesUri(),
            ShareSource.QUIZ_RANK_SHARE,
            false,
            mapData,
            "QuizLeaderboardActivity"
        )
        // The dialog cannot be cancelled and is shown through showSafely under a fixed tag.
        val shareDialog = ShareLoadingDialogFragment.newInstance(logInParams)
        shareDialog.isCancelable = false
        shareDialog.showSafely(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    private fun updateRankMessage(rank: Long) {
        with(binding) {
            // Rank 1 gets the maintain message and rank 0 the attempt message. Any other rank gets
            // the improve message with rank / 2 under Long division, so rank 7 shows "3".
            btnNextQuiz.text = when (rank) {
                1L -> resources.getString(R.string.label_maintain_rank)
                0L -> resources.getString(R.string.label_attempt_next_quiz)
                else -> resources.getString(
                    R.string.label_improve_rank,
                    (rank / 2).toString()
                )
            }
        }
    }

    private fun startPlayground() {
        // Only wired to buttons that are shown when nextTelreniaId() was non-null at setup.
        // finish() drops the leaderboard from the back stack.
        startActivity(QuizPlaygroundActivity.createIntent(this, telreniaHelper.nextTelreniaId()!!))
        finish()
    }

    /**
     * subList returns a view backed by topUsers, so the isLast flag set earlier is seen through
     * it. It needs a size of at least 3, and the only caller passes at least 4.
     */
    private fun getOtherTopRanks(topUsers: List<LeaderboardUser>): List<LeaderboardUser> =
        topUsers.subList(3, topUsers.size)

    private fun checkAndShowRankShare(currentUser: LeaderboardUser, totalCheckpoints: Long) {
        // Defaults are built on every call, but a copy already saved in the view model takes
        // priority. On the first call the defaults become that saved copy.
        var checkpoints =
            GradeOptions.defaultCheckpoints()
        val savedCheckpoints = viewModel.shareRankCheckpointData
        if (savedCheckpoints == null) {
            viewModel.shareRankCheckpointData = checkpoints
        } else {
            checkpoints = savedCheckpoints
        }
        checkpoints.let { checkpointData ->
            val currentRank = currentUser.rank
            val checkpointsList = checkpointData.checkpoints
            // Checkpoint just before the first one the rank has reached; rank 1 takes the last one
            val validCheckpointOpt = if (currentRank==1L) {
                // Rank 1 takes the last index. With checkpoints [100, 50, 10], that is index 2,
                // the checkpoint 10.
                checkpointsList.size-1
            } else {
                // First index whose checkpoint is at or below the rank, stepped back by one. With
                // checkpoints [100, 50, 10] and rank 30, index 2 matches, so index 1 (50) is used.
                // A checkpoint equal to the rank is used as is. Any other match at index 0, or no
                // match, gives -1 and no sheet.
                val validCheckpoints = checkpointsList.indexOfFirst {
                     it.checkpoint <= currentRank
                }
                (if(validCheckpoints!=-1 && checkpointsList[validCheckpoints].checkpoint != currentRank) validCheckpoints-1 else validCheckpoints)

            }
            // The sheet needs a found index, a checkpoint not yet shown and a checkpoint value no
            // larger than the passed leaderboard size. For rank 30 with checkpoint 50, a 60-user
            // page opens the sheet and a 40-user page does not.
            if (validCheckpointOpt != -1 && !checkpointsList[validCheckpointOpt].shown && checkpointsList[validCheckpointOpt].checkpoint <= totalCheckpoints) {
                // Mark every checkpoint up to the reached one as shown
                checkpointData.checkpoints.apply {
                    // Marking indices 0 through the chosen one flags the larger checkpoints before
                    // it too, so reaching them later does not open the sheet again.
                    for (index in 0..validCheckpointOpt)
                    {
                        this[index].shown = true
                    }
                }
                // The marked record is written back so later emissions read the updated shown
                // flags.
                viewModel.shareRankCheckpointData = checkpointData
                // When totalScore is null, the checkpoints are already marked as shown but no
                // sheet opens.
                currentUser.totalScore?.let { totalScore ->
                    showShareRankSheet(currentUser.profilePicUrl, checkpointsList[validCheckpointOpt].checkpoint, totalScore.toLong(), currentUser.rank)
                }
            }
        }
    }

    private fun showShareRankSheet(profilePic: String?, rank: Long, totalScore: Long, actualRank : Long) {
        // The sheet gets the checkpoint value as its rank, with the viewer's actual rank passed
        // separately after it.
        val shareRankBottomSheet = ShareRankBottomSheet.newInstance(profilePic,rank, totalScore,actualRank)
        shareRankBottomSheet.showSafely(supportFragmentManager, "ShareRankBottomSheet")
    }

}
