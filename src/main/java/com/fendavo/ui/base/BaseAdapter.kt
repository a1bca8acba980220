/*
 * Adapts a mutable list to a RecyclerView and forwards both the parent lifecycle and view attach
 * and detach events to the item view holders. Binding records each holder in boundHolders.
 * Attaching a holder's view resumes it, detaching pauses it, and recycling unregisters its
 * listeners. An observer added to the parent lifecycle at construction pauses attached holders on
 * ON_STOP and resumes the visible ones on ON_START. On ON_DESTROY it destroys each attached holder
 * and each other bound holder once, releasing their view models' resources.
 */
package com.fendavo.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.views.ViewUtils
import app.base.BaseItemViewHolder
import viewholder.BaseItemViewModel

/**
 * dataList is kept by reference and not copied, so appendItems and setItems also change the list
 * the caller passed in. VH is tied to T so that items can go straight to bindItem.
 */
abstract class BaseAdapter<T, VH : BaseItemViewHolder<T, *, out BaseItemViewModel<T>>>(
    parentLifecycle: Lifecycle,
    private val dataList: ArrayList<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is
     * null, the start and stop callbacks skip all holders.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Holds holders bound at least once. Being a set, it ignores rebinding the same holder.
     * Recycling does not remove entries; they are dropped only at ON_DESTROY.
     */
    private val boundHolders = mutableSetOf<BaseItemViewHolder<*, *, *>>()

    private val lifecycleObserver: LifecycleObserver =
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onParentDestroy() {
                recyclerView?.let { reference ->
                    (0 until reference.childCount).forEach { index ->
                        reference.getChildAt(index)?.let { child ->
                            (reference.getChildViewHolder(child) as BaseItemViewHolder<*, *, *>).apply {
                                // Holders of attached children are destroyed here; other bound
                                // holders are destroyed below.
                                boundHolders.remove(this)
                                // The cast requires every child's holder to be a
                                // BaseItemViewHolder; any other holder type throws
                                // ClassCastException.
                                onDestroyed()
                                viewModel.releaseResources()
                            }
                        }
                    }
                }
                // What remains are bound holders with no attached view. Clearing the set
                // afterwards drops the adapter's references to every holder.
                boundHolders.forEach { holder ->
                    holder.onDestroyed()
                    holder.viewModel.releaseResources()
                }
                boundHolders.clear()
            }

            // Restarts the holders of the items that are currently visible.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onParentStart() {
                recyclerView?.let { reference ->
                    when (reference.layoutManager) {
                        is LinearLayoutManager -> {
                            // With a single child, the holder at position 0 is resumed and the
                            // method returns. If no holder is found at 0, the visible range below
                            // is used instead.
                            if (reference.childCount == 1) {
                                val holder = reference.findViewHolderForAdapterPosition(0) as BaseItemViewHolder<*, *, *>?
                                if (holder != null) {
                                    holder.onResumed()
                                    return
                                }
                            }
                            val firstPosition: Int =
                                (reference.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            val lastPosition: Int =
                                (reference.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            // findFirstVisibleItemPosition returns -1 when nothing is visible, and
                            // the range check then skips the loop. With first 2 and last 5,
                            // positions 2 to 5 are resumed, and positions that have no holder are
                            // skipped by ?.
                            if ((firstPosition in 0..lastPosition) && (firstPosition <= lastPosition)) {
                                for (position: Int in firstPosition..lastPosition)
                                    (reference.findViewHolderForAdapterPosition(position) as BaseItemViewHolder<*, *, *>?)?.onResumed()
                            }
                        }

                        is StaggeredGridLayoutManager -> if (reference.childCount == 1) {
                            (reference.getChildAt(0)?.let { reference.getChildViewHolder(it) } as BaseItemViewHolder<*, *, *>?)?.onResumed()
                        } else {
                            // A staggered grid reports one position per span, with -1 for an empty
                            // span. Dropping the negatives, then taking the smallest first and the
                            // largest last, gives one range across all spans. For example, firsts
                            // of [4, -1, 3] start the range at 3.
                            val firstPosition: Int? =
                                (reference.layoutManager as StaggeredGridLayoutManager)
                                    .findFirstVisibleItemPositions(null)
                                    .filter { it >= 0 }.sorted().firstOrNull()

                            val lastPosition: Int? =
                                (reference.layoutManager as StaggeredGridLayoutManager)
                                    .findLastVisibleItemPositions(null)
                                    .filter { it >= 0 }.sorted().lastOrNull()

                            if (firstPosition != null && lastPosition != null && firstPosition != -1 && lastPosition != -1) {
                                if ((0..lastPosition).contains(firstPosition) && (firstPosition <= lastPosition)) {
                                    for (position: Int in firstPosition..lastPosition)
                                        (reference.findViewHolderForAdapterPosition(position) as BaseItemViewHolder<*, *, *>?)?.onResumed()
                                }
                            }
                        }
                    }
                }
            }

            // Pauses every attached child's holder, whether or not it is visible.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onParentStop() {
                recyclerView?.let { reference ->
                    (0 until reference.childCount).forEach { index ->
                        reference.getChildAt(index)?.let { child ->
                            (reference.getChildViewHolder(child) as BaseItemViewHolder<*, *, *>).apply {
                                onPaused()
                            }
                        }
                    }
                }
            }
        }

    init {
        // Lifecycle replays events up to the parent's current state to a new observer. An adapter
        // built for a parent that has already started therefore gets ON_START at once, while no
        // RecyclerView is set yet.
        parentLifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Going from 0 items to some triggers a full refresh rather than an insert. Appending an empty
     * list notifies nothing.
     */
    fun appendItems(dataList: List<T>) {
        val oldSize = getItemCount()
        this.dataList.addAll(dataList)
        val newSize = getItemCount()

        if (oldSize == 0 && newSize > 0)
            notifyDataSetChanged()
        else if (oldSize > 0 && newSize > oldSize)
            // Arguments are the first new index and the count added. For example, 5 items plus 3
            // appended gives 5 and 3.
            notifyItemRangeInserted(oldSize, newSize - oldSize)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        boundHolders.add(holder)
        // For nullable T, a null item skips bindItem, yet the holder is still recorded in
        // boundHolders.
        dataList[position]?.let(holder::bindItem)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.onResumed()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onPaused()
    }

    /**
     * The holder stays in boundHolders, and its view model is released only at ON_DESTROY.
     */
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.unRegisterListeners()
    }

    fun setItemsDetached(list: List<T>) {
        recyclerView?.let { reference ->
            ViewUtils.runLayoutAnimation(reference)
        }

        setItems(list)
    }

    fun setItems(list: List<T>) {
        // Copying first lets the caller pass the same list given to the constructor without
        // losing its items when it is cleared.
        val items = ArrayList(list)
        dataList.clear()
        dataList.addAll(items)
        // A full refresh, since the old and new items are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        dataList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
