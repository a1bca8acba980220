/*
 * Shows the end-of-chapter screen and picks its message and button text from a boolean argument.
 * Pressing the button fires a shared TriggerViewModel. newInstance stores the flag in the
 * arguments bundle, and setupView reads it back with a default of false. A fragment created
 * without newInstance therefore shows the regular chapter-end text.
 */
package app.chapterend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.di.AppInjector
import app.preferences2.TriggerViewModel
import app.ui.binding.ChapterEndFragmentBinding
import com.fendavo.R as AppResources

class ChapterEndFragment : BaseFragment<ChapterEndViewModel, ChapterEndFragmentBinding>() {

    /**
     * This is lateinit, so it must be assigned before the button is pressed; otherwise
     * onContinueClick throws UninitializedPropertyAccessException.
     */
    lateinit var sharedZenlaLiaViewModel: TriggerViewModel

    private val binding get() = getBinding()

    companion object {
        fun newInstance(fromAssessment: Boolean): ChapterEndFragment {
            val bundle = Bundle().apply {
                // This key must match the one that setupView reads, or the flag falls back to
                // false.
                putBoolean("EXTRA_FROM_ASSESSMENT", fromAssessment)
            }

            return ChapterEndFragment().apply { arguments = bundle }
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String = "ChapterEndFragment"

    /**
     * The binding is inflated without the parent view group.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ChapterEndFragmentBinding =
        ChapterEndFragmentBinding.inflate(inflater)

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupView(view: View) {
        setupClickListeners()
        // Comparing with true also sends null arguments to the regular chapter-end branch.
        if (arguments?.getBoolean("EXTRA_FROM_ASSESSMENT", false) == true) {
            binding.tvMsg.text = resources.getString(AppResources.string.msg_assessment_chapter_end)
            binding.btnNext.text = resources.getString(AppResources.string.label_got_it)
        } else {
            binding.tvMsg.text = resources.getString(AppResources.string.msg_chapter_end)
            binding.btnNext.text = resources.getString(AppResources.string.msg_next_chapter)
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            btnNext.setOnClickListener { onContinueClick(it) }
        }
    }

    private fun onContinueClick(view: View) {
        // The fragment does not move on by itself; whatever observes the shared trigger reacts to
        // it.
        sharedZenlaLiaViewModel.fire()
    }
}
