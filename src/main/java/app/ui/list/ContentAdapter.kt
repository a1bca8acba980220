/*
 * Builds a list of mixed rows, picking each row's holder from the type value of its
 * TextImageDataHolder. The base adapter receives the same list, cast to ArrayList<Any>, so both
 * refer to one instance.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.banner2.BannerViewHolder
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.home.model.TextImageDataHolder
import app.ui.binding.ImageLessonItemBinding
import app.ui.binding.LessonTextItemBinding
import app.util.TextImageType
import subjects.SubjectViewHolder

/**
 * Adapter that shows image rows and text rows. Image rows report their clicks through
 * onImageClick and text rows through onTextClick.
 */
class ContentAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<TextImageDataHolder>,
    private var onImageClick: (() -> Unit)? = null,
    private var onTextClick: (() -> Unit)? = null
) : BaseAdapter(
    parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)
) {

    /**
     * Typed reference to the list the base adapter holds, so changes made through either show in
     * both.
     */
    private val items : ArrayList<TextImageDataHolder> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType comes from getItemViewType, so IMAGE.value yields a banner holder and
        // TEXT.value a subject holder.
        return if (viewType == TextImageType.IMAGE.value) {
            BannerViewHolder(ImageLessonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            {invokeImageClick()}
        } else if (viewType == TextImageType.TEXT.value) {
            SubjectViewHolder(LessonTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            {invokeTextClick()}
        } else {
            // Any other type value throws IllegalStateException instead of showing an empty row.
            error("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // position must be a valid index into the shared list.
        return items[position].type.value
    }

    /**
     * With no callback set, the click does nothing.
     */
    private fun invokeImageClick() {
        onImageClick?.invoke()
    }

    // Text items report their clicks through their own callback.
    private fun invokeTextClick() {
        onTextClick?.invoke()
    }

}
