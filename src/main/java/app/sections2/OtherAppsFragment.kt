/*
 * Shows one section's apps as a paged list. The Section comes from the fragment arguments and is
 * handed to the view model. Five LiveData streams then drive the screen: the loading flag swaps
 * the progress bar for the list, the first page fills the list, later pages are appended, the
 * my-apps data is cached for the header row, and a selected-app event opens the details screen.
 * Reaching the last row adds a loading row and requests the next page. Adapter callbacks route
 * taps to the details, share, course and listing screens, and several of them also record a filter
 * type on the view model.
 */
package app.sections2

import app.base.BaseFragment
import app.helper.ShareType as HelperShareType
import app.di.AppInjector
import app.home.model.OtherAppsDataHolder
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.ui.binding.OtherAppsBinding
import app.util.DeepLinks
import app.util.HomeCardType
import app.util.Resource
import app.util.Event
import app.helper.ShareType
import app.util.ViewAllTarget
import app.util.onLastItemReached
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.Section
import com.fendavo.data.remote.response.common.App
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.userapps.UserAppsActivity
import home.HomeSectionAdapter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class OtherAppsFragment : BaseFragment<SectionViewModel, OtherAppsBinding>() {
    /**
     * Set from the section argument; loadMoreApps requests pages only while this is non-null.
     */
    private var sectionTitle: String? = null
    /**
     * Cached from the myApps stream. showOtherApps reads it when the first page arrives, so
     * whether myApps has emitted by then decides whether the header is the my-apps card or the
     * go-to-all row.
     */
    private var myAppsData: MyAppsData? = null

    /**
     * Both fields are filled by injectComponent and must be set before setupView assigns the
     * adapter listeners.
     */
    @Inject lateinit var otherAppsAdapter: HomeSectionAdapter
    @Inject lateinit var linearLayoutManager: LinearLayoutManager

    private val binding get() = getBinding()

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectOtherAppsFragment(this)
    }

    override fun getScreenName(): String {
        return "OtherAppsFragment"
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): OtherAppsBinding {
        return OtherAppsBinding.inflate(inflater)
    }

    override fun getContentLayout(): FrameLayout {
        return binding.noConnectivityContainer
    }

    /**
     * Each observer uses the fragment itself as lifecycle owner.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            loading.observe(this@OtherAppsFragment) { toggleLoading(it) }
            sections.observe(this@OtherAppsFragment) { onInitialAppsLoaded(it) }
            pageSections.observe(this@OtherAppsFragment) { onAppsFetched(it) }
            myApps.observe(this@OtherAppsFragment) { setMyAppsData(it) }
            selectedApp.observe(this@OtherAppsFragment) { openAppDetailsById(it) }
        }
    }

    /**
     * Clears view-model state, then re-submits the same section so the view model sees it afresh.
     */
    override fun onNetworkRetry() {
        viewModel.reset()
        readSectionArgument()
    }

    override fun setupView(view: View) {
        readSectionArgument()
        otherAppsAdapter.run {
            appListener = { position, data -> onAppSelected(position, data) }
            allCoursesListener = { openAllApps() } // use for all apps listener
            myAppsListener = { position, data -> openAppDetails(position, data) }
            gameListener = { position, data -> shareApp(position, data) } // use for share listener
            courseListener = { position, data -> onCourseClick(position, data) }
            retryListener = { openUserApps() }
        }
    }

    /**
     * Routing when progress is 100: a null or empty developer name opens developer details.
     * Otherwise, an app id opens the edit flow, a publish flag opens the publish flow, and any
     * other case opens the learning screen with the certificate locked. Below 100, the learning
     * screen opens with the certificate unlocked. Example: progress 40 with startedAt null opens
     * learning and records MY_NEW_COURSE.
     */
    private fun onCourseClick(
        position: Int,
        course: Course
    ) {
        if (course.progressPercent == 100) {
            if (viewModel.getDeveloperName().isNullOrEmpty()){
                // open developer details
                startActivity(DeveloperDetailsActivity.createIntent(requireContext(), course.id))
            } else {
                if (course.app != null) {
                    // open edit flow
                    startActivity(PublishAppActivity.createPublishIntent(requireContext(), appId = course.app))
                } else if (course.publish == true) {
                    // open publish flow
                    startActivity(PublishAppActivity.createCourseIntent(requireContext(), courseId = course.id))
                } else {
                    startActivity(
                        MyLearningActivity.createIntent(
                            requireContext(),
                            course.id,
                            isCourseCompleted = !course.isLocked,
                            certificateUnlocked = false
                        )
                    )
                }
                // Recorded after any of the three screens above, but not on the developer-details
                // path.
                viewModel.setFilterType(HomeCardType.MY_INCOMPLETE_COURSE.label) // open from completed
            }
        } else {
            startActivity(
                MyLearningActivity.createIntent(
                    context = requireContext(),
                    courseId = course.id,
                    isCourseCompleted = !course.isLocked,
                    certificateUnlocked = true,
                )
            )
            if (course.startedAt == null) {
                viewModel.setFilterType(HomeCardType.MY_NEW_COURSE.label)
            } else {
                viewModel.setFilterType(HomeCardType.MY_INCOMPLETE_COURSE.label)
            }
        }
    }


    private fun readSectionArgument() {
        // If the arguments or the section are missing, the title stays null and the view model is
        // not called, so paging never starts.
        arguments?.getParcelable<Section>(KEY_SECTION)?.let {
            sectionTitle = it.title
            viewModel.onSectionSelected(it)
        }
    }

    /**
     * The adapter and layout manager are attached here, on each sections emission, rather than in
     * setupView.
     */
    private fun onInitialAppsLoaded(resource: Resource) {
        binding.rvOtherApps.run {
            adapter = otherAppsAdapter
            layoutManager = linearLayoutManager
        }
        // Null data skips rendering, so the list keeps its previous rows.
        if (resource.data != null) {
            showOtherApps(resource.data as List<App>, myAppsData)
        }
    }

    /**
     * A null page does nothing, which leaves any loading row in place.
     */
    private fun onAppsFetched(resource: Resource) {
        val items = arrayListOf<OtherAppsDataHolder>()
        (resource.data as List<App>?)?.let { apps ->
            apps.forEach { app ->
                items.add(OtherAppsDataHolder(ViewAllTarget.APP, app))
            }
            otherAppsAdapter.run {
                // The trailing loading row added by loadMoreApps is removed before the new rows
                // are appended.
                removeItem(OtherAppsDataHolder(ViewAllTarget.LOADING))
                appendItems(items)
            }
        }
    }

    private fun setMyAppsData(evdeNexData: MyAppsData) {
        this.myAppsData = evdeNexData
    }

    /**
     * Both calls are made; the resulting selectedApp event reaches openAppDetailsById.
     */
    private fun onAppSelected(position: Int, data: App) {
        viewModel.selectApp(data)
        viewModel.selectAppById(data.id)
    }

    /**
     * The event data is cast to String and used as the app id. Null data, or a fragment with no
     * context, starts nothing.
     */
    private fun openAppDetailsById(resource: Event<*>) {
        if (resource.data != null) {
            context ?.run {
                startActivity(
                    AppDetailsActivity.createIntent(this, resource.data as String)
                )
            }
        }
    }

    private fun shareApp(
        position: Int,
        item: App
    ) {
        // Three single-entry maps. The link value joins the current section name and the app id,
        // so "apps/" and "42" give "apps/42".
        val placeholders = listOf(
            mapOf("USER_NAME" to item.developer?.userName),
            mapOf("APP_NAME" to item.name),
            mapOf("LINK_PLACEHOLDER" to viewModel.getCurrentSectionName() + item.id)
        )
        // With no resource id no dialog is shown, yet the share filter type below is still
        // recorded.
        if(item.resId != null) {
            showShareDialog(
                shareType = ShareType.APP_SHARE,
                resourceId = item.resId,
                deeplink = DeepLinks.getHomeUri(),
                campaignType = HelperShareType.APP_SHARE,
                placeholders = placeholders
            )
        }
        viewModel.setFilterType(HomeCardType.MY_APP_SHARE.label)
    }

    private fun showShareDialog(
        shareType: ShareType,
        resourceId: String,
        deeplink: String,
        campaignType: HelperShareType,
        placeholders: List<Map<String, String?>>
    ) {
        // Null placeholder values become empty strings through orEmpty before they reach the
        // dialog.
        val fragment = ShareLoadingDialogFragment.newInstance(
            shareItemData = ShareItemData(
                category = shareType,
                res = resourceId,
                deeplink = deeplink,
                campaignType = campaignType,
                whatsappShare = false,
                placeholders = placeholders.map { entry -> entry.mapValues { it.value.orEmpty() } },
                pageName = "OtherAppsFragment"
            )
        )
        // Made non-cancelable and attached to the child fragment manager, so it lives with this
        // fragment.
        fragment.apply {
            setCancelable(false)
        }.showSafely(childFragmentManager, "ShareLoadingDialogFragment")
    }

    /**
     * Opens the user's apps and records the view-all filter type.
     */
    private fun openUserApps() {
        startActivity(UserAppsActivity.createIntent(requireContext()))
        viewModel.setFilterType(HomeCardType.MY_APP_VIEW_ALL.label)
    }

    private fun openAppDetails(position: Int, data: App) {
        startActivity(
            AppDetailsActivity.createIntent(
                context = requireContext(),
                code = data.id
            )
        )
    }

    /**
     * A home refresh is requested right after the all-apps screen is launched.
     */
    private fun openAllApps() {
        val intent = AllAppsGamesActivity.createIntent(requireContext())
        startActivity(intent)
        viewModel.refreshHome()
    }

    /**
     * Builds the header row first, then one APP row per app. replaceItems drops all earlier rows,
     * and onLastItemReached re-registers the paging trigger on every full render.
     */
    private fun showOtherApps(otherApps: List<App>, myAppsData: MyAppsData?){
        val items = arrayListOf<OtherAppsDataHolder>()
        if (myAppsData != null) {
            items.add(OtherAppsDataHolder(ViewAllTarget.MY_APPS_AND_GAMES, myAppsAndCourses = myAppsData))
        } else {
            items.add(OtherAppsDataHolder(ViewAllTarget.GO_TO_ALL_COURSE))
        }
        otherApps.forEach { app ->
            items.add(OtherAppsDataHolder(ViewAllTarget.APP, app))
        }
        binding.rvOtherApps.visibility = View.VISIBLE
        otherAppsAdapter.replaceItems(items)
        binding.rvOtherApps.onLastItemReached(otherAppsAdapter) { loadMoreApps() }
    }

    /**
     * When canLoadMore is false nothing happens. Otherwise a loading row is appended and scrolled
     * into view, and the next page is requested by section title; onAppsFetched later swaps that
     * row for the fetched apps.
     */
    private fun loadMoreApps() {
        sectionTitle?.let {
            if (viewModel.canLoadMore()) {
                otherAppsAdapter.insertItem(
                    otherAppsAdapter.itemCount,
                    OtherAppsDataHolder(ViewAllTarget.LOADING),
                )
                binding.rvOtherApps.smoothScrollToPosition(
                    otherAppsAdapter.itemCount - 1,
                )
                viewModel.loadPage(it)
            }
        }
    }

    /**
     * The progress bar and the list are never visible at the same time.
     */
    private fun toggleLoading(toShow: Boolean) {
        if (toShow) {
            binding.pbOtherApps.visibility = View.VISIBLE
            binding.rvOtherApps.visibility = View.GONE
        } else {
            binding.pbOtherApps.visibility = View.GONE
            binding.rvOtherApps.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val KEY_SECTION = "KEY_SECTION"

        /**
         * Stores the section as a Parcelable under KEY_SECTION, which readSectionArgument reads
         * back.
         */
        fun newInstance(section: Section) =
            OtherAppsFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(KEY_SECTION, section)
                }
            }
    }
}
