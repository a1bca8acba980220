/*
 * Renders one module row of the dashboard list and the nested list of its activities. State
 * arrives through the StreamModuleViewModel streams observed in observeViewModel. Each state
 * change sets the top view, then the icon, title and date or lock line, then the activities list,
 * and then rebinds every click handler. Clicks on the row ask the view model to refresh this
 * position's preview. Clicks inside the nested list are forwarded to the matching constructor
 * lambda. moduleAdapter and linearLayoutManager are lateinit, so injectComponent must run before
 * any state is bound.
 */
package app.dashboard

import app.image.ImageLoader
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.home.model.ModuleListItem
import app.streammodule.StreamModuleViewModel
import app.ui.binding.ItemLanraFenModuleBinding
import app.util.DateUtils
import app.util.ModuleItemType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleCompetitionPreview
import com.fendavo.data.remote.response.StreamModuleInfoPreview
import com.fendavo.data.remote.response.StreamModulePreview
import javax.inject.Inject

class ModuleViewHolder(
    binding: ItemLanraFenModuleBinding,
    fetchItemSize: () -> Unit,
    private val assessmentItemClickListener: () -> Unit,
    private val competitionItemClickListener: () -> Unit,
    private val sessionItemClickListener: () -> Unit,
    private val masterclassItemClickListener: () -> Unit,
    private val reportCardItemClickListener: () -> Unit,
    private val topicItemClickListener: () -> Unit,
    private val lanreDexItemClickListener: () -> Unit,
    private val pelneLinItemClickListener: () -> Unit,
    private val fetchModule: (Int, String) -> Unit,
    private val lockedModuleItemClickListener: () -> Unit
) : BaseViewHolder(binding, fetchItemSize) {
    /**
     * The cast works because the base class holds the binding passed to the constructor, and that
     * binding is always an ItemLanraFenModuleBinding.
     */
    private val itemBinding get() = binding as ItemLanraFenModuleBinding

    /**
     * Set by injectComponent. Reading it earlier, as bindActivities and bindClickListeners do,
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var moduleAdapter: DashboardAdapter

    /**
     * Attached to the nested activities recycler each time bindActivities runs.
     */
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun setupItemView(view: View) {}

    private fun reportCardClicked() {
        reportCardItemClickListener.invoke()
    }

    private fun sessionClicked() {
        sessionItemClickListener.invoke()
    }

    private fun lanreDexClicked() {
        lanreDexItemClickListener.invoke()
    }

    private fun pelneLinClicked() {
        pelneLinItemClickListener.invoke()
    }

    /**
     * The expand arrow and the details layout both lead here with this row's adapterPosition; the
     * clicked view is not used.
     */
    private fun openModuleFromExpand(it: View) {
        (viewModel as StreamModuleViewModel).refreshPreview(adapterPosition)
    }
    private fun openModuleFromButton(it: View) {
        (viewModel as StreamModuleViewModel).refreshPreview(adapterPosition)
    }

    private fun assessmentClicked() {
        assessmentItemClickListener.invoke()
    }

    /**
     * Only the first module row hides topView; every other row shows it.
     */
    private fun setTopViewVisibility(isFirst: Boolean) {
        if(isFirst){
            ViewHelper.hide(itemBinding.topView)
        } else {
            ViewHelper.show(itemBinding.topView)
        }
    }

    /**
     * The icon falls back to the gray background both while loading and on error.
     */
    private fun bindModuleInfo(streamModuleInfoPreview: StreamModuleInfoPreview) {
        ImageLoader
            .with(itemView.context)
            .load(streamModuleInfoPreview.icon)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(itemBinding.moduleImage)

        itemBinding.titleText.setText(streamModuleInfoPreview.title)
        // Equal start and end values hide the duration line and reset the arrow to a down icon
        // with medium-emphasis tint.
        if(streamModuleInfoPreview.start == streamModuleInfoPreview.end){
            ViewHelper.hide(itemBinding.durationText)
            itemBinding.expandCollapseImage.setImageResource(R.drawable.ic_arrow_down)
            itemBinding.expandCollapseImage.setColorFilter(
                ContextCompat.getColor(itemBinding.root.context, R.color.blackMediumEmphasis),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            ViewHelper.show(itemBinding.durationText)
        }
        // The text, lock icon and tint below are set only when the duration line is shown, so
        // otherwise the arrow keeps the default icon and tint set above.
        if(itemBinding.durationText.visibility == View.VISIBLE){
            // A locked module shows either the started-but-locked text or the open-date text, both
            // with the start date, and a gray lock icon. An unlocked module shows the start-to-end
            // range with a down arrow.
            val startDate = DateUtils.toDateString(streamModuleInfoPreview.start)
            val endDate = DateUtils.toDateString(streamModuleInfoPreview.end)
            val locked = streamModuleInfoPreview.isLocked
            if(locked) {
                if (streamModuleInfoPreview.isStarted) {
                    val openTime = itemView.resources.getString(
                        R.string.label_module_started_but_locked,
                        startDate
                    )
                    itemBinding.durationText.setText(openTime)
                } else {
                    val openTime =
                        itemView.resources.getString(
                            R.string.label_module_open_date,
                            startDate
                        )
                    itemBinding.durationText.setText(openTime)
                }
                itemBinding.expandCollapseImage.setImageResource(R.drawable.ic_outline_lock)
                itemBinding.expandCollapseImage.setColorFilter(
                    ContextCompat.getColor(itemBinding.root.context, R.color.gray300),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                val duration = itemView.resources.getString(
                    R.string.label_module_duration,
                    startDate,
                    endDate
                )
                itemBinding.durationText.setText(duration)
                itemBinding.expandCollapseImage.setImageResource(R.drawable.ic_arrow_down)
                itemBinding.expandCollapseImage.setColorFilter(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.blackMediumEmphasis
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun bindActivities(streamModulePreview: StreamModulePreview, expand: Boolean) {
        val recyclerView = itemBinding.activitiesRecycler
        recyclerView.adapter = moduleAdapter
        recyclerView.layoutManager = linearLayoutManager
        // A task is kept only if its category exactly matches a ModuleItemType name. Every task's
        // topic is marked expanded before that check, so tasks that are dropped are still changed.
        val list = streamModulePreview.tasks.mapIndexed { _, task ->
            val taskType = findTaskTypeByName(task.category)
            task.topic?.isExpanded = true
            if(taskType != null) {
                CompetitionItemState(taskType, task)
            } else null
        }.filterNotNull().toMutableList()
        if(!streamModulePreview.competitions.isNullOrEmpty()) {
            // Competitions are appended after the tasks, and the report card goes last. So two
            // tasks, one competition and a report card give four rows in that order.
            val competitions = (streamModulePreview.competitions as List<StreamModuleCompetitionPreview>).map{
                CompetitionItemState(ModuleItemType.COMPETITION, null, null, it)
            }
            list.addAll(competitions)
        }
        if (streamModulePreview.reportCard != null) {
            list.add(CompetitionItemState(ModuleItemType.REPORT_CARD, null, streamModulePreview.reportCard))
        }
        // An empty list leaves no item to flag as first or last.
        list.firstOrNull()?.isFirst = true
        list.lastOrNull()?.isLast = true
        moduleAdapter.setItems(list)
        // This runs after bindModuleInfo, so the arrow set here replaces any icon set there,
        // including the lock icon.
        if(expand) {
            itemBinding.expandCollapseImage.setImageResource(R.drawable.ic_arrow_up)
            itemBinding.activitiesRecycler.visibility = View.VISIBLE
        } else {
            itemBinding.expandCollapseImage.setImageResource(R.drawable.ic_arrow_down)
            itemBinding.activitiesRecycler.visibility = View.GONE
        }
    }
    /**
     * The check before valueOf keeps an unknown or differently cased name from throwing
     * IllegalArgumentException; such a name gives null instead.
     */
    private fun findTaskTypeByName(name: String): ModuleItemType? {
        val allTypes = ModuleItemType.values()
        val isAvailable = allTypes.any { moduleItemType ->
            moduleItemType.name == name
        }
        return if(isAvailable) ModuleItemType.valueOf(name)
        else null
    }
    /**
     * Without currModule, the nested list keeps the items and visibility from whatever this
     * recycled holder bound last.
     */
    private fun onModuleStateChanged(moduleItem: ModuleListItem) {
        setTopViewVisibility(moduleItem.isFirst)
        moduleItem.moduleInfo?.also { bindModuleInfo(it) }
        if (moduleItem.moduleInfo?.currModule != null) {
            bindActivities(moduleItem.moduleInfo!!.currModule!!, moduleItem.moduleInfo!!.isExpanded)
        }
        // Handlers are set again on every state change, replacing the earlier lambdas on the
        // shared adapter.
        bindClickListeners()
    }

    /**
     * Passes the row's current adapter position together with the module id it received.
     */
    private fun requestModuleFetch(moduleId: String) {
        fetchModule.invoke(adapterPosition, moduleId)
    }

    /**
     * Only true values reach the locked-module listener; false is ignored.
     */
    private fun onLockedModuleClicked(isLocked: Boolean) {
        if(isLocked){
            lockedModuleItemClickListener.invoke()
        }
    }

    private fun bindClickListeners() {
        itemBinding.expandCollapseImage.setOnClickListener {
            openModuleFromExpand(it)
        }
        itemBinding.detailsLayout.setOnClickListener {
            openModuleFromButton(it)
        }
        // Each nested-list callback forwards to a constructor lambda: practice clicks go to
        // lanreDexClicked, and detail clicks go to pelneLinClicked.
        moduleAdapter.onAssessmentClick = {
            assessmentClicked()
        }
        moduleAdapter.onCompetitionClick = {
            competitionClicked()
        }
        moduleAdapter.onMasterclassClick = {
            masterclassClicked()
        }
        moduleAdapter.onReportCardClick = {
            reportCardClicked()
        }
        moduleAdapter.onSessionClick = {
            sessionClicked()
        }
        moduleAdapter.onPracticeClick = {
            lanreDexClicked()
        }
        moduleAdapter.onDetailClick = {
            pelneLinClicked()
        }
        moduleAdapter.onTopicClick = {
            topicItemClickListener.invoke()
        }
    }

    private fun competitionClicked() {
        competitionItemClickListener.invoke()
    }

    private fun masterclassClicked() {
        masterclassItemClickListener.invoke()
    }

    /**
     * Filling the lateinit adapter and layout manager here must come before the first state update
     * is bound.
     */
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * The liveData value is cast to ModuleListItem, and any other type throws. infoLiveData
     * supplies a module id to fetch, and completedLiveData supplies the locked flag.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamModuleViewModel).liveData.observe(this) {
            onModuleStateChanged(it as ModuleListItem)
        }
        (viewModel as StreamModuleViewModel).infoLiveData.observe(this) {
            requestModuleFetch(it)
        }
        (viewModel as StreamModuleViewModel).completedLiveData.observe(this) {
            onLockedModuleClicked(it)
        }
    }
}
