/*
 * Shows a bottom sheet that presents a feature, built from NewFeatureData that newInstance stores
 * in the arguments under EXTRA_NEW_FEATURE_DATA. setupViews first wires the try button and then
 * reads the arguments. Binding fills the title, then either a thumbnail or a bulleted list of
 * details, then the button text, and finally stores the deeplink. Hindi strings are used when the
 * view model's language is "hi", and English strings otherwise. Tapping the button opens
 * DeeplinkActivity with the stored deeplink, reports the tap through the view model and closes the
 * sheet.
 */
package app.ui.newfeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import com.fendavo.R
import com.fendavo.data.model.NewFeatureData
import com.fendavo.ui.deeplink.DeeplinkActivity
import app.ui.binding.FragmentNewFeatureDialogBinding
import app.di.AppInjector
import app.util.ViewHelper

class NewFeatureDialogFragment :
    BaseBottomSheetFragment<NewFeatureViewModel, FragmentNewFeatureDialogBinding>() {
    /**
     * This is assigned only at the end of bindData, so it holds a value only after the feature
     * data has been bound.
     */
    private lateinit var deeplink: String
    private val binding get() = nonNullBinding

    companion object {
        fun newInstance(newFeatureData: NewFeatureData): NewFeatureDialogFragment {
            val args = Bundle().apply {
                putParcelable("EXTRA_NEW_FEATURE_DATA", newFeatureData)
            }

            return NewFeatureDialogFragment().apply {
                arguments = args
            }
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectNewFeatureDialogFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewFeatureDialogBinding {
        return FragmentNewFeatureDialogBinding.inflate(inflater)
    }

    override fun setupViews(view: View) {
        // The listener is attached before the data is bound, but it reads deeplink only when the
        // button is tapped.
        setupClickListener()
        readArguments()
    }

    private fun readArguments() {
        // If the arguments or the feature data are missing, the function returns early and the
        // layout keeps its own default content.
        val bundle = arguments ?: return

        val newFeatureData =
            bundle.getParcelable<NewFeatureData>("EXTRA_NEW_FEATURE_DATA") ?: return

        bindData(newFeatureData)
    }

    private fun setupClickListener() {
        binding.tryButton.setOnClickListener { onTryClick(it) }
    }

    private fun onTryClick(view: View) {
        val context = requireContext()
        startActivity(DeeplinkActivity.createIntent(context, deeplink, false))
        viewModel.saveDeeplink(deeplink)
        dismiss()
    }

    private fun bindData(data: NewFeatureData) {
        val language = viewModel.getLanguage()

        binding.titleText.text = when (language) {
            "hi" -> data.title.hi
            else -> data.title.en
        }

        // The thumbnail wins: when one is present, the details view is hidden even if details were
        // also supplied.
        if (data.thumbnail != null) {
            val thumbnailUrl = when (language) {
                "hi" -> data.thumbnail.hi
                else -> data.thumbnail.en
            }

            ViewHelper.loadImage(
                binding.ivThumbnail,
                requireContext(),
                thumbnailUrl,
                R.drawable.ic_image_placeholder
            )

            ViewHelper.show(binding.ivThumbnail)
            ViewHelper.hide(binding.tvDetails)
        } else if (!data.details.isNullOrEmpty()) {
            // For example, two detail entries with language "hi" become two Hindi strings, which
            // bulletList joins into one bulleted text.
            when (language) {
                "hi" -> data.details.map { it.hi }
                else -> data.details.map { it.en }
            }.let { details ->
                binding.tvDetails.text = ViewHelper.bulletList(details)
                ViewHelper.show(binding.tvDetails)
                ViewHelper.hide(binding.ivThumbnail)
            }
        }

        binding.tryButton.text = when (language) {
            "hi" -> data.btnText.hi
            else -> data.btnText.en
        }

        deeplink = data.deeplink
    }
}
