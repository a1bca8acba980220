/*
 * Builds onboarding option rows and passes their selections to a listener that can be replaced at
 * any time. Each holder receives dispatchItemSelected rather than the listener itself. That means
 * a later setItemSelectionListener call also applies to holders already created. While the
 * listener is null, selections are dropped.
 */
package ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.ui.binding.ItemOnboardingOptionBinding
import com.fendavo.data.model.OnboardingOption

class OnboardingAdapter(
    parentLifecycle: l_2,
    data: ArrayList<OnboardingOption>,
    private var itemSelectionListener: ((Int, OnboardingOption) -> Unit)? = null
) : BaseAdapter<ItemOnboardingOptionBinding, OnboardingOptionViewHolder>(
    parentLifecycle = parentLifecycle, data = data
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = OnboardingOptionViewHolder(
        binding = ItemOnboardingOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
        itemSelectionListener = ::dispatchItemSelected
    )

    fun setItemSelectionListener(
        itemSelectionListener: ((Int, OnboardingOption) -> Unit)?
    ) {
        this.itemSelectionListener = itemSelectionListener
    }

    private fun dispatchItemSelected(
        index: Int,
        newOption: OnboardingOption
    ) {
        itemSelectionListener?.invoke(index, newOption)
    }
}
