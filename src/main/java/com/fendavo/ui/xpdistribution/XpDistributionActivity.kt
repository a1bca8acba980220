/*
 * Shows the user's XP split by source and lets each source's header or card open that source's
 * screen. The view model supplies two streams: a loading flag, which toggles the progress views,
 * and stars data, which fills every score label and then reveals the scroll view and cards. All
 * clicks except back, XP info and the two core-subject placeholders go through openDeeplink, which
 * starts DeeplinkActivity with the link. The telrenia link is the only one first checked against
 * the view model's buffer-time window. bindStars and the card listeners use the inner-content
 * binding that initViews stores.
 */
package com.fendavo.ui.xpdistribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.StarsData
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.xpinfo.XpInfoActivity
import app.ui.binding.XpDistributionBinding as ActivityXpDistributionBinding
import app.ui.binding.CategoryCardsBinding as FragmentXpDistributionBinding
import app.di.ActivityInjector
import app.helper.CurrentlySubjectLearningHelper
import java.util.Calendar
import javax.inject.Inject
import utils.formatCoin
import viewmodel.XpDistributionViewModel

class XpDistributionActivity : BaseActivity<ActivityXpDistributionBinding, XpDistributionViewModel>() {
    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    /**
     * Binding of the included card layout, taken from binding.innerContent in initViews; it is
     * lateinit, so any access before initViews throws.
     */
    private lateinit var fragmentXpDistributionBinding: FragmentXpDistributionBinding

    companion object Launcher {
        /**
         * Returns a plain intent for this screen with no extras.
         */
        fun createUpdatedIntent(context: Context): Intent {
            return Intent(context, XpDistributionActivity::class.java)
        }
    }

    override fun getScreenName(): String {
        return "XpDistributionActivity"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_xp_distribution
    }

    override fun initViews(savedInstanceState: Bundle?) {
        fragmentXpDistributionBinding = binding.innerContent
        bindClickListeners()
    }

    override fun inflateBinding(): ActivityXpDistributionBinding {
        return ActivityXpDistributionBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so their callbacks run only while
        // it is active.
        super.observeViewModel()

        viewModel.isLoading().observe(this, setLoadingVisible())
        viewModel.getStarsData().observe(this, onStarsLoaded())
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectXpDistribution(this)
    }

    // True when the current time is before the buffer start or more than its duration (in minutes) after it
    private fun isOutsideBufferTime(): Boolean {
        // Rechecked on every telrenia click against the device's current local time.
        val quizWindow = viewModel.getTelreniaBufferTimeData()
        // With no window data this stays false, so the telrenia link does not open.
        var outsideBufferTime = false
        if (quizWindow != null) {
            // start is read as hours and minutes separated by a colon; a value with no colon or
            // non-numeric parts throws here or on the next line.
            val hours = quizWindow.start.split(":")[0].toInt()
            val minutes = quizWindow.start.split(":")[1].toInt()
            val duration = quizWindow.mm.toInt()
            val currentDate = Calendar.getInstance()
            val currentHour = currentDate.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentDate.get(Calendar.MINUTE)

            // With start 10:30 and mm 15, 10:20 and 10:50 give true and 10:40 gives false. A later
            // hour gives true once the duration has passed.
            outsideBufferTime = when {
                // For an hour after the start, elapsed minutes are (currentHour − hours) × 60 +
                // currentMinute − minutes: with start 10:30 and mm 45, 11:20 gives 60 + 20 − 30 =
                // 50, which exceeds 45, so the result is true.
                currentHour < hours ->
                    true
                currentHour == hours -> {
                    when {
                        currentMinute < minutes -> true
                        // The comparison is strictly greater, so exactly mm minutes after the
                        // start still counts as inside: start 10:30 with mm 15 gives false at
                        // 10:45.
                        currentMinute - minutes > duration -> true
                        else -> false
                    }
                }
                else -> (currentHour - hours) * 60 + currentMinute - minutes > duration
            }
        }

        return outsideBufferTime
    }

    private fun bindClickListeners() {
        // handleBackClick runs the default back handling and then calls finish.
        binding.backButton.setOnClickListener { view: View -> handleBackClick(view) }

        // Core subject: clicks do nothing
        binding.leftPlaceholder.setOnClickListener { view: View ->
            onLeftPlaceholderClick(view)
        }
        fragmentXpDistributionBinding.cvConcept.setOnClickListener { view: View ->
            onConceptPlaceholderClick(view)
        }

        // Course
        binding.courseTopContainer.setOnClickListener { view: View ->
            openCourseTop(view)
        }
        // Each source's header and card open the same deeplink.
        fragmentXpDistributionBinding.cvProject.setOnClickListener { view: View -> openCourseCard(view) }

        // Competition
        binding.competitionTopContainer.setOnClickListener { view: View ->
            openCompetitionTop(view)
        }
        fragmentXpDistributionBinding.cvCompetition.setOnClickListener { view: View ->
            openCompetitionCard(view)
        }

        // Telrenia
        binding.telreniaTopContainer.setOnClickListener { view: View ->
            openTelreniaTop(view)
        }
        fragmentXpDistributionBinding.cvQuiz.setOnClickListener { view: View ->
            openQuizCard(view)
        }

        // Bytes
        binding.biteTopContainer.setOnClickListener { view: View ->
            openBytesTop(view)
        }
        fragmentXpDistributionBinding.cvBytes.setOnClickListener { view: View ->
            openBytesCard(view)
        }

        // XP info
        binding.xpInfoImageView.setOnClickListener { view: View ->
            openXpInfo(view)
        }
    }

    private fun onLeftPlaceholderClick(view: View) {
    }

    private fun onConceptPlaceholderClick(view: View) {
    }

    private fun openCourseTop(view: View) {
        openDeeplink("cjr://course/all")
    }

    private fun openCourseCard(view: View) {
        openDeeplink("cjr://course/all")
    }

    private fun openCompetitionTop(view: View) {
        openDeeplink("cjr://competition/all")
    }

    private fun openCompetitionCard(view: View) {
        openDeeplink("cjr://competition/all")
    }

    private fun openTelreniaTop(view: View) {
        openDeeplink("cjr://telrenia/all")
    }

    private fun openQuizCard(view: View) {
        openDeeplink("cjr://telrenia/all")
    }

    private fun openBytesTop(view: View) {
        openDeeplink("cjr://story/BYTES")
    }

    private fun openBytesCard(view: View) {
        openDeeplink("cjr://story/BYTES")
    }

    private fun openXpInfo(view: View) {
        // XP info opens its activity directly rather than through DeeplinkActivity.
        startActivity(XpInfoActivity.newIntent(this))
    }

    private fun handleBackClick(view: View) {
        super.onBackPressed()
        finish()
    }

    private fun setLoadingVisible(): Observer<Boolean> {
        return Observer { loading: Boolean ->
            when (loading) {
                true -> {
                    binding.pbLoading.visibility = View.VISIBLE
                    binding.pbText.visibility = View.VISIBLE
                }
                false -> {
                    binding.pbLoading.visibility = View.GONE
                    binding.pbText.visibility = View.GONE
                }
            }
        }
    }

    private fun onStarsLoaded(): Observer<StarsData> {
        return Observer { data: StarsData ->
            bindStars(data)
        }
    }

    private fun bindStars(stars: StarsData) {
        // Each label is filled from one StarsData score, formatted by formatCoin and inserted into
        // the label_total_xp string.
        fragmentXpDistributionBinding.innerBites.text = resources.getString(R.string.label_total_xp, stars.subjectScore.formatCoin())
        fragmentXpDistributionBinding.innerCourse.text = resources.getString(R.string.label_total_xp, stars.courseScore.formatCoin())
        fragmentXpDistributionBinding.innerMemes.text = resources.getString(R.string.label_total_xp, stars.byteScore.formatCoin())
        fragmentXpDistributionBinding.innerCompetition.text = resources.getString(R.string.label_total_xp, stars.competitionScore.formatCoin())
        fragmentXpDistributionBinding.innerQuiz.text = resources.getString(R.string.label_total_xp, stars.telreniaScore.formatCoin())
        binding.totalValue.text = resources.getString(R.string.label_total_xp, stars.totalStars.formatCoin())
        // The scroll view and the cards are made visible only here, once stars data has arrived.
        binding.nsv.visibility = View.VISIBLE

        showCards()
    }

    private fun showCards() {
        fragmentXpDistributionBinding.cvConcept.visibility = View.VISIBLE
        fragmentXpDistributionBinding.cvProject.visibility = View.VISIBLE
        fragmentXpDistributionBinding.cvBytes.visibility = View.VISIBLE
        fragmentXpDistributionBinding.cvCompetition.visibility = View.VISIBLE
        fragmentXpDistributionBinding.cvQuiz.visibility = View.VISIBLE
    }

    private fun openDeeplink(deeplink: String) {
        // Only the telrenia link is gated. It opens only outside the buffer time; otherwise the
        // click does nothing.
        if (deeplink == "cjr://telrenia/all") {
            if(isOutsideBufferTime()) {
                startActivity(DeeplinkActivity.createIntent(this, deeplink, false))
            }
        } else {
            startActivity(DeeplinkActivity.createIntent(this, deeplink, false))
        }
    }
}
