/*
 * Shows a dialog whose title and subtitle come from its argument Bundle and whose progress bar and
 * percent and fraction labels follow the integers emitted by the injected SelectionViewModel's
 * selectedTab LiveData. newInstance packs the two strings into the arguments, setupViews reads
 * them back into the text views, and observeViewModel feeds each emitted value into
 * updateProgress.
 */
package prepare.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.di.AppInjector
import app.mylearning.SelectionViewModel
import app.ui.binding.FragmentPrepareCourseDialogBinding
import com.fendavo.R
import javax.inject.Inject

class PrepareCourseDialogFragment :
    BaseDialogFragment<PrepareCourseViewModel, FragmentPrepareCourseDialogBinding>() {

    companion object {
        private const val KEY_TITLE = "KEY_TITLE" // Key for title argument
        private const val KEY_SUBTITLE = "KEY_SUBTITLE" // Key for subtitle argument

        /**
         * Build the dialog through this rather than the constructor, so the strings travel in the
         * arguments, which Android keeps when it recreates the fragment.
         */
        fun newInstance(title: String, subTitle: String): PrepareCourseDialogFragment {
            val args = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subTitle)
            }
            val fragment = PrepareCourseDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * This is lateinit, so reading it before injectComponent has assigned it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPrepareCourseViewModel: SelectionViewModel
    private val binding get() = nonNullBinding

    override val title: String get() {
        return "PrepareCourseDialogFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment is the lifecycle owner here, so LiveData drops this observer once the
        // fragment is destroyed.
        sharedPrepareCourseViewModel.selectedTab.observe(this) {
            updateProgress(it)
        }
    }

    /**
     * One value drives all three views: 40 sets the bar to 40 and is also formatted into both the
     * percent and the fraction strings.
     */
    private fun updateProgress(integer: Int) {
        binding.pbContentLoading.progress = integer
        binding.tvPercent.text = getString(R.string.msg_loading_percent, integer)
        binding.tvFraction.text = getString(R.string.msg_loading_fraction, integer)
    }

    override fun setupViews(view: View) {
        // Missing arguments or a missing key give null, which is set as the text as is.
        val title = arguments?.getString(KEY_TITLE)
        binding.tvTitle.text = title
        val subTitle = arguments?.getString(KEY_SUBTITLE)
        binding.tvSubtitle.text = subTitle
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPrepareCourseDialogBinding {
        return FragmentPrepareCourseDialogBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }
}
