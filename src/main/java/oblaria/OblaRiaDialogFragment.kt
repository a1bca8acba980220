/*
 * Shows a full-screen dialog whose title comes from the Material published on
 * SharedVideoViewModel. If the current material has a hint, its video is embedded as a child
 * player fragment. The player's ids and hint are read from currentlyLearningHelper, not from the
 * observed material. Tapping the close icon dismisses the dialog and logs the close through
 * OblaRiaViewModel, and any emission on that view model's result also dismisses it.
 */
package oblaria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseDialogFragment
import app.di.AppInjector as FragmentComponent
import app.helper.CurrentlyLearningHelper
import app.ui.binding.OblaRiaDialogBinding
import video.CommonVideoPlayerFragment
import com.fendavo.R
import com.fendavo.data.remote.response.Material
import javax.inject.Inject

class OblaRiaDialogFragment : BaseDialogFragment<OblaRiaViewModel, OblaRiaDialogBinding>() {
    private val binding get() = nonNullBinding

    @Inject
    lateinit var sharedVideoViewModel: SharedVideoViewModel
    @Inject
    lateinit var currentlyLearningHelper: CurrentlyLearningHelper

    companion object {
        /**
         * Arguments are set to an empty Bundle, so the fragment takes no parameters.
         */
        fun newInstance() = OblaRiaDialogFragment().apply {
            arguments = Bundle()
        }
    }

    override val title: String
        get() = "OblaRiaDialogFragment"

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectOblaRiaDialogFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        sharedVideoViewModel.materialLiveData.observe(this) {
            onMaterialLoaded(it)
        }
        viewModel.result.observe(this) {
            onDismissRequested(it)
        }

    }

    override fun setupViews(view: View) {
        setupListeners()
    }


    private fun setupListeners() {

        binding.ivClose.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onSubmitClick(view: View) {
        dismiss()
        // Logs the close with the current material id. The dialog is dismissed whether or not the
        // event gets logged.
        viewModel.selectMaterial(currentlyLearningHelper.currentMaterial().id)
    }

    private fun onMaterialLoaded(material: Material) {
        binding.tvTitle.text = material.title

        // Inside run, this is the non-null hint, which is passed to the factory along with the
        // course, module and material ids. With no hint, no player is added.
        currentlyLearningHelper.currentMaterial().hint?.run {
            val nativeVideoFragment = CommonVideoPlayerFragment.factory.newCourseMaterialVideo(
                currentlyLearningHelper.currentCourse().id,
                currentlyLearningHelper.currentModuleId(),
                currentlyLearningHelper.currentMaterial().id,
                this,
                true
            )
            // Using replace keeps at most one player in the container when the material is posted
            // again.
            childFragmentManager.beginTransaction()
                .replace(R.id.hintNativeVideoContainer, nativeVideoFragment)
                .commit()
        }

    }


    override fun onStart() {
        super.onStart()
        // MATCH_PARENT in both directions plus FLAG_FULLSCREEN make the dialog cover the whole
        // screen. This runs in onStart, after the dialog and its window exist.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }

        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }


    /**
     * The Boolean is ignored, so success and failure both close the dialog.
     */
    private fun onDismissRequested(success: Boolean) {
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = OblaRiaDialogBinding.inflate(inflater)

}
