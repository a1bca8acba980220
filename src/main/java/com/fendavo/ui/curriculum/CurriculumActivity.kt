/*
 * Shows curriculum sections as tabs over a ViewPager2. The view model loads a summary: a loading
 * flag swaps the pager for a progress bar, and the section list arrives through errorState. A
 * non-empty list builds the adapter and tabs, selects the saved section, and then each page change
 * saves and tracks its section code. A shared curriculum view model can ask to jump to a section
 * by its code. Each start after the first relaunches the screen.
 */
package com.fendavo.ui.curriculum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.curriculum2.CurriculumViewModel
import com.fendavo.R
import com.fendavo.data.remote.response.ProgrammingSection
import app.di.ActivityInjector
import app.ui.ToastHelper as MessageHelper
import app.base.BaseActivity
import com.fendavo.ui.curriculum.adapter.CurriculumViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_curriculum.*

class CurriculumActivity : BaseActivity<ViewBinding, CurriculumViewModel>() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, CurriculumActivity::class.java)
    }

    @Inject
    lateinit var sharedCurriculumViewModel: SharedCurriculumViewModel
    private lateinit var curriculumViewPagerAdapter: CurriculumViewPagerAdapter
    // Set only when a non-empty list arrives; scrollTarget lookups search it.
    private lateinit var programmingSection: List<ProgrammingSection>
    // Stays false through the first onStart and true from then on.
    private var restarted: Boolean = false

    override fun getScreenName() = "CurriculumActivity"

    override fun getLayoutResId() = R.layout.activity_curriculum

    override fun inflateBinding() = layoutInflater.inflate(R.layout.activity_curriculum, null).let { ViewBinding { it } }

    override fun injectDependencies(activityComponent: ActivityInjector) = activityComponent.injectCurriculum(this)

    override fun initViews(savedInstanceState: Bundle?) = viewModel.loadSummary()

    override fun observeViewModel() {
        super.observeViewModel()
        // Pager and tabs are hidden while loading but not re-shown when loading ends; only
        // setupCurriculumViews shows them, so an empty or missing list leaves them hidden.
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                viewPager.visibility = View.GONE
                tabLayout.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        }
        viewModel.errorState.observe(this, { response ->
            (response.data as List<ProgrammingSection>?)?.let { programmingSections ->
                if (programmingSections.isEmpty()) {
                    MessageHelper.show(this, R.string.err_msg_something_went_wrong)
                } else {
                    this.programmingSection = programmingSections
                    setupCurriculumViews(programmingSections)
                }
            }
        })
        sharedCurriculumViewModel.scrollTarget.observe(this) { resId ->
            val index = programmingSection.indexOfFirst { it.programmingCode == resId }
            if (index != -1) {
                viewPager.currentItem = index
            } else {
                MessageHelper.show(this, R.string.err_msg_something_went_wrong)
            }
        }
    }

    private fun setupCurriculumViews(programmingSections: List<ProgrammingSection>) {
        curriculumViewPagerAdapter =
            CurriculumViewPagerAdapter(this@CurriculumActivity, programmingSections)
        viewPager.adapter = curriculumViewPagerAdapter
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1

        // Tab titles come from the same list the adapter uses, so positions line up.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            CurriculumTabConfigurator(programmingSections)
        ).attach()

        val indexToSelect = indexOfSelectedSection(programmingSections)

        viewPager.currentItem = indexToSelect
        viewPager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE
        // The listener is registered last, after the initial page has been selected.
        registerPageChangeListener(programmingSections)
    }

    internal class CurriculumTabConfigurator(
        private val programmingSections: List<ProgrammingSection>
    ) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = programmingSections[position].title
        }
    }

    // Falls back to the first tab when the saved section is not in the list.
    private fun indexOfSelectedSection(programmingSections: List<ProgrammingSection>): Int {
        val sectionId = viewModel.getProgrammingCodeName()
        var indexToSelect: Int

        // E.g. saved code C with codes [A, B, C] gives 2; a missing code gives -1 and becomes 0.
        indexToSelect = programmingSections.indexOfFirst { it.programmingCode == sectionId }

        if (indexToSelect == -1) {
            indexToSelect = 0
        }
        return indexToSelect
    }

    private fun registerPageChangeListener(programmingSections: List<ProgrammingSection>) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Saving the code lets indexOfSelectedSection reselect this page the next time the
                // list is set up.
                viewModel.setProgrammingCodeName(programmingSections[position].programmingCode)
                viewModel.trackSectionChange(programmingSections[position].programmingCode)
            }
        })
    }

    override fun onBackPressed() {
        // The base handler runs first, then page tracking ends.
        super.onBackPressed()
        viewModel.endPageTracking("CurriculumActivity")
    }

    // Relaunches the screen whenever it is started again after the first time.
    override fun onStart() {
        super.onStart()
        if (restarted) {
            // Starting the same intent and finishing builds a fresh screen, which loads the
            // summary again.
            startActivity(intent)
            finish()
        }
        restarted = true
    }
}
