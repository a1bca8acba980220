/*
 * Builds feature-info rows whose image sits on the right or the left, picking the holder from each
 * entry's placement code. Both holder kinds forward clicks to the single itemClickListener, so a
 * caller can only tell the placements apart through the passed data. A null listener drops clicks,
 * and an unrecognized placement code throws when a row is created.
 */
package app.imagecarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import feature.view.FeatureViewHolder
import app.home.model.FeatureInfoData
import app.ui.binding.FeatureIconLeftBinding
import app.ui.binding.FeatureIconRightBinding
import app.util.ImagePlacement
import ui.feature.FeatureItemViewHolder

/**
 * As with the other adapter, the cast passes BaseAdapter the same list object that getItemViewType
 * reads.
 */
class ImageListAdapter(
    parentLifecycle: Lifecycle,
    private val data: ArrayList<FeatureInfoData>,
    private var itemClickListener: ((Int, FeatureInfoData) -> Unit)? = null
    ) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun onRightImageClicked(index: Int, data: FeatureInfoData) {
        itemClickListener?.invoke(index, data)
    }

    private fun onLeftImageClicked(index: Int, data: FeatureInfoData) {
        itemClickListener?.invoke(index, data)
    }

    /**
     * Right placement maps to FeatureItemViewHolder and left placement to FeatureViewHolder; any
     * other code throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ImagePlacement.IMAGE_IN_RIGHT.code -> {
                FeatureItemViewHolder(
                    FeatureIconRightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ) { index, data ->
                    onRightImageClicked(index, data)
                }
            }
            ImagePlacement.IMAGE_IN_LEFT.code -> {
                FeatureViewHolder(
                    FeatureIconLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ) { index, data ->
                    onLeftImageClicked(index, data)
                }
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    /**
     * The position must index into data; its placement code becomes the viewType used above.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.code

}
