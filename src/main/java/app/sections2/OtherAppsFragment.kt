package app.sections2

import app.base.BaseFragment
import app.di.AppInjector
import app.home.model.OtherAppsDataHolder
import app.ui.binding.OtherAppsBinding
import app.util.HomeCardType
import app.util.Resource
import app.util.Resource2
import app.util.ViewAllTarget
import app.util.onLastItemReached
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.Section
import com.fendavo.data.remote.response.common.App
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.userapps.UserAppsActivity
import home.HomeSectionAdapter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class OtherAppsFragment : BaseFragment<SectionViewModel, OtherAppsBinding>() {
    private var sectionTitle: String? = null
    private var myAppsData: MyAppsData? = null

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
     * Reset first so the section is selected again from a clean state.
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
            retryListener = { openUserApps() }
        }
    }

    private fun readSectionArgument() {
        arguments?.getParcelable<Section>(KEY_SECTION)?.let {
            sectionTitle = it.title
            viewModel.onSectionSelected(it)
        }
    }

    /**
     * The header row uses whatever myAppsData was cached when this emission arrives; setMyAppsData
     * does not redraw, so a later myApps value shows only on the next sections emission.
     */
    private fun onInitialAppsLoaded(resource: Resource) {
        binding.rvOtherApps.run {
            adapter = otherAppsAdapter
            layoutManager = linearLayoutManager
        }
        if (resource.data != null) {
            showOtherApps(resource.data as List<App>, myAppsData)
        }
    }

    /**
     * Each page replaces the LOADING row that loadMoreApps added at the end. When data is null,
     * nothing is removed or appended.
     */
    private fun onAppsFetched(resource: Resource) {
        val items = arrayListOf<OtherAppsDataHolder>()
        (resource.data as List<App>?)?.let { apps ->
            apps.forEach { app ->
                items.add(OtherAppsDataHolder(ViewAllTarget.APP, app))
            }
            otherAppsAdapter.run {
                removeItem(OtherAppsDataHolder(ViewAllTarget.LOADING))
                appendItems(items)
            }
        }
    }

    private fun setMyAppsData(evdeNexData: MyAppsData) {
        this.myAppsData = evdeNexData
    }

    /**
     * selectApp stores the app. selectAppById feeds selectedApp, whose observer opens the details
     * screen.
     */
    private fun onAppSelected(position: Int, data: App) {
        viewModel.selectApp(data)
        viewModel.selectAppById(data.id)
    }

    private fun openAppDetailsById(resource: Resource2<*>) {
        if (resource.data != null) {
            // Skipped when the fragment is no longer attached to a context.
            context ?.run {
                startActivity(
                    AppDetailsActivity.createIntent(this, resource.data as String)
                )
            }
        }
    }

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

    private fun openAllApps() {
        val intent = AllAppsGamesActivity.createIntent(requireContext())
        startActivity(intent)
        viewModel.refreshHome()
    }

    /**
     * Row 0 is always a header: the my-apps card when myAppsData is set, otherwise the go-to-all
     * card. App rows follow. replaceItems drops any pages appended earlier.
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
     * Runs only once readSectionArgument has found a Section and the view model reports more
     * pages.
     */
    private fun loadMoreApps() {
        sectionTitle?.let {
            if (viewModel.canLoadMore()) {
                otherAppsAdapter.insertItem(
                    otherAppsAdapter.itemCount,
                    OtherAppsDataHolder(ViewAllTarget.LOADING),
                )
                // itemCount is read after the insert, so itemCount - 1 is the LOADING row. For
                // example, a header plus 10 apps is 11 rows, the insert makes 12, and the index is
                // 11.
                binding.rvOtherApps.smoothScrollToPosition(
                    otherAppsAdapter.itemCount - 1,
                )
                viewModel.loadPage(it)
            }
        }
    }

    /**
     * The progress bar and the list are never visible together.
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
         * The section is kept in the arguments Bundle, so readSectionArgument can read it again
         * after the fragment is recreated.
         */
        fun newInstance(section: Section) =
            OtherAppsFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(KEY_SECTION, section)
                }
            }
    }
}
