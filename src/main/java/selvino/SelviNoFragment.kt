/*
 * Shows a dialog with a title and either a list of text lines or a remotely loaded image, plus an
 * optional action button and an optional celebration animation. Every choice comes from the
 * fragment arguments. The two companion factories write these under fixed string keys, and
 * bindArguments reads them back when setupViews runs, before the click listeners are attached.
 * Every click dismisses the dialog, and one of them also reports to
 * ConfirmDialogViewModel.onConfirm for analytics.
 */
package selvino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.BaseDialogFragment
import app.di.AppInjector
import app.ui.binding.ShowTextImageBinding
import app.util.ViewHelper
import com.fendavo.R
import app.image.GlideHelper
import app.image.ImageLoader
import javax.inject.Inject

class SelviNoFragment
    : BaseDialogFragment<ConfirmDialogViewModel, ShowTextImageBinding>() {

    // This is lateinit, so injectComponent must have run before bindArguments takes the image
    // branch, or the access throws.
    @Inject
    lateinit var glideHelper: GlideHelper
    private val binding get() = nonNullBinding

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override val title: String get() {
        return "ShowSelviNoFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(mainView: View) {
        bindArguments()
        setupClickListeners()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShowTextImageBinding {
        return ShowTextImageBinding.inflate(inflater)
    }

    private fun setupClickListeners() {
        // The close icon dismisses the dialog and also logs through the view model, while the
        // action button only dismisses it.
        binding.closeIcon.setOnClickListener {
            onConfirmClicked(it)
        }
        binding.codeButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        viewModel.onConfirm()
    }


    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun bindArguments() {
        binding.titleText.text = arguments?.getString("EXTRA_TITLE")

        // A missing EXTRA_IS_TEXT reads as false, so the image branch is the default.
        if (arguments?.getBoolean("EXTRA_IS_TEXT") == true) {
            // When the list is absent, as with newInstance called with isText true, the body text
            // stays unset while the image is still hidden.
            arguments?.getStringArrayList("EXTRA_TEXT")?.let {

                if (arguments?.getBoolean("EXTRA_IS_BULLET_LIST") == true){
                    binding.bodyText.text =
                        ViewHelper.bulletList(it)
                } else {
                    // Only the first entry is shown unless bullets are requested, so the list
                    // needs at least one element.
                    binding.bodyText.text =
                        it[0]
                }

            }
            binding.image.isVisible = false

        } else {

            // The stored URL passes through glideHelper.getImageUrl before loading, and a gray
            // color is shown both while loading and on error.
            ImageLoader.with(requireContext())
                .load(arguments?.getString("EXTRA_IMAGE_URL")?.let {
                    glideHelper.getImageUrl(it)
                })
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .into(binding.image)

            binding.textScroll.isVisible = false
        }

        // The button is visible only when a button text was supplied. Both factories default it to
        // null, which hides it.
        if (arguments?.getString("EXTRA_BUTTON_TEXT") != null) {
            binding.codeButton.text = arguments?.getString("EXTRA_BUTTON_TEXT")
            binding.codeButton.isVisible = true
        } else {
            binding.codeButton.isVisible = false
        }

        if (arguments?.getBoolean("EXTRA_SHOW_LOTTIE", false) == true) {
            binding.celebrateAnimation.isVisible = true
        } else {
            binding.celebrateAnimation.isVisible = false
        }
    }

    companion object {
        fun newInstance(
            title: String,
            imageUrl: String,
            isShowLottie: Boolean = false,
            isText: Boolean = false,
            btnText: String? = null
        ): SelviNoFragment {
            // This factory stores no EXTRA_TEXT list, so dialogs built with it show the image
            // unless isText is true.
            val args = Bundle()
            args.putString("EXTRA_TITLE", title)
            args.putString("EXTRA_IMAGE_URL", imageUrl)
            args.putBoolean("EXTRA_SHOW_LOTTIE", isShowLottie)
            args.putBoolean("EXTRA_IS_TEXT", isText)
            args.putString("EXTRA_BUTTON_TEXT", btnText)
            val dialogFragment = SelviNoFragment()
            dialogFragment.arguments = args
            return dialogFragment
        }

        /**
         * This factory stores no image URL and defaults isText to true, so the text branch is
         * taken.
         */
        fun newTextListInstance(
            title: String,
            text: ArrayList<String>,
            isBulletList : Boolean,
            isShowLottie: Boolean = false,
            isText: Boolean = true,
            btnText: String? = null
        ): SelviNoFragment {
            val args = Bundle()
            args.putString("EXTRA_TITLE", title)
            args.putStringArrayList("EXTRA_TEXT", text)
            args.putBoolean("EXTRA_IS_BULLET_LIST", isBulletList)
            args.putBoolean("EXTRA_SHOW_LOTTIE", isShowLottie)
            args.putBoolean("EXTRA_IS_TEXT", isText)
            args.putString("EXTRA_BUTTON_TEXT", btnText)
            val dialogFragment = SelviNoFragment()
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
