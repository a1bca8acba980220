/*
 * Builds a mixed list of module rows and certificate rows from ModuleListItem data and forwards
 * each row's actions to listener slots filled by the screen. getItemViewType turns each item's
 * itemType into a view type, and onCreateViewHolder builds the matching holder. Holders receive
 * method references rather than the listeners themselves. Because the invoke wrappers read the
 * fields at tap time, setters called after holders exist still take effect, and a null slot makes
 * the tap a no-op.
 */
package app.streammodule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.certificate.CertificateItemViewHolder
import app.dashboard.ModuleViewHolder
import app.home.model.ModuleListItem
import app.ui.binding.ItemLanraFenModuleBinding
import app.ui.binding.LanraFenCertificateItemBinding
import app.util.ItemViewType

/**
 * dataItems is the same list object handed to BaseAdapter, since the cast does not copy, so
 * getItemViewType indexes exactly the items the base adapter holds.
 */
class ModuleListAdapter(
    parentLifecycle: Lifecycle,
    private val dataItems: ArrayList<ModuleListItem>,
    private var onPlayClicked: (() -> Unit)? = null,
    private var onDownloadClicked: (() -> Unit)? = null,
    private var onShareClicked: (() -> Unit)? = null,
    private var onFavoriteClicked: (() -> Unit)? = null,
    private var onReportClicked: (() -> Unit)? = null,
    private var onBlockClicked: (() -> Unit)? = null,
    private var onRemoveClicked: (() -> Unit)? = null,
    private var onOpenClicked: (() -> Unit)? = null,
    private var onCertificateClicked: (() -> Unit)? = null,
    private var onRatingChanged: ((Int, String) -> Unit)? = null,
    private var onSubscribeClicked: (() -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (dataItems as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View types are ItemViewType ordinals on both sides. For example, an item whose itemType
        // is CERTIFICATE reports that ordinal and gets a CertificateItemViewHolder here.
        return if (viewType == ItemViewType.MODULE.ordinal) {
            val binding: ItemLanraFenModuleBinding = ItemLanraFenModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Arguments are positional, so their order must follow ModuleViewHolder's constructor.
            // onRatingChanged is the only one that carries data (position and rating).
            ModuleViewHolder(binding, this::countVisible, this::invokeOnPlayClicked, this::invokeOnDownloadClicked, this::invokeOnShareClicked, this::invokeOnFavoriteClicked, this::invokeOnReportClicked,
                this::invokeOnBlockClicked, this::invokeOnRemoveClicked, this::invokeOnOpenClicked, this::invokeOnRatingChanged, this::invokeOnSubscribeClicked
            )
        } else if (viewType == ItemViewType.CERTIFICATE.ordinal) {
            val binding: LanraFenCertificateItemBinding = LanraFenCertificateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CertificateItemViewHolder(binding, this::countAll, this::invokeOnCertificateClicked)
        } else {
            // Any other ItemViewType value in the data stops the list when a holder is created for
            // it.
            throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataItems[position].itemType.ordinal
    }

    /**
     * onBlockClicked and onRatingChanged have no setters, so they can only be supplied through the
     * constructor.
     */
    fun setOnPlayClicked(onClicked: (() -> Unit)?) {
        onPlayClicked = onClicked
    }

    fun setOnCertificateClicked(onClicked: (() -> Unit)?) {
        onCertificateClicked = onClicked
    }

    fun setOnDownloadClicked(onClicked: (() -> Unit)?) {
        onDownloadClicked = onClicked
    }

    fun setOnRemoveClicked(onClicked: (() -> Unit)?) {
        onRemoveClicked = onClicked
    }

    fun setOnSubscribeClicked(onClicked: (() -> Unit)?) {
        onSubscribeClicked = onClicked
    }

    fun setOnFavoriteClicked(onClicked: (() -> Unit)?) {
        onFavoriteClicked = onClicked
    }

    fun setOnOpenClicked(onClicked: (() -> Unit)?) {
        onOpenClicked = onClicked
    }

    fun setOnReportClicked(onClicked: (() -> Unit)?) {
        onReportClicked = onClicked
    }

    fun setOnShareClicked(onClicked: (() -> Unit)?) {
        onShareClicked = onClicked
    }

    /**
     * countVisible and countAll both return the full itemCount, so module and certificate holders
     * see the same total, which includes rows of the other type.
     */
    private fun countVisible(): Int {
        return itemCount
    }

    private fun countAll(): Int {
        return itemCount
    }

    private fun invokeOnReportClicked() {
        onReportClicked?.invoke()
    }

    private fun invokeOnBlockClicked() {
        onBlockClicked?.invoke()
    }

    private fun invokeOnRemoveClicked() {
        onRemoveClicked?.invoke()
    }

    private fun invokeOnOpenClicked() {
        onOpenClicked?.invoke()
    }

    /**
     * Position and rating are forwarded unchanged to the listener.
     */
    private fun invokeOnRatingChanged(position: Int, rating: String) {
        onRatingChanged?.invoke(position, rating)
    }

    private fun invokeOnPlayClicked() {
        onPlayClicked?.invoke()
    }

    private fun invokeOnSubscribeClicked() {
        onSubscribeClicked?.invoke()
    }

    private fun invokeOnCertificateClicked() {
        onCertificateClicked?.invoke()
    }

    private fun invokeOnDownloadClicked() {
        onDownloadClicked?.invoke()
    }

    private fun invokeOnShareClicked() {
        onShareClicked?.invoke()
    }

    private fun invokeOnFavoriteClicked() {
        onFavoriteClicked?.invoke()
    }
}
