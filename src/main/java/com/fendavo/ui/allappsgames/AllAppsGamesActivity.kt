/*
 * Shows programming sections and their course sections in one of two modes chosen by the intent
 * action. In the all-sections mode, view model loads fill a RecyclerView of programming sections.
 * The current one is marked, its course sections are loaded, and a ViewPager2 with tabs is then
 * built from them. Tapping a section moves the current flag, hides the pager until the new course
 * list arrives, and saves the chosen code in the view model. In the single-section mode, one
 * CourseSectionFragment is placed in a container instead. Any start after the first relaunches the
 * activity with its original intent.
 */
package com.fendavo.ui.allappsgames

import allappsgamesviewmodel.AllAppsGamesViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.CourseSection
import com.fendavo.data.remote.response.ProgrammingSection
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import coursepager.CourseViewPagerAdapter
import ui.coursesection.CourseSectionFragment
import app.ui.binding.ActivityAllAppGamesBinding
import app.di.ActivityInjector
import javax.inject.Inject
import programming.section.ProgrammingSectionAdapter
import app.ui.ToastHelper
import app.util.Resource
import app.util.hide
import app.util.show

class AllAppsGamesActivity : BaseActivity<ActivityAllAppGamesBinding, AllAppsGamesViewModel>() {

    /**
     * setupFromIntent acts on the action strings and reads the extra keys set by these factories,
     * so both sides must stay in step.
     */
    companion object {
        // Action constants
        const val ACTION_SHOW_ALL_SECTIONS = "SHOW_ALL_SECTIONS"
        const val ACTION_SHOW_ONE_SECTION = "SHOW_ONE_SECTION"

        fun createIntent(context: Context): Intent =
            Intent(context, AllAppsGamesActivity::class.java).apply {
                action = ACTION_SHOW_ALL_SECTIONS
            }

        /**
         * Both extras must be present for setupFromIntent to show the section; if either is
         * missing, only an error toast is shown.
         */
        fun createLaunchProgrammingTab(
            context: Context,
            programmingCode: String,
            courseSection: String
        ): Intent =
            Intent(context, AllAppsGamesActivity::class.java).apply {
                action = ACTION_SHOW_ONE_SECTION
                putExtra("EXTRA_PROGRAMMING_CODE", programmingCode)
                putExtra("EXTRA_SECTION_NAME", courseSection)
            }
    }

    /**
     * Stays false only until the first onStart completes.
     */
    private var hasStarted = false

    @Inject
    lateinit var programmingSectionAdapter: ProgrammingSectionAdapter
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Recreated whenever a non-empty course section list arrives.
     */
    private lateinit var allCourseViewPagerAdapter: CourseViewPagerAdapter
    /**
     * Kept so the previous mediator can be detached before a new one binds the same tab layout and
     * pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Set by handleSectionsLoaded; selectSectionAt reads it, so that load must come first.
     */
    private lateinit var programmingSections: List<ProgrammingSection>
    /**
     * The code whose course sections are shown; it is also passed to CourseViewPagerAdapter.
     */
    private lateinit var currentProgrammingCodeName: String

    override fun inflateBinding(): ActivityAllAppGamesBinding =
        ActivityAllAppGamesBinding.inflate(layoutInflater)

    override fun getLayoutResId(): Int = R.layout.activity_all_app_games

    override fun getScreenName(): String = "AllAppsGamesActivity"

    override fun initViews(savedInstanceState: Bundle?) {
        setupFromIntent()
        bindListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingState().observe(this) { isLoading -> toggleLoading(isLoading) }
        viewModel.programmingSectionsState().observe(this) { result -> handleSectionsLoaded(result) }
        viewModel.courseSectionsState().observe(this) { result -> handleSectionsResult(result) }
    }

    override fun onStart() {
        super.onStart()
        // On a second or later start, such as returning after onStop, the activity starts its own
        // intent again and finishes. The new instance repeats setupFromIntent.
        if (hasStarted) {
            startActivity(intent)
            finish()
        }
        hasStarted = true
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAllAppsGames(this)
    }

    // Resolve current programming code from the view model's saved value or default to first
    private fun resolveCurrentCode(sections: List<ProgrammingSection>): String {
        val persisted = viewModel.getSavedProgrammingCode()
        val idx = sections.indexOfFirst { it.programmingCode == persisted }
        // Example: with a saved code of null or one missing from the list, the first section's
        // code is used. The list must be non-empty, or sections[0] throws.
        return if (idx != -1) persisted!! else sections[0].programmingCode
    }

    // Decide which UI to show from the intent action
    private fun setupFromIntent() {
        // Any other action, including null, configures nothing here apart from the listeners bound
        // afterwards.
        val act = intent.action
        if (act == ACTION_SHOW_ALL_SECTIONS) {
            showAllSections()
        } else if (act == ACTION_SHOW_ONE_SECTION) {
            val code = intent.getStringExtra("EXTRA_PROGRAMMING_CODE")
            val sect = intent.getStringExtra("EXTRA_SECTION_NAME")
            if (code != null && sect != null) {
                showSingleSection(code, sect)
            } else {
                ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
            }
        }
    }

    // Helper: populate and show the full sections UI
    private fun showAllSections() {
        // Results come back through the observers registered in observeViewModel.
        viewModel.loadProgrammingSections()
        viewModel.loadAllCourses()
        binding.rvProgrammingSection.apply {
            adapter = programmingSectionAdapter
            layoutManager = linearLayoutManager
        }
        binding.rvProgrammingSection.show()
        binding.tabLayout.show()
        binding.viewPager.show()
    }

    // Helper: create and show the single-section fragment
    private fun showSingleSection(programmingCode: String, sectionName: String) {
        // No view model load starts in this mode, so the loading views are hidden directly.
        val fragment = CourseSectionFragment.newInstance(programmingCode, sectionName)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                fragment,
                "CourseSectionFragment"
            )
            .commit()
        binding.clFragmentContainer.show()
        binding.pbText.hide()
        binding.pbLoading.hide()
    }

    private fun bindListeners() {
        programmingSectionAdapter.clickListener = { pos, data -> onSectionClicked(pos, data) }
        binding.ivBack.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        super.onBackPressed()
    }

    /**
     * Pager and tabs stay hidden until handleSectionsResult receives a non-empty list. On an empty
     * list they remain hidden and a toast is shown.
     */
    private fun onSectionClicked(pos: Int, data: ProgrammingSection) {
        binding.viewPager.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE

        selectSectionAt(pos)
        currentProgrammingCodeName = data.programmingCode

        viewModel.loadCourseSections(currentProgrammingCodeName)
        viewModel.saveProgrammingCode(currentProgrammingCodeName)
    }

    /**
     * single requires exactly one item already flagged current, which handleSectionsLoaded
     * guarantees. Example: current at 0, tap at 2: item 0 is cleared and item 2 set, so one flag
     * remains.
     */
    private fun selectSectionAt(pos: Int) {
        // Find currently selected section and deselect
        val current = programmingSections.single { it.isCurrent }
        current.isCurrent = false

        // Select new section
        programmingSections[pos].isCurrent = true

        // Notify adapter
        programmingSectionAdapter.setItems(programmingSections)
    }

    // Helper: sets up the ViewPager2 + adapter + TabLayoutMediator
    private fun setupViewPager(courseSectionList: List<CourseSection>) {
        // The adapter is built with the current code, so currentProgrammingCodeName must already
        // be set for the list being shown.
        allCourseViewPagerAdapter =
                CourseViewPagerAdapter(this, currentProgrammingCodeName, courseSectionList)
        binding.viewPager.adapter = allCourseViewPagerAdapter
        // tell ViewPager2 to keep adjacent pages in memory
        binding.viewPager.offscreenPageLimit  = 1

        // Detaching first keeps only one mediator bound to the tab layout and pager when course
        // sections reload after a click.
        tabLayoutMediator?.detach()
        // Each tab takes the title of the course section at the same index used to build the pager
        // adapter.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            setTabTitle(courseSectionList, tab, position)
        }.apply { attach() }

        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
    }

    // Helper: handle loading UI
    private fun toggleLoading(isVisible: Boolean) {
        if (isVisible) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    // Handle the loaded programming sections and mark the current one
    private fun handleSectionsLoaded(resource: Resource) {
        // An unchecked cast of the payload; a null payload leaves the screen untouched.
        val sections = resource.data as List<ProgrammingSection>?
        if (sections != null) {
            programmingSections = sections
            currentProgrammingCodeName = resolveCurrentCode(sections)

            // single needs exactly one section with the resolved code; none or duplicates throw.
            val cur = sections.single { it.programmingCode == currentProgrammingCodeName }
            cur.isCurrent = true
            programmingSectionAdapter.setItems(sections)

            // Starts the course-section load for the resolved code, so the tabs match the marked
            // programming section.
            viewModel.loadCourseSections(currentProgrammingCodeName)
        }
    }

    // Handle the loaded course sections
    private fun handleSectionsResult(resource: Resource) {
        val courseSections = resource.data as List<CourseSection>?
        if (courseSections != null) {
            // An empty list leaves any previous pager in place and only shows an error toast.
            if (courseSections.isEmpty()) {
                ToastHelper.showToast(this, R.string.err_msg_something_went_wrong)
            } else {
                setupViewPager(courseSections)
            }
        }
    }

    private fun setTabTitle(
        courseSection: List<CourseSection>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // position comes from the mediator and indexes the same list given to the adapter, so it
        // stays in range.
        tab.text = courseSection[position].title
    }
}
