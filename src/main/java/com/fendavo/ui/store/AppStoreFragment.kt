/*
 * Shows the store's sections as tabs over a ViewPager2, and rebuilds the pager adapter, tab
 * mediator and page listener each time the view model publishes a non-null section list. setupView
 * asks the view model to refresh and reads the landing section name. observeViewModel then drives
 * two things: a loading state that hides the tabs and pager, and the section result. After
 * binding, the pager scrolls to the landing section once its view is attached. Each page selection
 * is reported back to the view model by section name.
 */
package com.fendavo.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import com.fendavo.data.remote.response.Section
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.StoreBinding
import app.di.AppInjector as FragmentComponent
import app.sections.SectionsPagerAdapter
import store.StoreViewModel
import app.util.Resource

class AppStoreFragment : BaseFragment<StoreViewModel, StoreBinding>() {

    private val bindingOrNull get() = getBindingOrNull()

    override fun onNetworkRetry() = viewModel.loadSections()

    /**
     * Throws if the binding is already gone, because of the non-null assertion.
     */
    override fun getContentLayout(): FrameLayout = bindingOrNull?.noConnectivityContainer!!

    private lateinit var landingSectionName: String

    override fun getScreenName(): String = TAG

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectAppStoreFragment(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StoreBinding =
        StoreBinding.inflate(inflater)

    override fun setupView(view: View) {
        viewModel.refresh()
        // When the argument is absent, toString on the null value yields "null", so normally no
        // section matches and the first page is used.
        landingSectionName = arguments?.getString(EXTRA_LANDING_SECTION_NAME).toString()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.isLoading.observe(this, ::updateLoadingState)
        viewModel.sections.observe(this, ::handleSectionsResult)
    }

    private fun updateLoadingState(loading: Boolean) {
        bindingOrNull?.apply {
            pbLoading.isVisible = loading
            pbText.isVisible = loading
            tabLayout.isGone = loading
            viewPager.isGone = loading
        }
    }

    private fun handleSectionsResult(resource: Resource) {
        (resource.data as List<Section>?)?.let {
            // Removes the listener from the previous result first; otherwise each new list would
            // add another listener that reports selections from a stale list.
            pageChangeCallback?.let { old -> bindingOrNull?.viewPager?.unregisterOnPageChangeCallback(old) }
            bindSections(it)
            registerPageChangeCallback(it)
        }
    }

    private fun bindSections(sections: List<Section>) {
        appStoreViewPagerAdapter = SectionsPagerAdapter(requireActivity(), sections)
        bindingOrNull?.apply {
            viewPager.adapter = appStoreViewPagerAdapter
            // Keeps one page on each side alive, and turning off user input disables swiping, so
            // pages change only through tabs or code.
            viewPager.offscreenPageLimit = 1
            viewPager.isUserInputEnabled = false
        }

        // Detaches the previous mediator so that only one mediator keeps the tabs in step with the
        // current adapter.
        tabLayoutMediator?.detach()
        TabLayoutMediator(bindingOrNull?.tabLayout!!, bindingOrNull?.viewPager!!) { tab, position ->
            configureTab(sections, tab, position)
        }.also { tabLayoutMediator = it }.attach()

        // indexOfFirst gives -1 when no name matches, which scrollToInitialPage maps to page 0;
        // posting runs the scroll after this binding pass completes.
        val initialIndex = sections.indexOfFirst { it.name == landingSectionName }
        bindingOrNull?.viewPager?.post {
            scrollToInitialPage(initialIndex)
        }
    }

    private fun scrollToInitialPage(index: Int) {
        bindingOrNull?.viewPager?.apply {
            if (isAttachedToWindow) {
                setCurrentItem(if (index == -1) 0 else index, /* smoothScroll= */ true)
            } else {
                // Before attachment, the scroll waits for the attach event, and the listener
                // removes itself so the scroll happens once.
                addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(view: View) {}

                    override fun onViewAttachedToWindow(view: View) {
                        removeOnAttachStateChangeListener(this)
                        bindingOrNull?.viewPager!!.setCurrentItem(if (index == -1) 0 else index, /* smoothScroll= */ true)
                    }
                })
            }
        }
    }

    private fun configureTab(sections: List<Section>, tab: TabLayout.Tab, position: Int) {
        tab.text = sections[position].title
    }

    private fun registerPageChangeCallback(sections: List<Section>) {
        bindingOrNull?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The positions index the same list passed to the adapter, so the reported name
            // belongs to the page that is shown.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.selectSection(sections[position].name)
            }
        }.also { pageChangeCallback = it })
    }

    private lateinit var appStoreViewPagerAdapter: SectionsPagerAdapter

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        const val TAG = "AppStoreFragment"

        private const val EXTRA_LANDING_SECTION_NAME = "EXTRA_LANDING_SECTION_NAME"

        /**
         * Stores the landing name in the arguments, which setupView reads back.
         */
        fun newInstance(landingSectionName: String): AppStoreFragment {
            val args = Bundle()
            args.putString(EXTRA_LANDING_SECTION_NAME, landingSectionName)
            val fragment = AppStoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
