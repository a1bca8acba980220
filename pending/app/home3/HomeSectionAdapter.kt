/*
 * Builds the home screen's list rows. Each entry in the section list gives a view type from its
 * type code, and onCreateViewHolder inflates the matching binding and wraps it in a holder for
 * that section. Clicks travel back the other way: each holder gets lambdas that call a private
 * handle method. That method invokes whatever listener field is set at that moment, and does
 * nothing when the field is null. Listener fields start from the constructor arguments, and most
 * can be replaced later through setters. The type codes in the list must match a branch in
 * onCreateViewHolder.
 */
package app.home3

import app.home.model.CertificateLaunchData
import app.home.model.HomeSectionData
import app.stream.preview.StreamModuleViewHolderPreview
import app.ui.binding.CurriculumBinding
import app.ui.binding.FeaturedPlaystackBinding
import app.ui.binding.PlayStackContainerBinding
import app.ui.binding.StoriesContainerBinding
import app.ui.binding.AdvertBinding
import app.ui.binding.ItemHomeQuizBinding
import app.ui.binding.AllSubjectsCtaBinding
import app.ui.binding.HomeStreamItemBinding
import app.ui.binding.ItemK8WebPlaystackBinding
import app.ui.binding.MarketPlaceSalesFlyerBinding
import app.ui.binding.MyAppsAndCoursesItemBinding
import app.ui.binding.ItemCompetitionBinding
import app.util.HomeSectionType
import androidx.lifecycle.l_2
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.competition.ui2.CompetitionSectionHolder
import app.home.advert.BannerViewHolder
import app.home.allsubjects.SalesFlyerViewHolder
import app.home.curriculum.SubjectViewHolder
import app.home.featured.PlaystackSectionHolder
import app.home.flyer.MarketPlaceSalesFlyerViewHolder
import app.home.mycourses.MyAppsViewHolder
import app.home.playstack.PlaystackSectionViewHolder
import app.home.quiz.QuizpacksViewHolder
import app.home.story.StoriesSectionViewHolder
import app.home.webplaystack.PlaystackBannerAdapter
import app.stream.curriculum.StreamModuleViewHolder
import com.fendavo.data.model.EventInfo
import com.fendavo.data.remote.response.Banner
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.CompetitionDetail
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.MarketPlaceSalesFlyerData
import com.fendavo.data.remote.response.ModuleCompetition
import com.fendavo.data.remote.response.ModuleReportCard
import com.fendavo.data.remote.response.PlaystackCard
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.StreamModuleTask
import com.fendavo.data.remote.response.Topic
import com.fendavo.data.remote.response.common.App

/**
 * Every listener argument defaults to null, so a caller passes only those for the sections it
 * shows, and an unset listener turns that click into a no-op. parentLifecycle and the section list
 * are handed to BaseAdapter. The list is also kept as a property here because getItemViewType
 * indexes it directly.
 */
class HomeSectionAdapter(
    parentLifecycle: l_2,
    private val homeSectionDataItems: ArrayList<HomeSectionData>,
    storyListener: ((Int, List<*>) -> Unit)? = null,
    eventListener: ((Int, EventInfo) -> Unit)? = null,
    flyerListener: ((Int, MarketPlaceSalesFlyerData) -> Unit)? = null,
    bannerListener: ((Int, Banner) -> Unit)? = null,
    playstackListener: ((Int, PlaystackCard) -> Unit)? = null,
    featuredPlaystackListener: ((Int, PlaystackCard) -> Unit)? = null,
    competitionListener: ((Int, CompetitionDetail) -> Unit)? = null,
    competitionTitleListener: ((Int, String) -> Unit)? = null,
    competitionRetryListener: (() -> Unit)? = null,
    playstackTitleListener: ((Int, String) -> Unit)? = null,
    featuredPlaystackTitleListener: ((Int, String) -> Unit)? = null,
    quizListener: (() -> Unit)? = null,
    allSubjectsListener: (() -> Unit)? = null,
    chapterListener: ((Int, Chapter) -> Unit)? = null,
    projectListener: ((Int, Project) -> Unit)? = null,
    curriculumTitleListener: ((Int, String) -> Unit)? = null,
    curriculumStoryListener: ((Int, CertificateLaunchData) -> Unit)? = null,
    streamModuleTaskListener: ((Int, StreamModuleTask) -> Unit)? = null,
    moduleCompetitionListener: ((Int, ModuleCompetition) -> Unit)? = null,
    streamTaskListener: ((Int, StreamModuleTask) -> Unit)? = null,
    streamTaskCompleteListener: ((Int, StreamModuleTask) -> Unit)? = null,
    moduleReportCardListener: ((Int, ModuleReportCard) -> Unit)? = null,
    topicListener: ((Int, Topic) -> Unit)? = null,
    streamChapterListener: ((Int, Chapter) -> Unit)? = null,
    streamProjectListener: ((Int, Project) -> Unit)? = null,
    streamCardListener: ((Int, CertificateLaunchData) -> Unit)? = null,
    appListener: ((Int, App) -> Unit)? = null,
    appLaunchListener: ((Int, App) -> Unit)? = null,
    courseListener: ((Int, Course) -> Unit)? = null,
    myCoursesMoreListener: (() -> Unit)? = null,
    streamRefreshListener: (() -> Unit)? = null,
    lanraFenRefreshListener: (() -> Unit)? = null,
    liveClassListener: (() -> Unit)? = null,
    playListener: (() -> Unit)? = null,
    shareListener: (() -> Unit)? = null,
    downloadListener: (() -> Unit)? = null,
    likeListener: (() -> Unit)? = null,
    bookmarkListener: (() -> Unit)? = null,
    reminderListener: (() -> Unit)? = null,
    seeAllListener: (() -> Unit)? = null,
    dismissListener: (() -> Unit)? = null,
    curriculumToggleListener: ((Boolean) -> Unit)? = null,
    webPlaystackListener: ((PlaystackCard) -> Unit)? = null,

    ) : BaseAdapter(parentLifecycle, homeSectionDataItems) {
    // Each constructor listener is copied into a var of the same name so a setter can replace it.
    // The handle methods read these vars, so the value at click time is the one used.
    private var quizListener: (() -> Unit)? = quizListener

    // Fired with no arguments by the ALL_SUBJECTS holder.
    private var allSubjectsListener: (() -> Unit)? = allSubjectsListener
    // Only the STREAM_CURRICULUM_PREVIEW holder fires this, from its see-all action.
    private var seeAllListener: (() -> Unit)? = seeAllListener
    // Fed by the CURRICULUM holder. The STREAM_CURRICULUM holder sends its chapter clicks, of the
    // same type, to streamChapterListener instead, so the two sections can be routed to different
    // places.
    private var chapterListener: ((Int, Chapter) -> Unit)? = chapterListener

    // CURRICULUM project clicks. Project clicks from the stream section go to
    // streamProjectListener.
    private var projectListener: ((Int, Project) -> Unit)? = projectListener

    // This field and the five below it all serve the STREAM_CURRICULUM holder. Three of them share
    // the StreamModuleTask type and differ only in which holder callback feeds them:
    // onStreamModuleTaskListener, onStreamTaskClick and onStreamTaskComplete.
    private var streamModuleTaskListener: ((Int, StreamModuleTask) -> Unit)? = streamModuleTaskListener
    private var moduleCompetitionListener: ((Int, ModuleCompetition) -> Unit)? = moduleCompetitionListener
    private var streamTaskListener: ((Int, StreamModuleTask) -> Unit)? = streamTaskListener
    private var streamTaskCompleteListener: ((Int, StreamModuleTask) -> Unit)? = streamTaskCompleteListener
    private var moduleReportCardListener: ((Int, ModuleReportCard) -> Unit)? = moduleReportCardListener
    // No setter exists for topicListener, so it always holds the constructor value.
    private var topicListener: ((Int, Topic) -> Unit)? = topicListener

    private var streamChapterListener: ((Int, Chapter) -> Unit)? = streamChapterListener
    private var streamProjectListener: ((Int, Project) -> Unit)? = streamProjectListener
    // Receives the STREAM_CURRICULUM holder's onModuleStoryClick. The CURRICULUM section's story
    // clicks have the same type but go to curriculumStoryListener.
    private var streamCardListener: ((Int, CertificateLaunchData) -> Unit)? = streamCardListener

    // This field and the next two serve the CURRICULUM holder's title, story and toggle callbacks.
    private var curriculumTitleListener: ((Int, String) -> Unit)? = curriculumTitleListener
    private var curriculumStoryListener: ((Int, CertificateLaunchData) -> Unit)? = curriculumStoryListener
    // No setter exists for curriculumToggleListener, so the constructor value is final in
    // practice. It receives only the checked state, with no row position.
    private var curriculumToggleListener: ((Boolean) -> Unit)? = curriculumToggleListener

    // This field and the next three serve the MY_COURSES holder. appListener and appLaunchListener
    // share a type and are told apart only by the holder callback that feeds them: onAppClick or
    // onAppLaunchClick.
    private var appListener: ((Int, App) -> Unit)? = appListener
    private var appLaunchListener: ((Int, App) -> Unit)? = appLaunchListener
    private var courseListener: ((Int, Course) -> Unit)? = courseListener
    private var myCoursesMoreListener: (() -> Unit)? = myCoursesMoreListener

    // Fired by the STREAM_CURRICULUM holder. The preview holder fires lanraFenRefreshListener
    // instead.
    private var streamRefreshListener: (() -> Unit)? = streamRefreshListener

    // This field and the no-argument fields through dismissListener are all driven by the
    // STREAM_CURRICULUM_PREVIEW holder, one field per action.
    private var lanraFenRefreshListener: (() -> Unit)? = lanraFenRefreshListener
    private var liveClassListener: (() -> Unit)? = liveClassListener
    private var shareListener: (() -> Unit)? = shareListener
    private var playListener: (() -> Unit)? = playListener
    private var downloadListener: (() -> Unit)? = downloadListener
    private var likeListener: (() -> Unit)? = likeListener
    private var bookmarkListener: (() -> Unit)? = bookmarkListener
    private var reminderListener: (() -> Unit)? = reminderListener
    private var dismissListener: (() -> Unit)? = dismissListener

    // Takes only the card, because handleWebPlaystackClick drops the position that the
    // CJR_K8_WEB_PLAYSTACK holder passes in.
    private var webPlaystackListener: ((PlaystackCard) -> Unit)? = webPlaystackListener


    // Clicks from the FLYER section.
    private var flyerListener: ((Int, MarketPlaceSalesFlyerData) -> Unit)? = flyerListener
    // The STORY holder drives both this field, through onEventClick, and storyListener, through
    // onStepClick.
    private var eventListener: ((Int, EventInfo) -> Unit)? = eventListener
    // The list's element type is not narrowed here, so the receiver has to check what the items
    // are.
    private var storyListener: ((Int, List<*>) -> Unit)? = storyListener
    // Card and title clicks from the PLAYSTACK section. FEATURED_PLAYSTACK has its own pair below
    // with identical types, so each section can be handled separately.
    private var playstackListener: ((Int, PlaystackCard) -> Unit)? = playstackListener
    private var playstackTitleListener: ((Int, String) -> Unit)? = playstackTitleListener

    private var featuredPlaystackListener: ((Int, PlaystackCard) -> Unit)? = featuredPlaystackListener
    private var featuredPlaystackTitleListener: ((Int, String) -> Unit)? = featuredPlaystackTitleListener

    // Clicks from the ADVERT section.
    private var bannerListener: ((Int, Banner) -> Unit)? = bannerListener

    // The COMPETITION holder drives this field and the next two: a card tap, a retry with no
    // arguments, and a title tap.
    private var competitionListener: ((Int, CompetitionDetail) -> Unit)? = competitionListener
    private var competitionRetryListener: (() -> Unit)? = competitionRetryListener
    private var competitionTitleListener: ((Int, String) -> Unit)? = competitionTitleListener

    // Each handle method is the single point where a holder callback meets its listener field. It
    // reads the field when invoked, not when the holder is built, so a later setter call takes
    // effect on rows that already exist.
    private fun handleEventClick(position: Int, data: EventInfo) {
        eventListener?.invoke(position, data)
    }

    // The position comes from the STORY holder's onStepClick, and the list is forwarded unchanged.
    private fun handleStoryClick(position: Int, data: List<*>) {
        storyListener?.invoke(position, data)
    }

    // Forwards the FLYER holder's onStepClick.
    private fun handleFlyerClick(position: Int, data: MarketPlaceSalesFlyerData) {
        flyerListener?.invoke(position, data)
    }

    // Forwards the ADVERT holder's onStepClick.
    private fun handleBannerClick(position: Int, data: Banner) {
        bannerListener?.invoke(position, data)
    }

    // Kept apart from handleFeaturedPlaystackClick even though the signature is the same, so each
    // section reaches its own listener.
    private fun handlePlaystackClick(position: Int, data: PlaystackCard) {
        playstackListener?.invoke(position, data)
    }

    private fun handlePlaystackTitleClick(position: Int, data: String) {
        playstackTitleListener?.invoke(position, data)
    }

    private fun handleFeaturedPlaystackClick(position: Int, data: PlaystackCard) {
        featuredPlaystackListener?.invoke(position, data)
    }

    private fun handleFeaturedPlaystackTitleClick(position: Int, data: String) {
        featuredPlaystackTitleListener?.invoke(position, data)
    }

    // Forwards the COMPETITION card tap with its position.
    private fun handleCompetitionClick(position: Int, data: CompetitionDetail) {
        competitionListener?.invoke(position, data)
    }

    private fun handleCompetitionTitleClick(position: Int, data: String) {
        competitionTitleListener?.invoke(position, data)
    }

    // The retry carries no position, so the listener cannot tell which row asked for it.
    private fun handleCompetitionRetryClick() {
        competitionRetryListener?.invoke()
    }

    // The QUIZ holder calls this with no arguments.
    private fun handleQuizClick() {
        quizListener?.invoke()
    }

    private fun handleAllSubjectsClick() {
        allSubjectsListener?.invoke()
    }

    private fun handleSeeAllClick() {
        seeAllListener?.invoke()
    }

    private fun handleChapterClick(position: Int, data: Chapter) {
        chapterListener?.invoke(position, data)
    }

    private fun handleProjectClick(position: Int, data: Project) {
        projectListener?.invoke(position, data)
    }

    private fun handleCurriculumTitleClick(position: Int, data: String) {
        curriculumTitleListener?.invoke(position, data)
    }

    // Passes through only the Boolean from the CURRICULUM holder's onToggleClick.
    private fun handleCurriculumToggle(checked: Boolean) {
        curriculumToggleListener?.invoke(checked)
    }

    private fun handleCurriculumStoryClick(position: Int, data: CertificateLaunchData) {
        curriculumStoryListener?.invoke(position, data)
    }

    // This handler and the next four forward STREAM_CURRICULUM callbacks one-to-one, each to its
    // own field.
    private fun handleStreamModuleTaskClick(position: Int, data: StreamModuleTask) {
        streamModuleTaskListener?.invoke(position, data)
    }

    private fun handleModuleCompetitionClick(position: Int, data: ModuleCompetition) {
        moduleCompetitionListener?.invoke(position, data)
    }

    private fun handleStreamTaskClick(position: Int, data: StreamModuleTask) {
        streamTaskListener?.invoke(position, data)
    }

    private fun handleStreamTaskComplete(position: Int, data: StreamModuleTask) {
        streamTaskCompleteListener?.invoke(position, data)
    }

    private fun handleModuleReportCardClick(position: Int, data: ModuleReportCard) {
        moduleReportCardListener?.invoke(position, data)
    }

    private fun handleTopicClick(position: Int, data: Topic) {
        topicListener?.invoke(position, data)
    }

    // Passed to the STREAM_CURRICULUM holder as getItemCount. It returns the adapter's itemCount
    // at the moment the holder asks, so the holder sees the current count, not the count when it
    // was created.
    private fun handleStreamItemCount() = itemCount

    private fun handleStreamChapterClick(position: Int, data: Chapter) {
        streamChapterListener?.invoke(position, data)
    }

    private fun handleStreamProjectClick(position: Int, data: Project) {
        streamProjectListener?.invoke(position, data)
    }

    private fun handleStreamCardClick(position: Int, data: CertificateLaunchData) {
        streamCardListener?.invoke(position, data)
    }

    // Fired by the stream holder's onRefresh.
    private fun handleStreamRefresh() {
        streamRefreshListener?.invoke()
    }

    // Works like handleStreamItemCount but is wired to the preview holder. Both return the same
    // adapter-wide count, not a count for one section.
    private fun handleLanraFenItemCount() = itemCount

    private fun handleLanraFenRefresh() {
        lanraFenRefreshListener?.invoke()
    }

    // This handler and the following no-argument handlers through handleDismissClick serve the
    // preview holder. Its callbacks carry no position, so a listener learns which action fired but
    // not from which row.
    private fun handleLiveClassClick() {
        liveClassListener?.invoke()
    }

    private fun handleShareClick() {
        shareListener?.invoke()
    }

    private fun handlePlayClick() {
        playListener?.invoke()
    }

    private fun handleDownloadClick() {
        downloadListener?.invoke()
    }

    private fun handleLikeClick() {
        likeListener?.invoke()
    }

    private fun handleBookmarkClick() {
        bookmarkListener?.invoke()
    }

    private fun handleReminderClick() {
        reminderListener?.invoke()
    }

    private fun handleDismissClick() {
        dismissListener?.invoke()
    }

    // This handler and the next three forward MY_COURSES callbacks.
    private fun handleAppClick(position: Int, data: App) {
        appListener?.invoke(position, data)
    }

    private fun handleAppLaunchClick(position: Int, data: App) {
        appLaunchListener?.invoke(position, data)
    }

    private fun handleCourseClick(position: Int, data: Course) {
        courseListener?.invoke(position, data)
    }

    private fun handleMyCoursesMoreClick() {
        myCoursesMoreListener?.invoke()
    }

    // Each setter overwrites its field outright, and passing null silences that callback. Rows
    // need no rebind, because their lambdas call through the handle methods.
    fun setFlyerListener(listener: ((Int, MarketPlaceSalesFlyerData) -> Unit)?) {
        this.flyerListener = listener
    }

    fun setAllSubjectsListener(listener: (() -> Unit)?) {
        this.allSubjectsListener = listener
    }

    fun setEventListener(listener: ((Int, EventInfo) -> Unit)?) {
        this.eventListener = listener
    }

    fun setBannerListener(listener: ((Int, Banner) -> Unit)?) {
        this.bannerListener = listener
    }

    fun setStoryListener(listener: ((Int, List<*>) -> Unit)?) {
        this.storyListener = listener
    }

    // The listener stored here takes the card only, without a position.
    fun setWebPlaystackListener(listener: ((PlaystackCard) -> Unit)?) {
        this.webPlaystackListener = listener
    }

    // The position is accepted to match the holder's two-argument callback but is not forwarded.
    private fun handleWebPlaystackClick(position: Int, item: PlaystackCard) {
        webPlaystackListener?.invoke(item)
    }

    fun setPlaystackListener(listener: ((Int, PlaystackCard) -> Unit)?) {
        this.playstackListener = listener
    }

    fun setPlaystackTitleListener(listener: ((Int, String) -> Unit)?) {
        this.playstackTitleListener = listener
    }

    fun setFeaturedPlaystackTitleListener(listener: ((Int, String) -> Unit)?) {
        this.featuredPlaystackTitleListener = listener
    }

    fun setFeaturedPlaystackListener(listener: ((Int, PlaystackCard) -> Unit)?) {
        this.featuredPlaystackListener = listener
    }

    fun setCompetitionListener(listener: ((Int, CompetitionDetail) -> Unit)?) {
        this.competitionListener = listener
    }

    // Replaces the listener for the no-argument retry from the COMPETITION holder.
    fun setCompetitionRetryListener(listener: (() -> Unit)?) {
        this.competitionRetryListener = listener
    }

    fun setCompetitionTitleListener(listener: ((Int, String) -> Unit)?) {
        this.competitionTitleListener = listener
    }

    fun setQuizListener(listener: (() -> Unit)?) {
        this.quizListener = listener
    }

    fun setSeeAllListener(listener: (() -> Unit)?) {
        this.seeAllListener = listener
    }

    fun setChapterListener(listener: ((Int, Chapter) -> Unit)?) {
        this.chapterListener = listener
    }

    fun setProjectListener(listener: ((Int, Project) -> Unit)?) {
        this.projectListener = listener
    }

    fun setStreamModuleTaskListener(listener: ((Int, StreamModuleTask) -> Unit)?) {
        this.streamModuleTaskListener = listener
    }

    fun setModuleCompetitionListener(listener: ((Int, ModuleCompetition) -> Unit)?) {
        this.moduleCompetitionListener = listener
    }

    fun setStreamTaskListener(listener: ((Int, StreamModuleTask) -> Unit)?) {
        this.streamTaskListener = listener
    }

    fun setStreamTaskCompleteListener(listener: ((Int, StreamModuleTask) -> Unit)?) {
        this.streamTaskCompleteListener = listener
    }

    fun setModuleReportCardListener(listener: ((Int, ModuleReportCard) -> Unit)?) {
        this.moduleReportCardListener = listener
    }

    fun setCurriculumTitleListener(listener: ((Int, String) -> Unit)?) {
        this.curriculumTitleListener = listener
    }

    fun setCurriculumStoryListener(listener: ((Int, CertificateLaunchData) -> Unit)?) {
        this.curriculumStoryListener = listener
    }

    fun setStreamCardListener(listener: ((Int, CertificateLaunchData) -> Unit)?) {
        this.streamCardListener = listener
    }

    fun setAppListener(listener: ((Int, App) -> Unit)?) {
        this.appListener = listener
    }

    fun setAppLaunchListener(listener: ((Int, App) -> Unit)?) {
        this.appLaunchListener = listener
    }

    fun setCourseListener(listener: ((Int, Course) -> Unit)?) {
        this.courseListener = listener
    }

    fun setMyCoursesMoreListener(listener: (() -> Unit)?) {
        this.myCoursesMoreListener = listener
    }

    // Affects only STREAM_CURRICULUM rows. Preview rows use setLanraFenRefreshListener.
    fun setStreamRefreshListener(listener: (() -> Unit)?) {
        this.streamRefreshListener = listener
    }

    fun setLanraFenRefreshListener(listener: (() -> Unit)?) {
        this.lanraFenRefreshListener = listener
    }

    fun setLiveClassListener(listener: (() -> Unit)?) {
        this.liveClassListener = listener
    }

    fun setPlayListener(listener: (() -> Unit)?) {
        this.playListener = listener
    }

    fun setShareListener(listener: (() -> Unit)?) {
        this.shareListener = listener
    }

    fun setDownloadListener(listener: (() -> Unit)?) {
        this.downloadListener = listener
    }

    fun setLikeListener(listener: (() -> Unit)?) {
        this.likeListener = listener
    }

    fun setBookmarkListener(listener: (() -> Unit)?) {
        this.bookmarkListener = listener
    }

    fun setReminderListener(listener: (() -> Unit)?) {
        this.reminderListener = listener
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        this.dismissListener = listener
    }

    fun setStreamChapterListener(listener: ((Int, Chapter) -> Unit)?) {
        this.streamChapterListener = listener
    }

    fun setStreamProjectListener(listener: ((Int, Project) -> Unit)?) {
        this.streamProjectListener = listener
    }

    // Maps a view type code to a binding and a holder. Each branch inflates with attach set to
    // false, so the parent supplies only the layout params and the row comes back unattached. A
    // code with no branch throws IllegalStateException naming that code.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The STORY holder calls both lambdas with a position Int first, despite the parameter
            // name, and each lambda passes both arguments through unchanged.
            HomeSectionType.STORY.code -> {
                val view = StoriesContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StoriesSectionViewHolder(
                    view,
                    onStepClick = { eventInfo, data ->
                        handleStoryClick(eventInfo, data)
                    },
                    onEventClick = { eventInfo, data ->
                        handleEventClick(eventInfo, data)
                    }
                )
            }

            // The FLYER section uses MarketPlaceSalesFlyerBinding with a single click callback.
            HomeSectionType.FLYER.code -> {
                val view = MarketPlaceSalesFlyerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MarketPlaceSalesFlyerViewHolder(
                    view,
                    onStepClick = { eventInfo, data ->
                        handleFlyerClick(eventInfo, data)
                    }
                )
            }

            // ALL_SUBJECTS is built from SalesFlyerViewHolder on AllSubjectsCtaBinding, and its
            // onStepClick takes no arguments.
            HomeSectionType.ALL_SUBJECTS.code -> {
                val view = AllSubjectsCtaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SalesFlyerViewHolder(
                    view,
                    onStepClick = {
                        handleAllSubjectsClick()
                    }
                )
            }

            // ADVERT rows report a position and a Banner.
            HomeSectionType.ADVERT.code -> {
                val view = AdvertBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BannerViewHolder(
                    view,
                    onStepClick = { bannerModuleEntity, data ->
                        handleBannerClick(bannerModuleEntity, data)
                    }
                )
            }


            // PLAYSTACK and FEATURED_PLAYSTACK use different bindings and holder classes but the
            // same callback shape. They are routed to separate listener pairs.
            HomeSectionType.PLAYSTACK.code -> {
                val view = PlayStackContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaystackSectionViewHolder(
                    view,
                    onStepClick = { entity, playstackCard ->
                        handlePlaystackClick(entity, playstackCard)
                    },
                    onPlaystackTitleClick = { entity, title ->
                        handlePlaystackTitleClick(entity, title)
                    },
                )
            }

            // Built with PlaystackSectionHolder, not PlaystackSectionViewHolder, on
            // FeaturedPlaystackBinding.
            HomeSectionType.FEATURED_PLAYSTACK.code -> {
                val view = FeaturedPlaystackBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaystackSectionHolder(
                    view,
                    onStepClick = { entity, playstackCard ->
                        handleFeaturedPlaystackClick(entity, playstackCard)
                    },
                    onPlaystackTitleClick = { entity, title ->
                        handleFeaturedPlaystackTitleClick(entity, title)
                    },
                )
            }

            // The only holder here with a retry callback besides the refresh callbacks of the
            // stream holders.
            HomeSectionType.COMPETITION.code -> {
                val view = ItemCompetitionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CompetitionSectionHolder(
                    view,
                    onStepClick = { entity, competitionDetail ->
                        handleCompetitionClick(entity, competitionDetail)
                    },
                    onRetryClick = {
                        handleCompetitionRetryClick()
                    },
                    onCompetitionTitleClick = { entity, title ->
                        handleCompetitionTitleClick(entity, title)
                    }
                )
            }

            // QUIZ wires a single no-argument callback.
            HomeSectionType.QUIZ.code -> {
                val view = ItemHomeQuizBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                QuizpacksViewHolder(
                    view,
                    onQuizClick = { handleQuizClick() }
                )
            }

            // The CURRICULUM holder gets five callbacks. Its chapter and project clicks go to the
            // non-stream listeners.
            HomeSectionType.CURRICULUM.code -> {
                val view = CurriculumBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SubjectViewHolder(
                    view,
                    onChapterClick = { entity, data -> handleChapterClick(entity, data) },
                    onProjectClick = { entity, data -> handleProjectClick(entity, data) },
                    onStoryClick = { entity, data -> handleCurriculumStoryClick(entity, data) },
                    onTitleClick = { entity, title -> handleCurriculumTitleClick(entity, title) },
                    onToggleClick = { isChecked -> handleCurriculumToggle(isChecked) }
                )
            }

            // STREAM_CURRICULUM gets getItemCount plus ten callbacks. The first argument of each
            // is passed through unchanged as the position, and every click lands in a field
            // separate from the CURRICULUM ones.
            HomeSectionType.STREAM_CURRICULUM.code -> {
                val view = HomeStreamItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StreamModuleViewHolder(
                    view = view,
                    getItemCount = { handleStreamItemCount() },
                    onStreamModuleTaskListener = { entity, task ->
                        handleStreamModuleTaskClick(entity, task)
                    },
                    onModuleCompetitionClick = { entity, competition ->
                        handleModuleCompetitionClick(entity, competition)
                    },
                    onStreamTaskClick = { entity, task ->
                        handleStreamTaskClick(entity, task)
                    },
                    onStreamTaskComplete = { entity, task ->
                        handleStreamTaskComplete(entity, task)
                    },
                    onModuleReportCardClick = { entity, card ->
                        handleModuleReportCardClick(entity, card)
                    },
                    onTopicClick = { entity, topic ->
                        handleTopicClick(entity, topic)
                    },
                    onChapterClick = { entity, data ->
                        handleStreamChapterClick(entity, data)
                    },
                    onProjectClick = { entity, data ->
                        handleStreamProjectClick(entity, data)
                    },
                    onModuleStoryClick = { entity, data ->
                        handleStreamCardClick(entity, data)
                    },
                    onRefresh = { handleStreamRefresh() }
                )
            }

            // STREAM_CURRICULUM_PREVIEW gets getItemCount, a refresh and ten action callbacks, all
            // without arguments.
            HomeSectionType.STREAM_CURRICULUM_PREVIEW.code -> {
                // The preview reuses the stream item layout
                val view = HomeStreamItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StreamModuleViewHolderPreview(
                    view = view,
                    getItemCount = { handleLanraFenItemCount() },
                    onRefresh = { handleLanraFenRefresh() },
                    onLiveClassClick = { handleLiveClassClick() },
                    onPlayClick = { handlePlayClick() },
                    onShareClick = { handleShareClick() },
                    onDownloadClick = { handleDownloadClick() },
                    onLikeClick = { handleLikeClick() },
                    onBookmarkClick = { handleBookmarkClick() },
                    onReminderClick = { handleReminderClick() },
                    onSeeAllClick = { handleSeeAllClick() },
                    onDismissClick = { handleDismissClick() },
                )
            }

            // MY_COURSES reports app taps, app launches and course taps with a position, plus a
            // no-argument see-more.
            HomeSectionType.MY_COURSES.code -> {
                val view = MyAppsAndCoursesItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MyAppsViewHolder(
                    view,
                    onAppClick = { entity, app -> handleAppClick(entity, app) },
                    onAppLaunchClick = { entity, app -> handleAppLaunchClick(entity, app) },
                    onCourseClick = { entity, course -> handleCourseClick(entity, course) },
                    onSeeMoreClick = { handleMyCoursesMoreClick() }
                )
            }

            // The holder built here is PlaystackBannerAdapter on ItemK8WebPlaystackBinding, and
            // its two-argument callback reaches a one-argument listener.
            HomeSectionType.CJR_K8_WEB_PLAYSTACK.code -> {
                val view = ItemK8WebPlaystackBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaystackBannerAdapter(
                    view,
                    onStepClick = { entity, data ->
                        handleWebPlaystackClick(entity, data)
                    }
                )
            }

            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    // The view type is the section's type code. For example, an entry whose type is
    // HomeSectionType.QUIZ yields QUIZ.code, and onCreateViewHolder then builds a
    // QuizpacksViewHolder. A code with no branch there throws, and a position outside the list
    // throws from the ArrayList index.
    override fun getItemViewType(position: Int): Int {
        return homeSectionDataItems[position].type.code
    }
}
