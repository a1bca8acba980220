/*
 * Shows a titleless dialog that lets the user pick the camera or the gallery as an image source.
 * Each of the four tappable views does the same three steps in order. It publishes the choice
 * string through sharedImagePickerViewModel, so whatever observes that view model's choice
 * LiveData receives it. It then dismisses the dialog and logs the tap through the dialog's own
 * viewModel. injectComponent supplies the shared view model, and tapping outside closes the dialog
 * without publishing anything.
 */
package app.imagepicker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import app.base.BaseDialogFragment
import app.di.AppInjector as FragmentComponent
import app.ui.binding.ImagePickerDialogBinding
import app.util.ImageSource
import javax.inject.Inject

class ImagePickerDialogFragment : BaseDialogFragment<ImagePickerViewModel, ImagePickerDialogBinding>() {
    private val binding get() = nonNullBinding

    /**
     * Set only through injectComponent; because it is lateinit, any read before injection throws.
     */
    @Inject
    lateinit var sharedImagePickerViewModel: SharedImagePickerViewModel

    companion object {
        /**
         * The arguments Bundle is attached empty because the dialog takes no parameters.
         */
        fun newInstance(): ImagePickerDialogFragment {
            val fragment = ImagePickerDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override val title: String get() {
        return "ImagePickerDialogFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()

    }

    private fun bindClickListeners(view: View) {

        // The image and text views for each source share identical handlers, so a change to one
        // handler needs to be mirrored in its pair.
        binding.ivCamera.setOnClickListener {
            // The choice travels as the String form of ImageSource.CAMERA, so observers must
            // compare against that same toString() result.
            sharedImagePickerViewModel.selectChoice(
                ImageSource.CAMERA.toString()
            )
            dismiss()
            viewModel.openCamera()
        }

        binding.ivGallery.setOnClickListener {
            sharedImagePickerViewModel.selectChoice(
                ImageSource.GALLERY.toString()
            )
            dismiss()
            viewModel.openGallery()
        }

        binding.tvCamera.setOnClickListener {
            sharedImagePickerViewModel.selectChoice(
                ImageSource.CAMERA.toString()
            )
            dismiss()
            viewModel.openCamera()
        }

        binding.tvGallery.setOnClickListener {
            sharedImagePickerViewModel.selectChoice(
                ImageSource.GALLERY.toString()
            )
            dismiss()
            viewModel.openGallery()
        }
    }

    override fun setupViews(view: View) {
        // Draws the divider at 60% opacity.
        binding.viewLine.alpha = 0.6f
        bindClickListeners(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog is built here, and the window settings below make it span the full width,
        // take only its content's height and show a transparent background.
        val dialog: Dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = RelativeLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setContentView(root)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A tap outside dismisses the dialog without calling selectChoice, so observers receive no
        // new value.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImagePickerDialogBinding {
        // Inflated without the container as parent.
        return ImagePickerDialogBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        // Hands this fragment to the injector, which fills sharedImagePickerViewModel.
        fragmentComponent.injectImagePickerDialogFragment(this)
    }


}
