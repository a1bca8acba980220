/*
 * Inflates banner items and gives each BannerViewHolder two callbacks: one reads the current item
 * count, and one forwards a tapped position and banner to the click listener. That listener may be
 * given at construction, replaced through the setter or left null.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.CompetitionBannerItemBinding
import com.fendavo.data.remote.response.Banner

class BannerAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Banner>,
    private var onItemClickListener: ((Int, Banner) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = CompetitionBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BannerViewHolder(binding, ::fetchItemSize, ::onBannerSelected)
    }

    fun setOnItemClickListener(listener: ((Int, Banner) -> Unit)?) {
        onItemClickListener = listener
    }

    private fun fetchItemSize(): Int = itemCount

    private fun onBannerSelected(position: Int, data: Banner) {
        // With no listener set, the selection is dropped without effect.
        onItemClickListener?.invoke(position, data)
    }
}
