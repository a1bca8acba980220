/*
 * Keeps a list of items for a RecyclerView and ties each item's view holder to a parent lifecycle.
 * On start it resumes the holders of the visible range, on stop it pauses every laid-out child,
 * and on destroy it destroys laid-out and earlier-bound holders and releases their view models'
 * resources. Binding records holders in a set so destroy can reach holders that are no longer
 * children. Window attach and detach map to resume and pause, and recycling unregisters listeners.
 * The start and stop callbacks act only once onAttachedToRecyclerView has stored the RecyclerView.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.views.ViewUtils

/**
 * The given ArrayList is kept and changed in place, not copied, so the caller's list changes with
 * every append, insert, remove and setItems. Every holder this adapter receives must be a
 * BaseItemViewHolder, or the casts below throw ClassCastException.
 */
abstract class BaseAdapter(parentLifecycle: Lifecycle, private val dataList: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only while attached to a RecyclerView. The start and stop callbacks do nothing while it
     * is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Every holder passed to onBindViewHolder is added here. Being a set, a rebound holder is kept
     * once. Holders leave it only on the parent's destroy, not on recycle.
     */
    private val boundHolders = mutableSetOf<BaseItemViewHolder<*, *, *>>()

    init {
        // The observer is registered once, at construction, and it stays registered on the parent
        // lifecycle.
        parentLifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onParentDestroy() {
                // Children currently laid out are reached first; holders cached, pooled or left
                // after a detach are destroyed below.
                recyclerView?.apply {
                    for (i in 0 until childCount) {
                        getChildAt(i)?.let {
                            val baseViewHolder =
                                findContainingViewHolder(it) as BaseItemViewHolder<*, *, *>
                            // Removing the holder before destroying it keeps the loop over
                            // boundHolders below from destroying and releasing it a second time.
                            boundHolders.remove(baseViewHolder)
                            baseViewHolder.onDestroyed()
                            baseViewHolder.viewModel.releaseResources()
                        }
                    }
                }
                boundHolders.forEach {
                    it.onDestroyed()
                    it.viewModel.releaseResources()
                }
                // The set is emptied so the holders are not kept after destroy.
                boundHolders.clear()
            }

            // Resumes the view holders that are currently visible
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onParentStart() {
                recyclerView?.apply {
                    when (layoutManager) {
                        is LinearLayoutManager -> {
                            // With exactly one child, the holder at adapter position 0 is resumed
                            // and the whole callback returns. If position 0 has no holder, the
                            // range scan below runs instead.
                            if (this.childCount == 1) {
                                findViewHolderForAdapterPosition(0)?.let {
                                    (it as BaseItemViewHolder<*, *, *>).onResumed()
                                    return
                                }
                            }
                            (layoutManager as LinearLayoutManager).let { layoutManager ->
                                var firstVisiblePosition =
                                    layoutManager.findFirstVisibleItemPosition()
                                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                                // Both positions are NO_POSITION (-1) when nothing is visible, so
                                // nothing is resumed then. For first 2 and last 5, holders 2, 3, 4
                                // and 5 are resumed.
                                if (firstVisiblePosition >= 0 && firstVisiblePosition <= lastVisiblePosition && firstVisiblePosition <= lastVisiblePosition) {
                                    while (true) {
                                        findViewHolderForAdapterPosition(firstVisiblePosition)?.let {
                                            (it as BaseItemViewHolder<*, *, *>).onResumed()
                                        }
                                        // The range is inclusive: the holder at the last visible
                                        // position is resumed before the loop breaks.
                                        if (firstVisiblePosition == lastVisiblePosition) {
                                            break
                                        }
                                        firstVisiblePosition++
                                    }
                                }
                            }
                        }
                        is StaggeredGridLayoutManager -> {
                            // This branch returns after the single-child check, which resumes the
                            // lone child's holder whatever its position.
                            if (this.childCount == 1) {
                                getChildAt(0)?.let { getChildViewHolder(it) }?.let {
                                    (it as BaseItemViewHolder<*, *, *>).onResumed()
                                }
                                return
                            }
                            (layoutManager as StaggeredGridLayoutManager).let { layoutManager ->
                                val positions =
                                    layoutManager.findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull()
                                // The range runs from the lowest first visible item of any span to
                                // the highest last visible item of any span. If either end is
                                // missing, nothing is resumed.
                                val lastpositions =
                                    layoutManager.findLastVisibleItemPositions(null).filter { it >= 0 }.maxOrNull()
                                // For example, first positions [3, 1] and last positions [6, 8]
                                // across two spans give the range 1..8.
                                positions?.let {
                                    lastpositions?.let {
                                        if (positions != RecyclerView.NO_POSITION && lastpositions != RecyclerView.NO_POSITION) {
                                            // This check also ensures the first position does not
                                            // exceed the last, so the loop below never runs
                                            // backwards.
                                            if (positions in 0..lastpositions) {
                                                for (i in positions..lastpositions) {
                                                    findViewHolderForAdapterPosition(i)?.let {
                                                        (it as BaseItemViewHolder<*, *, *>).onResumed()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Every laid-out child is paused, including ones only partly on screen, with no
            // visible-range check.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onParentStop() {
                recyclerView?.apply {
                    for (i in 0 until childCount) {
                        getChildAt(i)?.let {
                            val baseViewHolder =
                                findContainingViewHolder(it) as BaseItemViewHolder<*, *, *>
                            baseViewHolder.onPaused()
                        }
                    }
                }
            }
        })
    }

    /**
     * Appending to an empty adapter triggers a full refresh. Otherwise only the new range is
     * announced. For 3 items plus 2 new ones, this is notifyItemRangeInserted(3, 2). An empty list
     * gives no notification.
     */
    fun appendItems(dataList: List<Any>) {
        val oldSize = itemCount
        this.dataList.addAll(dataList)
        val newSize = itemCount
        when {
            (oldSize == 0) and (newSize > 0) -> {
                notifyDataSetChanged()
            }
            (oldSize > 0) and (newSize > oldSize) -> {
                notifyItemRangeInserted(oldSize, newSize - oldSize)
            }
        }
    }

    /**
     * An index equal to the size appends at the end. An index outside 0..size is ignored with no
     * change and no notification.
     */
    fun insertItem(index: Int, data: Any) {
        if (index in 0..dataList.size) {
            dataList.add(index, data)
            notifyItemInserted(index)
        }
    }

    /**
     * Subclasses may override this to bind by position. Here the item at that position is handed
     * straight to the holder.
     */
    open fun bindItem(holder: BaseItemViewHolder<*, *, *>, position: Int) {
        val item = dataList[position]
        holder.bindItem(item)
    }

    /**
     * An override replaces both the super call and onResumed, so it decides whether the holder
     * resumes on attach.
     */
    open fun attachHolder(holder: BaseItemViewHolder<*, *, *>) {
        super.onViewAttachedToWindow(holder)
        holder.onResumed()
    }

    open fun detachHolder(holder: BaseItemViewHolder<*, *, *>) {
        super.onViewDetachedFromWindow(holder)
        holder.onPaused()
    }

    /**
     * The holder stays in boundHolders after recycling, so the parent's destroy still reaches it.
     */
    open fun recycleHolder(holder: BaseItemViewHolder<*, *, *>) {
        super.onViewRecycled(holder)
        holder.unRegisterListeners()
    }

    /**
     * The item is found by equals. Only the first equal element is removed, and its index is the
     * one announced.
     */
    fun removeItem(data: Any) {
        val index = dataList.indexOf(data)
        if (index != -1) {
            dataList.remove(data)
            notifyItemRemoved(index)
        }
    }

    /**
     * The layout animation is started before the data swap, and only while attached to a
     * RecyclerView.
     */
    fun replaceItems(list: List<Any>) {
        recyclerView?.let {
            ViewUtils.runLayoutAnimation(it)
        }
        setItems(list)
    }

    /**
     * dataList receives a copy of list's elements, followed by a full refresh with no per-item
     * animations. The copy is taken first, so list may be dataList itself.
     */
    fun setItems(list: List<Any>) {
        val items = ArrayList(list)
        this.dataList.clear()
        this.dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The holder is recorded before bindItem runs, so it is tracked even when a subclass overrides
     * bindItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        boundHolders.add(holder as BaseItemViewHolder<*, *, *>)
        bindItem(holder as BaseItemViewHolder<*, *, *>, position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as BaseItemViewHolder<*, *, *>)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as BaseItemViewHolder<*, *, *>)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(holder as BaseItemViewHolder<*, *, *>)
    }
}
