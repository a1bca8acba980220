package app.onboarding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.ui.binding.ItemOnboardingOptionBinding
import com.fendavo.data.model.OnboardingOption

class OnboardingAdapter(
    parentLifecycle: l_2,
    data: ArrayList<OnboardingOption>,
    private var selectionListener: ((position: Int, option: OnboardingOption) -> Unit)? = null
) : BaseAdapter<OnboardingOption>(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingOptionViewHolder {
        val binding = ItemOnboardingOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders get a reference to dispatchSelection, not the listener itself, so a listener set
        // later through setSelectionListener still reaches holders created earlier.
        val holder = OnboardingOptionViewHolder(binding, ::dispatchSelection)
        return holder
    }

    fun setSelectionListener(listener: ((position: Int, option: OnboardingOption) -> Unit)?) {
        selectionListener = listener
    }

    /**
     * Does nothing while no listener is set.
     */
    private fun dispatchSelection(position: Int, option: OnboardingOption) {
        selectionListener?.invoke(position, option)
    }

}
