/*
 * Shows a bottom sheet with a tick's icon, closed by its "Got it" button. newInstance stores the
 * Tick in the fragment arguments and setupViews reads it back, so the dialog should be created
 * through newInstance. Without that argument the image is never loaded, but the button still
 * dismisses.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.di.AppInjector as FragmentComponent
import app.image.ImageLoader
import app.ui.binding.ShowTickBinding
import com.fendavo.R
import com.fendavo.data.remote.response.common.Tick

class TickMedalDialog : BaseBottomSheetFragment<TickViewModel, ShowTickBinding>() {
    private val binding get() = nonNullBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShowTickBinding {
        return ShowTickBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        // This key must match the one written in newInstance, or the lookup finds nothing and
        // bindTick is skipped.
        arguments?.getParcelable<Tick>("EXTRA_TICK_DATA")?.let { bindTick(it) }
        binding.btnGotIt.setOnClickListener { onCloseClicked(it) }
    }

    private fun bindTick(tick: Tick) {
        // The medal drawable shows while the icon loads and also replaces it if loading fails.
        ImageLoader.with(this)
            .load(tick.icon)
            .placeholder(R.drawable.ic_medal)
            .error(R.drawable.ic_medal)
            .into(binding.ivTickImage)
        // Sets the details text to 70% opacity.
        binding.tvTickDetails.alpha = .7f
    }

    fun onCloseClicked(view: View){
        dismiss()
    }

    companion object {
        /**
         * The Tick is carried in the arguments Bundle rather than in a field, so it goes through
         * Bundle storage with the fragment's arguments.
         */
        fun newInstance(tick:Tick): TickMedalDialog {
            return TickMedalDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_TICK_DATA",tick)
                }
            }
        }
    }
}
