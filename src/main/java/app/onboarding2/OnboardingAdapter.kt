/*
 * Builds view holders for a list of onboarding options and routes every holder's selection through
 * one callback. That callback can be replaced or cleared at any time.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemOnboardingOptionBinding
import com.fendavo.data.model.OnboardingOption

class OnboardingAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<OnboardingOption>,
    private var selectionListener: ((position: Int, option: OnboardingOption) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingOptionViewHolder {
        val binding = ItemOnboardingOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders receive a reference to dispatchSelection rather than the listener itself. A
        // listener set later through setSelectionListener therefore also reaches holders created
        // before it.
        return OnboardingOptionViewHolder(binding, ::dispatchSelection)
    }

    fun setSelectionListener(listener: ((position: Int, option: OnboardingOption) -> Unit)?) {
        selectionListener = listener
    }

    private fun dispatchSelection(position: Int, option: OnboardingOption) {
        selectionListener?.invoke(position, option)
    }

}
