/*
 * Shows a list of VideoQuality options, each bound by a VideoQualityViewHolder, and reports a
 * chosen option to selectionListener together with its adapter position. Every row uses the same
 * layout, so viewType is ignored.
 */
package app.videoquality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.home.model.VideoQuality
import app.ui.binding.ItemVideoOptionBinding

class VideoQualityAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<VideoQuality>,
    var selectionListener: ((Int, VideoQuality) -> Unit)? = null,
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {
    /**
     * Reads selectionListener when a row reports a selection, so a null listener drops the report
     * and a listener set later still applies.
     */
    private fun notifySelected(position: Int, data: VideoQuality) {
        selectionListener?.invoke(position, data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoQualityViewHolder {
        val binding =
            ItemVideoOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return VideoQualityViewHolder(binding) { position, item ->
            notifySelected(position, item)
        }
    }
}
