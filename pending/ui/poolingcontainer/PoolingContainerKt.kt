package ui.poolingcontainer

import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.R

private val poolingContainerListenerHolderTag =
    R.id.pooling_container_listener_holder_tag
private val isPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * Register Listener on PoolingContainer
 *
 * @param listener listener to register
 */
@Suppress("unused")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getListenerHolder().addListener(listener)
}

/**
 * Returns Holder.
 */
private fun View.getListenerHolder(): ListenerHolder {
    // Creates the holder on first access and stores it in the view's tag so later calls on this
    // view reuse it. Removing before any add still creates an empty holder.
    return getTag(poolingContainerListenerHolderTag) as ListenerHolder? ?: ListenerHolder()
        .also { setTag(poolingContainerListenerHolderTag, it) }
}

/**
 * If the current view is a PoolingContainer.
 *
 * @return true if the current view is a PoolingContainer.
 */
fun View.isPoolingContainer(): Boolean {
    // A missing tag, or a tag that is not a Boolean, counts as false.
    return (getTag(isPoolingContainerTag) as? Boolean) ?: false
}

/**
 * If the current view is within a PoolingContainer.
 *
 * @return true if one of the current view's parent views is a PoolingContainer.
 */
@Suppress("unused")
fun View.isWithinPoolingContainer(): Boolean {
    // Only ancestors that are Views can carry the tag. The view itself is not checked.
    return ancestors.any { it is View && it.isPoolingContainer() }
}

/**
 * Unregister Listener from PoolingContainer.
 *
 * @param listener listener to unregister
 */
@Suppress("unused")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getListenerHolder().removeListener(listener)
}
