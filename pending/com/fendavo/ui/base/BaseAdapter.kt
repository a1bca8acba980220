package com.fendavo.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import iw.v
import iw.w
import util.RecyclerViewUtils
import viewholder.BaseItemViewHolder
import viewholder.BaseItemViewModel

/**
 * Adapter that changes the caller's ArrayList in place, so the caller's list and the adapter
 * always hold the same items. Holders receive start, stop and destroy calls that follow the parent
 * lifecycle.
 */
abstract class BaseAdapter<T, VH : BaseItemViewHolder<T, *, out BaseItemViewModel<T>>>(
    parentLifecycle: Lifecycle,
    private val dataList: ArrayList<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * Set in o and cleared in s. While it is null, every lifecycle callback skips all holders.
     */
    private var recyclerView: RecyclerView? = null

    private val lifecycleObserver: LifecycleObserver =
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onParentDestroy() {
                recyclerView?.let { reference ->
                    (0 until reference.childCount).forEach { index ->
                        reference.getChildAt(index)?.let { child ->
                            (reference.g0(child) as BaseItemViewHolder<*, *, *>).apply {
                                // Only holders of children attached at this moment are destroyed
                                // and have their view models cleared.
                                onDestroy()
                                viewModel.clear()
                            }
                        }
                    }
                }
            }

            // Restarts the holders of the items that are currently visible.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onParentStart() {
                recyclerView?.let { reference ->
                    when (reference.layoutManager) {
                        is LinearLayoutManager -> {
                            // A lone child is started directly. If its holder is null, the code
                            // falls through to the position range.
                            if (reference.childCount == 1) {
                                val holder = reference.Y(0) as BaseItemViewHolder<*, *, *>?
                                if (holder != null) {
                                    holder.onStart()
                                    return
                                }
                            }
                            val firstPosition: Int =
                                (reference.layoutManager as LinearLayoutManager).s2()
                            val lastPosition: Int =
                                (reference.layoutManager as LinearLayoutManager).u2()
                            // Skips negative first positions, such as -1, and ranges where first
                            // is past last.
                            if ((firstPosition in 0..lastPosition) && (firstPosition <= lastPosition)) {
                                for (position: Int in firstPosition..lastPosition)
                                    (reference.Y(position) as BaseItemViewHolder<*, *, *>?)?.onStart()
                            }
                        }

                        is StaggeredGridLayoutManager -> if (reference.childCount == 1) {
                            (reference.Y(0) as BaseItemViewHolder<*, *, *>?)?.onStart()
                        } else {
                            val firstPosition: Int? =
                                (reference.layoutManager as StaggeredGridLayoutManager)
                                    .A2(null)
                                    .w()

                            val lastPosition: Int? =
                                (reference.layoutManager as StaggeredGridLayoutManager)
                                    .C2(null)
                                    .v()

                            // Either end may be null or -1 when nothing is laid out, and then no
                            // holder is started.
                            if (firstPosition != null && lastPosition != null && firstPosition != -1 && lastPosition != -1) {
                                if ((0..lastPosition).contains(firstPosition) && (firstPosition <= lastPosition)) {
                                    for (position: Int in firstPosition..lastPosition)
                                        (reference.Y(position) as BaseItemViewHolder<*, *, *>?)?.onStart()
                                }
                            }
                        }
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onParentStop() {
                // Stops every attached child, not only those in the visible range.
                recyclerView?.let { reference ->
                    (0 until reference.childCount).forEach { index ->
                        reference.getChildAt(index)?.let { child ->
                            (reference.g0(child) as BaseItemViewHolder<*, *, *>).apply {
                                onStop()
                            }
                        }
                    }
                }
            }
        }

    init {
        // Observer registration happens at construction, so the adapter must be built with the
        // lifecycle it should follow.
        parentLifecycle.a(lifecycleObserver)
    }

    fun appendItems(dataList: List<T>) {
        val oldSize = getItemCount()
        this.dataList.addAll(dataList)
        val newSize = getItemCount()

        // Going from empty to non-empty triggers a full refresh. Appending an empty list changes
        // no size and sends no notification.
        if (oldSize == 0 && newSize > 0)
            notifyDataSetChanged()
        else if (oldSize > 0 && newSize > oldSize)
            // Arguments are the last old index and the count added. For example, 5 items plus 3
            // appended gives 4 and 3.
            n(oldSize - 1, newSize - oldSize)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        dataList[position].let(holder::bind)
    }

    override fun u(holder: VH) {
        super.u(holder)
        holder.onStart()
    }

    override fun v(holder: VH) {
        super.v(holder)
        holder.onStop()
    }

    override fun w(holder: VH) {
        super.w(holder)
        holder.onRecycled()
    }

    fun setItemsDetached(list: List<T>) {
        // The RecyclerView is reset before the data is swapped. Without an attached RecyclerView,
        // this method only replaces the items.
        recyclerView?.let { reference ->
            RecyclerViewUtils.reset(reference)
        }

        replaceItems(list)
    }

    fun replaceItems(list: List<T>) {
        // Clearing first means passing the same list given to the constructor empties it before
        // addAll, so the adapter ends up with no items.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        dataList.size

    override fun o(recyclerView: RecyclerView) {
        super.o(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun s(recyclerView: RecyclerView) {
        super.s(recyclerView)
        this.recyclerView = null
    }
}
