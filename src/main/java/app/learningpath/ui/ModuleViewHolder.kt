/*
 * Binds one module row of a learning path list. Each ModuleData emitted by the ModuleViewModel's
 * liveData fills the inner LessonAdapter with that module's materials, colours the progress circle
 * and connecting lines, and shows or hides the material list and line segments. The subtitle
 * stream sets the expand button's text, and a tap on the row calls togglePublished with the row's
 * current position. The six LessonAdapter callbacks are routed through private dispatch methods to
 * the nullable constructor callbacks. materialAdapter and linearLayoutManager are never assigned
 * in this class, so they must be filled before setupItemView or any bind runs.
 */
package app.learningpath.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.ModuleData
import app.module.ModuleViewModel
import app.ui.binding.IconCircleBinding
import app.ui.binding.MaterialContainerBinding
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Material

class ModuleViewHolder(
    binding: MaterialContainerBinding,
    private val onClickCallback: ((Int, String, Material) -> Unit)?,
    private val onDownloadCallback: ((Int, String, Material) -> Unit)?,
    private val onShareCallback: ((Int, String, Material) -> Unit)?,
    private val onPlayCallback: ((Int, String, Material) -> Unit)?,
    private val onMarkDoneCallback: ((Int, String, Material) -> Unit)?,
    private val onLikeCallback: ((Int, String, Material) -> Unit)?
) : BaseViewHolder(binding) {

    /**
     * Taken from the binding at the start of each bindModule. updateCircles and updateBottomLine
     * read them, so calling either one before a bind throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutLearningPathCircleTop: IconCircleBinding
    private lateinit var layoutLearningPathCircleBottom: IconCircleBinding
    /**
     * Public lateinit fields with no assignment here. setupItemView and every bind use them, so a
     * field left unfilled fails on first access.
     */
    lateinit var materialAdapter: LessonAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Each dispatch passes the adapter's position, module id and material on unchanged. A null
     * callback drops the event without any error.
     */
    private fun dispatchPlay(pos: Int, modId: String, m: Material) { onPlayCallback?.invoke(pos, modId, m) }
    private fun dispatchMarkDone(pos: Int, modId: String, m: Material) { onMarkDoneCallback?.invoke(pos, modId, m) }
    private fun dispatchLike(pos: Int, modId: String, m: Material) { onLikeCallback?.invoke(pos, modId, m) }

    /**
     * Reads adapterPosition at tap time rather than at bind time, so togglePublished gets the
     * row's current place in the list.
     */
    private fun onViewClicked(view: View) { (viewModel as ModuleViewModel).togglePublished(adapterPosition) }
    private fun dispatchClick(pos: Int, modId: String, m: Material) { onClickCallback?.invoke(pos, modId, m) }
    private fun dispatchDownload(pos: Int, modId: String, m: Material) { onDownloadCallback?.invoke(pos, modId, m) }
    private fun dispatchShare(pos: Int, modId: String, m: Material) { onShareCallback?.invoke(pos, modId, m) }

    /**
     * GONE removes the inner list from the layout, so a collapsed row shrinks to its header. The
     * arrow points up while the list is shown and down while it is hidden.
     */
    private fun toggleMaterialList(isExpanded: Boolean) {
        if (isExpanded) {
            (binding as MaterialContainerBinding).rvMaterial.visibility = View.VISIBLE
            (binding as MaterialContainerBinding).ivCourseIcon.setImageResource(R.drawable.ic_arrow_up)
        } else {
            (binding as MaterialContainerBinding).rvMaterial.visibility = View.GONE
            (binding as MaterialContainerBinding).ivCourseIcon.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    // Colours the top circle and the connecting lines from the module's progress state
    private fun updateCircles(hasCompleted: Boolean, hasVelmeVo: Boolean, current: Boolean, prevMod: Boolean) {
        // When velmeVoFound is true, a completed module gets a green checked circle and green
        // lines. For example, isCompleted true with previousModuleWithoutVelmeVoCompleted false
        // gives a green circle, center line and bottom line, but the later call turns the top line
        // yellow.
        if (hasVelmeVo) {
            if (hasCompleted) {
                ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.viewCircle, itemView.context, R.color.green900)
                ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.ivIcon, itemView.context, R.color.transparent)
                layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_right_check)
                (binding as MaterialContainerBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
                if (!prevMod) (binding as MaterialContainerBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yellow400))
                (binding as MaterialContainerBinding).viewCenter.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
                (binding as MaterialContainerBinding).viewBottomParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
            } else {
                (binding as MaterialContainerBinding).viewCenter.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray100))
                // An unfinished module always gets a gray center line here. Only the current
                // module also recolours its circle and top line, so a non-current row keeps
                // viewTop, viewBottomParent and the icon image as an earlier bind of this reused
                // holder left them.
                if (current) {
                    ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.viewCircle, itemView.context, R.color.lavender400)
                    ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.ivIcon, itemView.context, R.color.lavender600)
                    (binding as MaterialContainerBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
                    if (!prevMod) (binding as MaterialContainerBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yellow400))
                } else {
                    ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.ivIcon, itemView.context, R.color.white400)
                    ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.viewCircle, itemView.context, R.color.gray100)
                }
            }
        } else {
            // Without velmeVoFound, a row is all green when completed and all yellow otherwise.
            // Both cases show the check icon.
            if (hasCompleted) {
                ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.viewCircle, itemView.context, R.color.green900)
                ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.ivIcon, itemView.context, R.color.transparent)
                layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_right_check)
                (binding as MaterialContainerBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
                (binding as MaterialContainerBinding).viewCenter.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
                (binding as MaterialContainerBinding).viewBottomParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green900))
            } else {
                ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.viewCircle, itemView.context, R.color.yellow400)
                ViewHelper.setBackgroundTint(layoutLearningPathCircleTop.ivIcon, itemView.context, R.color.transparent)
                layoutLearningPathCircleTop.ivIcon.setImageResource(R.drawable.ic_right_check)
                (binding as MaterialContainerBinding).viewTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yellow400))
                (binding as MaterialContainerBinding).viewCenter.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yellow400))
                (binding as MaterialContainerBinding).viewBottomParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yellow400))
            }
        }
    }

    /**
     * INVISIBLE hides the line leading into the first row but keeps its space, so the circles stay
     * aligned across rows.
     */
    private fun updateTopLine(isFirst: Boolean) {
        if (isFirst) (binding as MaterialContainerBinding).viewTop.visibility = View.INVISIBLE else (binding as MaterialContainerBinding).viewTop.visibility = View.VISIBLE
    }

    /**
     * viewBottomChild is hidden in both branches. On the last row, the bottom circle and center
     * line appear only while the list is expanded; every other row shows the line down to the next
     * row instead.
     */
    private fun updateBottomLine(isLast: Boolean, isExpanded: Boolean) {
        if (isLast) {
            (binding as MaterialContainerBinding).viewBottomChild.visibility = View.INVISIBLE
            (binding as MaterialContainerBinding).viewBottomParent.visibility = View.INVISIBLE
            if (isExpanded) {
                (binding as MaterialContainerBinding).viewCenter.visibility = View.VISIBLE
                ViewHelper.visible(layoutLearningPathCircleBottom.clParent)
            } else {
                (binding as MaterialContainerBinding).viewCenter.visibility = View.INVISIBLE
                ViewHelper.invisible(layoutLearningPathCircleBottom.clParent)
            }
        } else {
            (binding as MaterialContainerBinding).viewBottomChild.visibility = View.INVISIBLE
            (binding as MaterialContainerBinding).viewBottomParent.visibility = View.VISIBLE
            ViewHelper.invisible(layoutLearningPathCircleBottom.clParent)
            (binding as MaterialContainerBinding).viewCenter.visibility = View.VISIBLE
        }
    }

    private fun setTitleText(title: String) {
        (binding as MaterialContainerBinding).btnExpandMaterial.text = title
    }

    /**
     * Runs on every liveData emission and redraws the whole row, because the holder is reused for
     * other modules. The circle bindings must be assigned before updateCircles and
     * updateBottomLine read them.
     */
    private fun bindModule(data: ModuleData) {
        layoutLearningPathCircleTop = (binding as MaterialContainerBinding).circleTop
        layoutLearningPathCircleBottom = (binding as MaterialContainerBinding).circleBottom

        // Setup RecyclerView
        setupRecyclerView(binding.rvMaterial)

        // Set Module ID and items to Adapter
        data.module?.let { module ->
            materialAdapter.moduleId = module.id
            // With a null module, the adapter keeps the id and items from its previous bind.
            materialAdapter.setItems(module.materials)
        }

        updateTopLine(data.isFirst)
        updateCircles(
            data.isCompleted,
            data.velmeVoFound,
            data.isCurrent,
            data.previousModuleWithoutVelmeVoCompleted
        )

        // let only passes the Boolean through. The same flag also decides the bottom line
        // visibility below.
        data.isExpanded.let { mExpanded ->
            toggleMaterialList(mExpanded)
        }

        updateBottomLine(data.isLast, data.isExpanded)
    }

    /**
     * Reassigns the same adapter and layout manager on every bind. Turning off nested scrolling
     * leaves scrolling to the outer list.
     */
    private fun setupRecyclerView(rvMaterial: RecyclerView) {
        // Set up inner RecyclerView
        rvMaterial.apply {
            adapter = materialAdapter
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) { viewHolderComponent.inject(this) }

    /**
     * A null subtitle becomes an empty button label. Each liveData value must be a ModuleData, or
     * the cast throws.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).moduleSubtitle.observe(this) { setTitleText(it.orEmpty()) }
        (viewModel as ModuleViewModel).liveData.observe(this) { bindModule(it as ModuleData) }
    }

    /**
     * Needs materialAdapter to be filled already. The adapter callbacks map to the dispatchers by
     * slot: intro video to click, blocks to download, concept to share, objective to play, quiz to
     * mark done, and javaScript to like.
     */
    override fun setupItemView(view: View) {
        view.setOnClickListener(::onViewClicked)
        materialAdapter.introVideoCallback = { pos, modId, material ->
            dispatchClick(pos, modId, material)
        }
        materialAdapter.blocksCallback = { pos, modId, material ->
            dispatchDownload(pos, modId, material)
        }
        materialAdapter.conceptCallback = { pos, modId, material ->
            dispatchShare(pos, modId, material)
        }
        materialAdapter.objectiveCallback = { pos, modId, material ->
            dispatchPlay(pos, modId, material)
        }
        materialAdapter.quizCallback = { pos, modId, material ->
            dispatchMarkDone(pos, modId, material)
        }
        materialAdapter.javaScriptCallback = { pos, modId, material ->
            dispatchLike(pos, modId, material)
        }
    }
}
