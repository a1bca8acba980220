/*
 * Bottom sheet that shows a tick's image and description and closes when its button is tapped.
 * Both values travel in the fragment arguments: newInstance stores them under two keys, and
 * setupViews reads them back under the same keys, so the keys must change together.
 */
package app.feature.tickdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.di.AppInjector
import app.image.ImageLoader
import app.ui.binding.TickInfoBinding

class TickDetailDialog : BaseBottomSheetFragment<TickDetailViewModel, TickInfoBinding>() {
    private val binding get() = nonNullBinding
    companion object {
        /**
         * Build the dialog through this factory, since setupViews takes its content only from the
         * arguments bundle.
         */
        fun newInstance(imageUrl: String, tickDetails: String): TickDetailDialog {
            val bundle = Bundle().apply {
                putString("EXTRA_IMAGE_URL", imageUrl)
                putString("EXTRA_TICK_DETAILS", tickDetails)
            }
            return TickDetailDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectTickDetailDialog(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        // arguments is null when the dialog was created without newInstance, and then both values
        // are null.
        val imageUrl = arguments?.getString("EXTRA_IMAGE_URL")
        val tickDetails = arguments?.getString("EXTRA_TICK_DETAILS")

        ImageLoader.with(this).load(imageUrl).into(binding.tickImage)
        binding.tickDetailText.setText(tickDetails)
        binding.gotItButton.setOnClickListener { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) = TickInfoBinding.inflate(inflater)
}
