/*
 * Shows one module's report card. The screen reads stream, module and page ids from the launch
 * intent, then either shows a locked panel or asks the view model to load the card. When the view
 * model's reportCard LiveData delivers data, parseReports copies each report's payload into
 * nullable fields keyed by its code, and bindSections walks the section list to fill the matching
 * cards. The share buttons build ReportCardSection models from those same fields, render a bitmap
 * on the IO dispatcher inside shareScope, and pass it to the view model. The userAvatar,
 * userBanner and userCover observers then hand what they receive to ShareUtils.shareImage.
 */
package com.fendavo.ui.reportcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import information.InformationAdapter as AppsPublishedAdapter
import app.base.BaseActivity
import app.bottomsheet.GenericBottomSheet
import com.fendavo.R
import com.fendavo.data.remote.response.CTALink
import com.fendavo.data.remote.response.Information
import com.fendavo.data.remote.response.Performance
import com.fendavo.data.remote.response.Report
import com.fendavo.data.remote.response.ReportCardData
import com.fendavo.data.remote.response.Sections
import com.fendavo.data.remote.response.Suggestions
import com.fendavo.ui.deeplink.DeeplinkActivity
import app.ui.concepts.ConceptAdapter
import app.helper.ShareType
import app.ui.binding.ActivityReportCardBinding
import app.ui.binding.ItemIconTitleBinding
import app.di.ActivityInjector
import app.image.GlideHelper
import app.image.ImageLoader
import information2.InformationAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.loading.LoadingDialogFragment
import logging.Logger
import app.home.model.DeeplinkShareMetaData
import app.home.model.GenericInfo
import app.home.model.ReportCardSection
import app.home.model.ReportCardEntry
import app.deeplink.ShareBitmapRenderer
import app.deeplink.ShareUtils
import skills.SkillsAdapter
import suggestions.SuggestionsAdapter
import app.ui.ToastHelper
import app.util.ReportSectionType
import app.util.SlideContentType
import app.util.SuggestionType
import app.util.ViewHelper
import app.reportcard3.ReportCardViewModel

/**
 * The base class supplies binding and viewModel. This class fills in initViews, observeViewModel,
 * injectDependencies, inflateBinding and the layout and screen name hooks.
 */
class ReportCardActivity : BaseActivity<ActivityReportCardBinding, ReportCardViewModel>() {

    /**
     * The extra keys written here must match the ones readIntentExtras reads back, or the fields
     * there fall back to "" or throw for the page name.
     */
    companion object IntentFactory {
        /** The name the stream screen opens this screen by. */
        val launcher get() = this

        /**
         * The action decides what initViews shows: "LOCKED_STATE" shows the locked panel and
         * "REPORT_CARD_AVAILABLE" starts the load. Any other action shows neither, and only the
         * click listeners get wired. streamId and moduleId may be null here. pageName must be
         * present, because readIntentExtras unwraps it with !!.
         */
        fun createIntent(context: Context, action: String, streamId: String?, moduleId: String?, pageName: String): Intent {
            return Intent(context, ReportCardActivity::class.java).apply {
                this.action = action
                putExtra("EXTRA_STREAM_ID", streamId)
                putExtra("EXTRA_MODULE_ID", moduleId)
                putExtra("EXTRA_PAGE_NAME", pageName)
            }
        }
    }

    /**
     * Passed into every ShareBitmapRenderer call so the renderer can load images while it draws
     * the share bitmap.
     */
    @Inject
    lateinit var glideHelper: GlideHelper

    /**
     * Achievements and performance titles come from section.title in bindSections. The other four
     * come from report.title in parseReports. They are lateinit, so a builder or binder that reads
     * one needs the matching report or section to have arrived first.
     */
    private lateinit var achievementsSectionTitle: String
    private lateinit var appPublishedSectionTitle: String
    private lateinit var competitionsSectionTitle: String
    private lateinit var conceptSectionTitle: String
    private lateinit var performanceSectionTitle: String
    private lateinit var skillsSectionTitle: String

    /**
     * This field, like the payload fields below it, stays null until parseReports sees a report
     * with the matching code. Null makes bindSections skip the card and makes the share builders
     * return a null section.
     */
    private var coursesList: List<Information>? = null
    private var proficiencyInformation: Information? = null
    /**
     * Replaced with a new sheet on every showGenericInfoBottomSheet call; only the most recent
     * sheet is kept.
     */
    private lateinit var genericInfoBottomSheet: GenericBottomSheet
    /**
     * currentUserName and userProfilePicUrl are filled by the primaryLabel and secondaryLabel
     * observers. The share click handlers read them, so those values must have been delivered
     * before a share button is pressed.
     */
    private lateinit var currentUserName: String
    private lateinit var userProfilePicUrl: String
    /**
     * There is one adapter field per list. The share builders reuse the same Information lists
     * that are passed to these adapters.
     */
    @Inject
    lateinit var competitionsAdapter: InformationAdapter
    @Inject
    lateinit var appsPublishedAdapter: AppsPublishedAdapter
    @Inject
    lateinit var coreSkillsAdapter: SkillsAdapter
    @Inject
    lateinit var conceptsAdapter: ConceptAdapter
    /**
     * There is one layout manager field per RecyclerView, because a LinearLayoutManager can be
     * attached to only one RecyclerView at a time.
     */
    @Inject
    lateinit var competitionsLayoutManager: LinearLayoutManager
    @Inject
    lateinit var coreSkillsLayoutManager: LinearLayoutManager
    @Inject
    lateinit var conceptsLayoutManager: LinearLayoutManager
    @Inject
    lateinit var appsPublishedLayoutManager: LinearLayoutManager
    @Inject
    lateinit var suggestionsAdapter: SuggestionsAdapter
    @Inject
    lateinit var suggestionsLayoutManager: LinearLayoutManager
    /**
     * Set from data.title in onReportCardData, then used as the heading text and passed to every
     * share renderer.
     */
    private lateinit var moduleName: String
    private lateinit var layoutLockedStateBinding: ItemIconTitleBinding
    private lateinit var streamId: String
    private lateinit var moduleId: String
    private lateinit var pageName: String
    /**
     * Each showLoadingDialog call replaces this field, so dismiss always targets the newest
     * dialog. Every dismiss site checks isInitialized first, because the field is unset until the
     * first share.
     */
    private lateinit var loadingDialogFragment: LoadingDialogFragment
    private var performance: Performance? = null
    private var summaryList: List<Information>? = null
    private var achievementsList: List<Information>? = null
    private var competitionsList: List<Information>? = null
    private var skillsList: List<Information>? = null
    private var conceptsList: List<Information>? = null
    private var suggestionsList: List<Suggestions>? = null
    /**
     * Assigned in onReportCardLoaded just before onReportCardData runs, which is where
     * bindSections reads it.
     */
    private lateinit var sectionsDataList: List<Sections>
    /**
     * MainScope runs its coroutines on the main thread, so the catch and collect blocks of the
     * share flows can touch views, toasts and the dialog directly.
     */
    private val shareScope = MainScope()

    /**
     * Cancelling here stops any share render still in progress, so its collect block never reaches
     * the view model or the dialog after the activity is destroyed.
     */
    override fun onDestroy() {
        shareScope.cancel()
        super.onDestroy()
    }

    /**
     * Closes a loading dialog that is still showing when the screen returns to the foreground. The
     * isInitialized check avoids reading the lateinit field before any share has created a dialog.
     */
    override fun onResume() {
        super.onResume()
        if (this::loadingDialogFragment.isInitialized) {
            loadingDialogFragment.dismiss()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This must run before the when block, because loadReportCard reads streamId, moduleId and
        // pageName, which are all lateinit.
        readIntentExtras()
        when (intent.action) {
            "LOCKED_STATE" -> showLockedState()
            "REPORT_CARD_AVAILABLE" -> viewModel.loadReportCard(streamId, moduleId, pageName)
        }
        setupClickListeners()
    }

    /**
     * Opens the CTA's link through DeeplinkActivity and logs the CTA text under the suggestion
     * label. The index argument is not read.
     */
    private fun openSuggestionDeeplink(index: Int, ctaLink: CTALink) {
        startActivity(DeeplinkActivity.createIntent(this, ctaLink.link, false))
        viewModel.trackEvent(ReportSectionType.SUGGESTION.label, ctaLink.text)
    }

    /**
     * Only suggestions whose category equals the INFORMATION label open the info sheet. Every tap
     * is tracked with the suggestion title, whatever its category.
     */
    private fun onSuggestionClicked(index: Int, suggestion: Suggestions) {
        if (suggestion.category == SuggestionType.INFORMATION.label) {
            showGenericInfoBottomSheet(
                GenericInfo(
                    lottieRaw = null,
                    title = getString(R.string.msg_code_improvement_bs_title),
                    icon = "https://cdn.example/assets/improvement_1662762234392.png",
                    text = getString(R.string.msg_code_improvement_bs_text),
                    texts = null,
                    deepLink = null,
                    iconBg = R.color.green20
                )
            )
        }
        viewModel.trackEvent(ReportSectionType.SUGGESTION.label, suggestion.title)
    }

    /**
     * Registered as the concepts adapter's item callback. It shows the concept application sheet
     * and logs a concept event without extra data.
     */
    private fun onConceptsHeaderClick() {
        showGenericInfoBottomSheet(
            GenericInfo(
                lottieRaw = null,
                title = getString(R.string.msg_concept_application_bs_title),
                icon = "https://cdn.example/assets/core-skills_1662762220361.png",
                text = getString(R.string.msg_concept_application_bs_text),
                texts = null,
                deepLink = null,
                iconBg = R.color.green20
            )
        )
        viewModel.trackEvent(ReportSectionType.CONCEPT.label)
    }

    /**
     * Registered as the skills adapter's retry action. The existing observers are removed first so
     * that repeated taps do not stack observers, since each stacked observer would open its own
     * sheet on every update. A newly added LiveData observer receives the current value once the
     * lifecycle is active, so the sheet can open at once if a list is already held.
     */
    private fun onSkillsHeaderClick() {
        viewModel.coreSkillsList.removeObservers(this)
        viewModel.coreSkillsList.observe(this) {
            showCoreSkillsInfo(it)
        }
        viewModel.trackEvent(ReportSectionType.SKILL.label)
    }

    /**
     * The (String, String) pairs are passed as the sheet's texts. A null list is passed through
     * unchanged.
     */
    private fun showCoreSkillsInfo(items: List<Pair<String, String>>?) {
        showGenericInfoBottomSheet(
            GenericInfo(
                lottieRaw = null,
                title = getString(R.string.msg_core_skills_bs_title),
                icon = "https://cdn.example/assets/core-skills_1662762220361.png",
                text = getString(R.string.msg_core_skills_bs_text),
                texts = items,
                deepLink = null,
                iconBg = R.color.green20
            )
        )
    }

    /**
     * The dialog is shown before the render starts, and the coroutine in startReportCardShare
     * dismisses it on success, on a null result, or on error. This handler reads moduleName,
     * currentUserName and userProfilePicUrl, so the card and both user labels must have loaded
     * already.
     */
    private fun onShareReportClick(view: View) {
        showLoadingDialog(getString(R.string.label_please_wait), getString(R.string.msg_preparing_report_card))
        startReportCardShare(moduleName, currentUserName, userProfilePicUrl)
        viewModel.trackEvent(ReportSectionType.OVERALL_REPORT_CARD_SHARE.label)
    }

    /**
     * Same pattern as the full report share, but the renderer uses only the achievements section.
     * Its bitmap goes to updateUserAvatar.
     */
    private fun onShareAchievementClick(view: View) {
        showLoadingDialog(getString(R.string.label_please_wait), getString(R.string.msg_preparing_report_card))
        startAchievementShare(moduleName, currentUserName, userProfilePicUrl)
        viewModel.trackEvent(ReportSectionType.ACHIEVEMENT_SHARE.label)
    }

    /**
     * Same pattern again, for the skills and concepts card. Its bitmap goes to updateUserBanner.
     */
    private fun onShareOutcomesClick(view: View) {
        showLoadingDialog(getString(R.string.label_please_wait), getString(R.string.msg_preparing_report_card))
        startOutcomesShare(moduleName, currentUserName, userProfilePicUrl)
        viewModel.trackEvent(ReportSectionType.OUTCOMES_SHARE.label)
    }

    /**
     * Bound to the percentile info icon. It opens the percentile explanation sheet and logs a
     * performance event.
     */
    private fun showPercentileInfo(view: View) {
        showGenericInfoBottomSheet(
            GenericInfo(
                lottieRaw = null,
                title = getString(R.string.msg_performance_percentile_bs_title),
                icon = "https://cdn.example/assets/user-percentile_1662762271119.png",
                text = getString(R.string.msg_performance_percentile_bs_text),
                texts = null,
                deepLink = null,
                iconBg = R.color.green20
            )
        )
        viewModel.trackEvent(ReportSectionType.PERFORMANCE.label)
    }

    private fun showLearningTimeInfo(view: View) {
        showGenericInfoBottomSheet(
            GenericInfo(
                lottieRaw = null,
                title = getString(R.string.msg_learning_time_bs_title),
                icon = "https://cdn.example/assets/learning-time_1662762153665.png",
                text = getString(R.string.msg_learning_time_bs_text),
                texts = null,
                deepLink = null,
                iconBg = R.color.green20
            )
        )
        // The first achievement title is sent with the event. It is null when the list is null or
        // empty.
        viewModel.trackEvent(ReportSectionType.ACHIEVEMENT.label, achievementsList?.firstOrNull()?.title)
    }

    /**
     * The event carries the proficiency title. That title is null until a PROFICIENCY report has
     * been parsed.
     */
    private fun showCodingProficiencyInfo(view: View) {
        showGenericInfoBottomSheet(
            GenericInfo(
                lottieRaw = null,
                title = getString(R.string.msg_coding_proficiency_bs_title),
                icon = "https://cdn.example/assets/code-prof_1662762175340.png",
                text = getString(R.string.msg_coding_proficiency_bs_text),
                texts = null,
                deepLink = null,
                iconBg = R.color.green20
            )
        )
        viewModel.trackEvent(ReportSectionType.PROFICIENCY.label, proficiencyInformation?.title)
    }

    /**
     * This is the only info handler here that logs no tracking event.
     */
    private fun showConceptApplicationInfo(view: View) {
        showGenericInfoBottomSheet(
            GenericInfo(
                lottieRaw = null,
                title = getString(R.string.msg_concept_application_bs_title),
                icon = "https://cdn.example/assets/topic-wise-correct-application_1662762198347.png",
                text = getString(R.string.msg_concept_application_bs_text),
                texts = null,
                deepLink = null,
                iconBg = R.color.green20
            )
        )
    }

    /**
     * The close and back icons both call super.onBackPressed and behave the same way. The Got it
     * button finishes the activity directly.
     */
    private fun onCloseButtonClick(view: View) {
        super.onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        super.onBackPressed()
    }

    private fun onGotItClick(view: View) {
        finish()
    }

    /**
     * Every handler is passed as a function reference. The two suggestion callbacks receive the
     * item index together with the clicked item.
     */
    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener(::onCloseButtonClick)
        binding.ivBack.setOnClickListener(::onBackButtonClick)
        binding.btnGotIt.setOnClickListener(::onGotItClick)
        suggestionsAdapter.setSuggestionSelectionListener(::onSuggestionClicked)
        suggestionsAdapter.setCtaSelectionListener { index, ctaLink -> openSuggestionDeeplink(index, ctaLink) }
        conceptsAdapter.setItemClickCallback(::onConceptsHeaderClick)
        coreSkillsAdapter.setRetryAction(::onSkillsHeaderClick)
        binding.btnShareReportCard.setOnClickListener(::onShareReportClick)
        binding.btnShareAchievements.setOnClickListener(::onShareAchievementClick)
        binding.btnShareOutcomes.setOnClickListener(::onShareOutcomesClick)
        binding.ivPercentileInfo.setOnClickListener(::showPercentileInfo)
        binding.clLearningTime.setOnClickListener(::showLearningTimeInfo)
        binding.clCodingProficiency.setOnClickListener(::showCodingProficiencyInfo)
        binding.clApplication.setOnClickListener(::showConceptApplicationInfo)
    }

    private fun readIntentExtras() {
        // If intent were null, all three fields would stay uninitialized. A missing stream or
        // module id becomes "". A missing page name throws a NullPointerException.
        intent?.let {
            streamId = it.getStringExtra("EXTRA_STREAM_ID") ?: ""
            moduleId = it.getStringExtra("EXTRA_MODULE_ID") ?: ""
            pageName = it.getStringExtra("EXTRA_PAGE_NAME")!!
        }
    }

    /**
     * Driven by the view model's loading LiveData. It only toggles the progress bar, not the
     * content.
     */
    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) ViewHelper.show(binding.pbLoading) else ViewHelper.hide(binding.pbLoading)
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectReportCard(this)
    }

    /**
     * The share methods pass their bitmaps to updateUserAvatar, updateUserBanner and
     * updateUserCover. The observers on userAvatar, userBanner and userCover forward each
     * DeeplinkShareMetaData they receive to the system share.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            loading.observe(this@ReportCardActivity, ::toggleLoading)
            reportCard.observe(this@ReportCardActivity, ::onReportCardLoaded)
            secondaryLabel.observe(this@ReportCardActivity, ::onUserProfilePicChanged)
            primaryLabel.observe(this@ReportCardActivity, ::setCurrentUserName)
            userAvatar.observe(this@ReportCardActivity, ::shareLockedAchievements)
            userBanner.observe(this@ReportCardActivity, ::shareAchievements)
            userCover.observe(this@ReportCardActivity, ::shareCompletedAchievements)
        }
    }

    /**
     * sectionsDataList is assigned before onReportCardData, because bindSections inside it
     * iterates that list.
     */
    private fun onReportCardLoaded(data: ReportCardData) {
        sectionsDataList = data.sections
        onReportCardData(data)
    }

    /**
     * A null picture URL is replaced with a fixed fallback image, so the share renderers always
     * get a non-null value.
     */
    private fun onUserProfilePicChanged(userProfilePic: String?) {
        this.userProfilePicUrl = userProfilePic
            ?: "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png"
    }

    /**
     * A null name becomes "", so the share handlers never see an unset value once this observer
     * has fired.
     */
    private fun setCurrentUserName(userName: String?) {
        currentUserName = userName ?: ""
    }

    /**
     * All three share observers call ShareUtils.shareImage with the same arguments taken from the
     * metadata and the same ACHIEVEMENTS_SHARE type. They differ only in which LiveData feeds
     * them.
     */
    private fun shareLockedAchievements(userAvatar: DeeplinkShareMetaData) {
        ShareUtils.shareImage(
            this,
            userAvatar.bitmap,
            userAvatar.title,
            userAvatar.description,
            ShareType.ACHIEVEMENTS_SHARE.value,
            userAvatar.isWhatsAppShare
        )
    }

    private fun shareAchievements(userAvatar: DeeplinkShareMetaData) {
        ShareUtils.shareImage(
            this,
            userAvatar.bitmap,
            userAvatar.title,
            userAvatar.description,
            ShareType.ACHIEVEMENTS_SHARE.value,
            userAvatar.isWhatsAppShare
        )
    }

    private fun shareCompletedAchievements(userAvatar: DeeplinkShareMetaData) {
        ShareUtils.shareImage(
            this,
            userAvatar.bitmap,
            userAvatar.title,
            userAvatar.description,
            ShareType.ACHIEVEMENTS_SHARE.value,
            userAvatar.isWhatsAppShare
        )
    }

    /**
     * Hides the unlocked content and the progress bar, then fills the locked panel's title,
     * subtitle and icon. It shows the Got it button and close icon so the user can leave. No load
     * is requested in this state.
     */
    private fun showLockedState() {
        layoutLockedStateBinding = binding.layoutLockedState
        ViewHelper.hide(binding.clUnLockedState)
        ViewHelper.hide(binding.pbLoading)
        ViewHelper.show(binding.btnGotIt)
        layoutLockedStateBinding.tvTitle.text = getString(R.string.msg_complete_chapter)
        layoutLockedStateBinding.tvSubTitle.text = getString(R.string.msg_report_card_unlock)
        ImageLoader.with(this)
            .load("https://cdn.example/assets/locked_1662450535142.png")
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(layoutLockedStateBinding.ivIcon)
        ViewHelper.show(layoutLockedStateBinding.ivIcon)
        ViewHelper.show(binding.ivClose)
        ViewHelper.show(layoutLockedStateBinding.layoutRoot)
    }

    /**
     * Each call creates a new dialog and stores it, so the share coroutine that follows dismisses
     * this exact instance.
     */
    private fun showLoadingDialog(title: String, message: String) {
        loadingDialogFragment = LoadingDialogFragment.create(title, message)
        loadingDialogFragment.showSafely(supportFragmentManager, "LoadingDialogFragment")
    }

    /**
     * Reports with an unknown code are ignored. If two reports share a code, the later one
     * overwrites the earlier one. For competition, course, skill and concept, the title is stored
     * in the same branch as the list, so a non-null list always comes with its title.
     */
    private fun parseReports(reports: List<Report>) {
        reports.forEach { report ->
            when (report.code) {
                ReportSectionType.PERFORMANCE.label -> performance = report.performance
                ReportSectionType.SUMMARY.label -> summaryList = report.summary
                ReportSectionType.ACHIEVEMENT.label -> achievementsList = report.achievements
                ReportSectionType.PROFICIENCY.label -> proficiencyInformation = report.proficiency
                ReportSectionType.SUGGESTION.label -> suggestionsList = report.suggestions
                ReportSectionType.COMPETITION.label -> {
                    competitionsList = report.competitions
                    competitionsSectionTitle = report.title
                }
                ReportSectionType.COURSE.label -> {
                    appPublishedSectionTitle = report.title
                    coursesList = report.courses
                }
                ReportSectionType.SKILL.label -> {
                    skillsList = report.skills
                    skillsSectionTitle = report.title
                }
                ReportSectionType.CONCEPT.label -> {
                    conceptSectionTitle = report.title
                    conceptsList = report.concepts
                }
            }
        }
    }

    /**
     * Shows the module name and background image, then fills the fields through parseReports
     * before bindSections reads them. The unlocked container is revealed only after binding, so
     * cards appear with their final visibility.
     */
    private fun onReportCardData(data: ReportCardData) {
        moduleName = data.title
        ImageLoader.with(this)
            .load("https://cdn.example/assets/report-card-top-bg_1662760613936.jpg")
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivTopBackground)
        binding.tvModuleName.text = moduleName
        parseReports(data.reports)
        bindSections()
        ViewHelper.show(binding.clUnLockedState)
    }

    /**
     * Binding follows the order of the sections and, within each section, the order of its
     * categories. A category listed in two sections is bound twice, and the last title wins.
     * bindCompetitions, bindAppsPublished, bindSkills and bindConcepts run only when their list is
     * non-null, which means parseReports has also set the matching title.
     */
    private fun bindSections() {
        sectionsDataList.forEach { section ->
            section.reportCategories.forEach { sectionLabel ->
                when (sectionLabel) {
                    ReportSectionType.PERFORMANCE.label -> {
                        performanceSectionTitle = section.title
                        binding.tvPerformanceTitle.text = performanceSectionTitle
                        performance?.let {
                            bindPerformance(it)
                        }
                    }
                    ReportSectionType.SUMMARY.label -> {
                        binding.tvSummaryTitle.text = section.title
                        summaryList?.let {
                            bindSummary(it)
                        }
                    }
                    ReportSectionType.ACHIEVEMENT.label -> {
                        achievementsSectionTitle = section.title
                        binding.tvAchievementsTitle.text = achievementsSectionTitle
                        achievementsList?.let {
                            bindAchievements(it)
                        }
                    }
                    ReportSectionType.PROFICIENCY.label -> {
                        binding.tvProficiencySectionTitle.text = section.title
                        proficiencyInformation?.let {
                            bindProficiency(it)
                        }
                    }
                    ReportSectionType.SUGGESTION.label -> {
                        binding.tvSuggestionsTitle.text = section.title
                        suggestionsList?.let {
                            bindSuggestionsSection(it)
                        }
                    }
                    ReportSectionType.COMPETITION.label -> {
                        competitionsList?.let {
                            bindCompetitions(it)
                        }
                    }
                    ReportSectionType.COURSE.label -> {
                        coursesList?.let {
                            bindAppsPublished(it)
                        }
                    }
                    ReportSectionType.SKILL.label -> {
                        skillsList?.let {
                            bindSkills(it)
                        }
                    }
                    ReportSectionType.CONCEPT.label -> {
                        conceptsList?.let {
                            bindConcepts(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both values are shown with toString and no formatting. The share card instead combines them
     * as "score / points".
     */
    private fun bindPerformance(performance: Performance) {
        binding.tvPerformanceTotal.text = performance.points.toString()
        binding.tvPerformanceScore.text = performance.score.toString()
    }

    /**
     * Each TEXTS entry overwrites the summary text with a bullet list, so the last one wins. Any
     * other entry hides the card, but the final check shows it again if at least one TEXTS entry
     * exists. For example, [IMAGE, TEXTS] hides the card, sets the text, and then shows the card.
     * An empty list changes nothing.
     */
    private fun bindSummary(summaryList: List<Information>) {
        summaryList.forEach { summary ->
            if (summary.infoCategory == SlideContentType.TEXTS.label) {
                binding.tvSummaryText.text = summary.texts?.let { ViewHelper.bulletList(it) }
            } else
                ViewHelper.hide(binding.cvSummary)
        }
        if (summaryList.any { it.infoCategory == SlideContentType.TEXTS.label }) ViewHelper.show(binding.cvSummary)
    }

    private fun bindAchievements(achievementsList: List<Information>) {
        // The four slots are fixed views, so the card is shown only for exactly four items. With 3
        // or 5 items it is hidden. Each slot's extra text view is filled only for TEXT_IMAGE items
        // and hidden otherwise. Only the third title is parsed as HTML.
        if (achievementsList.size == 4) {
            ImageLoader.with(this)
                .load(achievementsList[0].image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivAchievement1)
            binding.tvAchievement1Title.text = achievementsList[0].title
            if (achievementsList[0].infoCategory == SlideContentType.TEXT_IMAGE.label)
                binding.tvTime.text = achievementsList[0].text
            else
                ViewHelper.hide(binding.tvTime)
            ImageLoader.with(this)
                .load(achievementsList[1].image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivAchievement2)
            binding.tvAchievement2Title.text = achievementsList[1].title
            if (achievementsList[1].infoCategory == SlideContentType.TEXT_IMAGE.label)
                binding.tvLevelCount.text = achievementsList[1].text
            else
                ViewHelper.hide(binding.tvLevelCount)
            ImageLoader.with(this)
                .load(achievementsList[2].image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivAchievement3)
            binding.tvAchievement3Title.text =
                achievementsList[2].title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            if (achievementsList[2].infoCategory == SlideContentType.TEXT_IMAGE.label)
                binding.tvSubText.text = achievementsList[2].text
            else
                ViewHelper.hide(binding.tvSubText)
            ImageLoader.with(this)
                .load(achievementsList[3].image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivAchievement4)
            binding.tvAchievement4Title.text = achievementsList[3].title
            if (achievementsList[3].infoCategory == SlideContentType.TEXT_IMAGE.label)
                binding.tvProjectsCount.text = achievementsList[3].text
            else
                ViewHelper.hide(binding.tvProjectsCount)
            ViewHelper.show(binding.cvAchievements)
        } else
            ViewHelper.hide(binding.cvAchievements)
    }

    /**
     * The outcomes card and the coding proficiency row are shown only here, so without a
     * PROFICIENCY report they keep their layout visibility.
     */
    private fun bindProficiency(proficiencyInformation: Information) {
        ImageLoader.with(this)
            .load(proficiencyInformation.image)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivProficiency)
        binding.tvProficiencyName.text = proficiencyInformation.title
        binding.tvProficiencyText.text = proficiencyInformation.text
        ViewHelper.show(binding.cvOutcomes)
        ViewHelper.show(binding.clCodingProficiency)
    }

    /**
     * The title is set even when the list is empty. An empty list hides the whole block rather
     * than showing an empty RecyclerView.
     */
    private fun bindCompetitions(competitionsList: List<Information>) {
        binding.tvCompetitionsTitle.text = competitionsSectionTitle
        if (competitionsList.isNotEmpty()) bindCompetitionsList(competitionsList)
        else ViewHelper.hide(binding.clCompetitions)
    }

    private fun bindSkills(skillsList: List<Information>) {
        binding.tvCoreSkillsTitle.text = skillsSectionTitle
        if (skillsList.isNotEmpty()) bindCoreSkillsList(skillsList)
        else ViewHelper.hide(binding.clCoreSkills)
    }

    private fun bindConcepts(conceptsList: List<Information>) {
        binding.tvConceptsTitle.text = conceptSectionTitle
        if (conceptsList.isNotEmpty()) bindConceptsList(conceptsList)
        else ViewHelper.hide(binding.clApplication)
    }

    private fun bindAppsPublished(coursesList: List<Information>) {
        binding.tvAppsPublishedTitle.text = appPublishedSectionTitle
        if (coursesList.isNotEmpty()) bindAppsPublishedList(coursesList)
        else ViewHelper.hide(binding.clAppsPublished)
    }

    /**
     * A non-empty list is bound and the card shown; an empty list hides the card.
     */
    private fun bindSuggestionsSection(suggestionsList: List<Suggestions>) {
        if (suggestionsList.isNotEmpty()) bindSuggestionsList(suggestionsList)
        else ViewHelper.hide(binding.cvDevelopment)
        if (suggestionsList.isNotEmpty()) ViewHelper.show(binding.cvDevelopment)
    }

    /**
     * The adapter and layout manager are attached on every bind. setItems then replaces the
     * adapter's contents with the new list.
     */
    private fun bindCompetitionsList(competitionsList: List<Information>) {
        binding.rvCompetitions.adapter = competitionsAdapter
        binding.rvCompetitions.layoutManager = competitionsLayoutManager
        competitionsAdapter.setItems(competitionsList)
        ViewHelper.show(binding.rvCompetitions)
    }

    private fun bindAppsPublishedList(coursesList: List<Information>) {
        binding.rvAppsPublished.adapter = appsPublishedAdapter
        binding.rvAppsPublished.layoutManager = appsPublishedLayoutManager
        appsPublishedAdapter.setItems(coursesList)
        ViewHelper.show(binding.rvAppsPublished)
    }

    private fun bindCoreSkillsList(skillsList: List<Information>) {
        binding.rvCoreSkills.adapter = coreSkillsAdapter
        binding.rvCoreSkills.layoutManager = coreSkillsLayoutManager
        coreSkillsAdapter.setItems(skillsList)
        ViewHelper.show(binding.rvCoreSkills)
    }

    private fun bindConceptsList(conceptsList: List<Information>) {
        binding.rvConcepts.adapter = conceptsAdapter
        binding.rvConcepts.layoutManager = conceptsLayoutManager
        conceptsAdapter.setItems(conceptsList)
        ViewHelper.show(binding.rvConcepts)
    }

    private fun bindSuggestionsList(suggestions: List<Suggestions>) {
        binding.rvSuggestions.adapter = suggestionsAdapter
        binding.rvSuggestions.layoutManager = suggestionsLayoutManager
        suggestionsAdapter.setItems(suggestions)
        ViewHelper.show(binding.rvSuggestions)
    }

    /**
     * Builds a single entry with empty data and title strings and the value "score / points". For
     * example, score 45 and points 60 give "45 / 60".
     */
    private fun buildPerformanceSection(performance: Performance): ReportCardSection {
        return ReportCardSection(
            performanceSectionTitle,
            arrayListOf(
                ReportCardEntry(
                    "",
                    "${performance.score} / ${performance.points}",
                    ""
                )
            )
        )
    }

    /**
     * An achievement becomes an entry only if it is TEXT_IMAGE and has an image, a title and text.
     * Only the first competition can add one more entry, titled with the competitions section
     * title. For example, four achievements with three complete TEXT_IMAGE items plus a qualifying
     * competition give four entries.
     */
    private fun buildAchievementsSection(
        achievementsList: List<Information>,
        competitionsList: List<Information>
    ): ReportCardSection {
        val entriesList = arrayListOf<ReportCardEntry>()
        achievementsList.forEach { achievementInfo ->
            if (achievementInfo.infoCategory == SlideContentType.TEXT_IMAGE.label)
                achievementInfo.image?.let {
                    if (achievementInfo.title != null && achievementInfo.text != null)
                        entriesList.add(
                            ReportCardEntry(
                                data = it,
                                title = achievementInfo.title,
                                subTitle = achievementInfo.text
                            )
                        )
                }
        }
        if (competitionsList.isNotEmpty() && competitionsList[0].infoCategory == SlideContentType.TEXT_IMAGE.label) {
            competitionsList[0].image?.let {
                if (competitionsList[0].text != null)
                    entriesList.add(
                        ReportCardEntry(
                            data = it,
                            title = competitionsSectionTitle,
                            subTitle = competitionsList[0].text!!
                        )
                    )
            }
        }
        return ReportCardSection(achievementsSectionTitle, entriesList)
    }

    /**
     * Callers pass proficiencyInformation as the first argument, so its entry, when it qualifies,
     * always comes before the skill entries. Each item needs TEXT_IMAGE, an image, a title and
     * text to be included.
     */
    private fun buildSkillsSection(
        performance: Information,
        skillsList: List<Information>
    ): ReportCardSection {
        val entriesList: ArrayList<ReportCardEntry> = arrayListOf()
        if (performance.infoCategory == SlideContentType.TEXT_IMAGE.label)
            performance.image?.let {
                if (performance.title != null && performance.text != null)
                    entriesList.add(
                        ReportCardEntry(
                            data = it,
                            title = performance.title,
                            subTitle = performance.text
                        )
                    )
            }
        skillsList.forEach {
            if (it.infoCategory == SlideContentType.TEXT_IMAGE.label)
                it.image?.let { data ->
                    if (it.title != null && it.text != null)
                        entriesList.add(
                            ReportCardEntry(
                                data = data,
                                title = it.title,
                                subTitle = it.text
                            )
                        )
                }
        }
        return ReportCardSection(skillsSectionTitle, entriesList)
    }

    /**
     * Concepts are filtered on the TEXT category, not TEXT_IMAGE, but an entry still needs an
     * image, a title and text.
     */
    private fun buildConceptsSection(conceptsList: List<Information>): ReportCardSection {
        val entriesList = arrayListOf<ReportCardEntry>()
        conceptsList.forEach {
            if (it.infoCategory == SlideContentType.TEXT.label) {
                it.image?.let { data ->
                    if (it.title != null && it.text != null) {
                        entriesList.add(
                            ReportCardEntry(
                                data = data,
                                title = it.title,
                                subTitle = it.text
                            )
                        )
                    }
                }
            }
        }
        return ReportCardSection(conceptSectionTitle, entriesList)
    }

    // Renders the skills/concepts card off the main thread; emits null when a section is missing
    private fun startOutcomesShare(moduleName: String, userName: String, userPic: String) {
        // Sections are built on the calling thread from the current fields, before the flow
        // exists. The flow body, which runs later on IO, only sees these captured values. A null
        // proficiency or skills list gives a null section.
        val skillsSection: ReportCardSection? = proficiencyInformation?.let {
            skillsList?.let { skillsList -> buildSkillsSection(it, skillsList) }
        }
        val conceptsSection: ReportCardSection? = conceptsList?.let { buildConceptsSection(it) }
        // The flow emits once. flowOn moves only this upstream body to Dispatchers.IO, so an
        // exception thrown here reaches catch back on the main scope.
        val bitmapFlow = flow {
            emit(
                if (skillsSection != null && conceptsSection != null)
                    ShareBitmapRenderer.createSkillsReportBitmap(
                        this@ReportCardActivity,
                        skillsSection,
                        conceptsSection,
                        moduleName,
                        userName,
                        userPic,
                        glideHelper
                    )
                else null
            )
        }
        shareScope.launch {
            bitmapFlow.flowOn(Dispatchers.IO).catch {
                ToastHelper.show(this@ReportCardActivity, R.string.err_msg_something_went_wrong)
                Logger.logInfo("ReportCardActivity", "Error : while creating bitmap: $it")
                if (this@ReportCardActivity::loadingDialogFragment.isInitialized) {
                    loadingDialogFragment.dismiss()
                }
            }.collect {
                // A null bitmap skips the view model update, but the dialog is still dismissed, so
                // that path ends without a share sheet.
                if (it != null) viewModel.updateUserBanner(it, userName, false)
                if (this@ReportCardActivity::loadingDialogFragment.isInitialized) {
                    loadingDialogFragment.dismiss()
                }
            }
        }
    }

    private fun startAchievementShare(moduleName: String, userName: String, userPic: String) {
        // Both achievementsList and competitionsList must be non-null. An empty competitions list
        // still yields a section that holds only achievement entries.
        val achievementsSection: ReportCardSection? = achievementsList?.let {
            competitionsList?.let { competitionsList -> buildAchievementsSection(it, competitionsList) }
        }
        val bitmapFlow = flow {
            emit(
                achievementsSection?.let {
                    ShareBitmapRenderer.createReportCardBitmap(
                        this@ReportCardActivity,
                        it,
                        moduleName,
                        userName,
                        userPic,
                        glideHelper
                    )
                }
            )
        }
        shareScope.launch {
            bitmapFlow.flowOn(Dispatchers.IO).catch {
                ToastHelper.show(this@ReportCardActivity, R.string.err_msg_something_went_wrong)
                Logger.logInfo("ReportCardActivity", "Error : while creating bitmap: $it")
                if (this@ReportCardActivity::loadingDialogFragment.isInitialized) {
                    loadingDialogFragment.dismiss()
                }
            }.collect {
                // The achievement bitmap goes to updateUserAvatar, which is the LiveData observed
                // by shareLockedAchievements.
                if (it != null) viewModel.updateUserAvatar(it, userName, false)
                if (this@ReportCardActivity::loadingDialogFragment.isInitialized) {
                    loadingDialogFragment.dismiss()
                }
            }
        }
    }

    private fun startReportCardShare(moduleName: String, userName: String, userPic: String) {
        // The full card needs all four sections. If any source field is null, the flow emits null
        // and nothing is shared.
        val performanceSection: ReportCardSection? = performance?.let { buildPerformanceSection(it) }
        val achievementsSection: ReportCardSection? = achievementsList?.let {
            competitionsList?.let { competitionsList -> buildAchievementsSection(it, competitionsList) }
        }
        val skillsSection: ReportCardSection? = proficiencyInformation?.let {
            skillsList?.let { skillsList -> buildSkillsSection(it, skillsList) }
        }
        val conceptsSection: ReportCardSection? = conceptsList?.let { buildConceptsSection(it) }
        val bitmapFlow = flow {
            emit(
                if (achievementsSection != null && skillsSection != null && conceptsSection != null && performanceSection != null)
                    ShareBitmapRenderer.createFullReportBitmap(
                        this@ReportCardActivity,
                        performanceSection,
                        achievementsSection,
                        skillsSection,
                        conceptsSection,
                        moduleName,
                        userName,
                        userPic,
                        glideHelper
                    )
                else null
            )
        }
        shareScope.launch {
            bitmapFlow.flowOn(Dispatchers.IO).catch {
                ToastHelper.show(this@ReportCardActivity, R.string.err_msg_something_went_wrong)
                Logger.logInfo("ReportCardActivity", "Error : while creating bitmap: $it")
                if (this@ReportCardActivity::loadingDialogFragment.isInitialized) {
                    loadingDialogFragment.dismiss()
                }
            }.collect {
                // The full report bitmap goes to updateUserCover, which is observed by
                // shareCompletedAchievements.
                if (it != null) viewModel.updateUserCover(it, userName, false)
                if (this@ReportCardActivity::loadingDialogFragment.isInitialized) {
                    loadingDialogFragment.dismiss()
                }
            }
        }
    }

    /**
     * Only title, icon, text and texts are copied from the argument. lottieRaw and deepLink are
     * always null and iconBg is always green20, so values passed for those fields have no effect.
     */
    private fun showGenericInfoBottomSheet(genericInfo: GenericInfo) {
        genericInfoBottomSheet = GenericBottomSheet.newInstance(
            GenericInfo(
                lottieRaw = null,
                title = genericInfo.title,
                icon = genericInfo.icon,
                text = genericInfo.text,
                texts = genericInfo.texts,
                deepLink = null,
                iconBg = R.color.green20
            ),
            false
        )
        genericInfoBottomSheet.showSafely(supportFragmentManager, "GenericInfoBottomSheet")
    }

    /**
     * The layout id given to the base class. Views are reached through the binding that
     * inflateBinding creates.
     */
    override fun getLayoutResId() = R.layout.activity_report_card

    override fun inflateBinding(): ActivityReportCardBinding {
        return ActivityReportCardBinding.inflate(layoutInflater)
    }

    /**
     * The fixed name returned to the base class for this screen.
     */
    override fun getScreenName() = "ReportCardActivity"

}
