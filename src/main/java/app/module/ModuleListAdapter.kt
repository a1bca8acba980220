/*
 * Drives a list of ModuleData rows with four kinds of row, picking a view holder for each row by
 * its type code and routing the holders' events out through optional callbacks. getItemViewType
 * reads the code from the row, and onCreateViewHolder turns that code into a holder. Each holder
 * gets references to the private dispatch methods, not to the public callbacks. Each dispatch
 * method reads its callback property when the event fires, so a callback assigned or replaced
 * after holders exist still gets events, and a null callback drops them.
 */
package app.module

import androidx.lifecycle.Lifecycle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.home.model.ModuleData
import app.learningpath.ui.ModuleViewHolder
import learningpath2.LearningPathViewHolder as TryAppViewHolder
import app.ui.binding.CertificateItemBinding
import app.ui.binding.MaterialContainerBinding
import app.ui.binding.PublishAppBinding
import app.ui.binding.TryAppBinding
import app.ui.learningpath.LearningPathItemViewHolder
import app.util.AppActionType
import com.fendavo.data.remote.response.Material
import learningpath.LearningPathViewHolder

/**
 * The cast only changes the list's static type, so the same list object serves both this adapter's
 * type lookup and the base adapter, and changes to it are seen by both. Material callbacks receive
 * the position, the module id and the Material, while the three toggle callbacks receive the
 * position and an expanded flag.
 */
class ModuleListAdapter(
    parentLifecycle: Lifecycle,
    private val data: ArrayList<ModuleData>,
    var onMaterialSelected: Function3<@kotlin.jvm.JvmSuppressWildcards Int, @kotlin.jvm.JvmSuppressWildcards String, @kotlin.jvm.JvmSuppressWildcards Material, @kotlin.jvm.JvmSuppressWildcards Unit>? = null,
    var onMaterialDownload: Function3<@kotlin.jvm.JvmSuppressWildcards Int, @kotlin.jvm.JvmSuppressWildcards String, @kotlin.jvm.JvmSuppressWildcards Material, @kotlin.jvm.JvmSuppressWildcards Unit>? = null,
    var onMaterialShare: Function3<@kotlin.jvm.JvmSuppressWildcards Int, @kotlin.jvm.JvmSuppressWildcards String, @kotlin.jvm.JvmSuppressWildcards Material, @kotlin.jvm.JvmSuppressWildcards Unit>? = null,
    var onMaterialDelete: Function3<@kotlin.jvm.JvmSuppressWildcards Int, @kotlin.jvm.JvmSuppressWildcards String, @kotlin.jvm.JvmSuppressWildcards Material, @kotlin.jvm.JvmSuppressWildcards Unit>? = null,
    var onMaterialRename: Function3<@kotlin.jvm.JvmSuppressWildcards Int, @kotlin.jvm.JvmSuppressWildcards String, @kotlin.jvm.JvmSuppressWildcards Material, @kotlin.jvm.JvmSuppressWildcards Unit>? = null,
    var onMaterialPreview: Function3<@kotlin.jvm.JvmSuppressWildcards Int, @kotlin.jvm.JvmSuppressWildcards String, @kotlin.jvm.JvmSuppressWildcards Material, @kotlin.jvm.JvmSuppressWildcards Unit>? = null,
    var onPublishToggle: ((position: Int, isExpanded: Boolean) -> Unit)? = null,
    var onCertificateToggle: ((position: Int, isExpanded: Boolean) -> Unit)? = null,
    var onTryAppToggle: ((position: Int, isExpanded: Boolean) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun getItemViewType(position: Int): Int {
        // The code returned here must be one of the four codes handled in onCreateViewHolder, or
        // creating the holder fails.
        return data[position].type.code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            AppActionType.MATERIAL_CONTAINER.code -> {
                val binding =
                    MaterialContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The six function references are positional and share one signature, so their
                // order must match the holder's parameters; swapping two would still compile but
                // would send, for example, a delete tap to the rename callback.
                ModuleViewHolder(
                    binding,
                    ::dispatchSelected,
                    ::dispatchDownload,
                    ::dispatchShare,
                    ::dispatchDelete,
                    ::dispatchRename,
                    ::dispatchPreview
                )
            }

            // Each toggle row type gets its own dispatch method, so publish, certificate and
            // try-app expansions reach separate callbacks.
            AppActionType.PUBLISH_APP.code -> {
                val binding =
                    PublishAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LearningPathItemViewHolder(binding, ::dispatchPublishToggle)
            }

            AppActionType.CERTIFICATE.code -> {
                val binding = CertificateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LearningPathViewHolder(binding, ::dispatchCertificateToggle)
            }

            AppActionType.TRY_APP.code -> {
                val binding = TryAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TryAppViewHolder(binding, ::dispatchTryAppToggle)
            }

            else -> {
                // Reached for any type code outside the four above, such as a ModuleData whose
                // type is another AppActionType.
                throw IllegalStateException("Unknown viewType $viewType")
            }
        }
    }


    private fun dispatchSelected(position: Int, moduleId: String, material: Material) {
        onMaterialSelected?.invoke(position, moduleId, material)
    }

    private fun dispatchPreview(position: Int, moduleId: String, material: Material) {
        onMaterialPreview?.invoke(position, moduleId, material)
    }

    // The toggle dispatchers pass the holder's position and flag through unchanged, and the
    // adapter keeps no expanded state of its own.
    private fun dispatchPublishToggle(position: Int, isExpanded: Boolean) {
        onPublishToggle?.invoke(position, isExpanded)
    }

    private fun dispatchCertificateToggle(position: Int, isExpanded: Boolean) {
        onCertificateToggle?.invoke(position, isExpanded)
    }

    private fun dispatchTryAppToggle(position: Int, isExpanded: Boolean) {
        onTryAppToggle?.invoke(position, isExpanded)
    }

    private fun dispatchDownload(position: Int, moduleId: String, material: Material) {
        onMaterialDownload?.invoke(position, moduleId, material)
    }

    private fun dispatchShare(position: Int, moduleId: String, material: Material) {
        onMaterialShare?.invoke(position, moduleId, material)
    }

    private fun dispatchDelete(position: Int, moduleId: String, material: Material) {
        onMaterialDelete?.invoke(position, moduleId, material)
    }

    private fun dispatchRename(position: Int, moduleId: String, material: Material) {
        onMaterialRename?.invoke(position, moduleId, material)
    }
}
