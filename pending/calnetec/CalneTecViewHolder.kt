package calnetec

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.learningpath.ui.ModuleViewModel
import app.ui.binding.CalneTecItemBinding
import app.util.EventObserver
import com.fendavo.R
import com.fendavo.data.remote.response.Material

class CalneTecViewHolder(
    binding: CalneTecItemBinding,
    private var calneTecItemSelectionListener: (Int, Material) -> Unit
) :
    BaseViewHolder<CalneTecItemBinding>(binding) {

    private fun bindClickListener(view: View) {
        binding.openVideoButton.setOnClickListener {
            onClickButton(it)
        }
    }

    /**
     * The click is routed through emitDownload. The selection listener is called only when
     * downloadEvents delivers a Material.
     */
    private fun onClickButton(it: View) {
        (viewModel as ModuleViewModel).emitDownload(k())
    }

    private fun bindMaterial(material: Material) {
        binding.titleText.text = material.title
        // Missing stars are shown as "0". For example, null stars with 20 reward points pass "0"
        // and "20" to the string.
        binding.rewardPointsText.text = binding.root.resources
            .getString(
                R.string.label_no_text_stars,
                material.stars?.toString() ?: "0",
                material.rewardPoints.toString()
            )
    }

    private fun onMaterialClicked(material: Material) {
        calneTecItemSelectionListener.invoke(k(), material)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        bindClickListener(view)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).titleLiveData.observe(
            this@CalneTecViewHolder
        ) {
            bindMaterial(it)
        }

        (viewModel as ModuleViewModel).downloadEvents.observe(
            this@CalneTecViewHolder,
            EventObserver {
                onMaterialClicked(it)
            }
        )
    }
}
