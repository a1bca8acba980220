/*
 * Binds one stream module row: its image, title, date line, lock or expand icon, and a nested list
 * of its activities. Data comes through the StreamViewModel's liveData once observeViewModel has
 * registered observers. handleModuleInfo then fills the header, rebuilds the nested list and
 * reattaches click listeners. Clicks on nested items go from the injected moduleAdapter through
 * the dispatch methods to the matching constructor callback, with the position the adapter
 * reports. Header clicks go to the view model's onModuleClicked with this row's
 * bindingAdapterPosition.
 */
package app.course4

import android.graphics.PorterDuff
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.SessionItemState
import app.home.model.StreamRVData as StreamRvData
import app.image.ImageLoader
import app.stream.StreamViewModel
import app.ui.binding.ItemStreamModuleBinding
import app.util.DateUtils
import app.util.ModuleItemType
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.ModuleCompetition
import com.fendavo.data.remote.response.ModuleReportCard
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.StreamModule
import com.fendavo.data.remote.response.StreamModuleInfo
import com.fendavo.data.remote.response.StreamModuleTask
import com.fendavo.data.remote.response.Topic
import javax.inject.Inject

class ModuleViewHolder (
  binding: ItemStreamModuleBinding,
  fetchItemSize: () -> Int,
  private val assessmentItemSelectionListener: (position: Int, data: StreamModuleTask) -> Unit,
  private val competitionItemSelectionListener: (position: Int, data: ModuleCompetition) -> Unit,
  private val sessionItemSelectionListener: (position: Int, data: StreamModuleTask) -> Unit,
  private val masterclassItemSelectionListener: (position: Int, data: StreamModuleTask) -> Unit,
  private val reportCardItemSelectionListener: (position: Int, data: ModuleReportCard) -> Unit,
  private val topicItemSelectionListener: (position: Int, data: Topic) -> Unit,
  private val lanreDexItemSelectionListener: (position: Int, data: Chapter) -> Unit,
  private val pelneLinItemSelectionListener: (position: Int, data: Project) -> Unit,
  private val fetchModule: (position: Int, moduleType: String) -> Unit,
  private val lockedModuleItemClickListener: () -> Unit
) : BaseViewHolder(binding, { fetchItemSize() }) {
  // Casts the base binding to the row's concrete type; the cast holds because the constructor only
  // accepts an ItemStreamModuleBinding.
  private val itemBinding get() = binding as ItemStreamModuleBinding

  @Inject
  lateinit var moduleAdapter: ModuleAdapter

  @Inject
  lateinit var linearLayoutManager: LinearLayoutManager

  // Fills the lateinit @Inject fields moduleAdapter and linearLayoutManager, so reading either
  // before this runs throws UninitializedPropertyAccessException.
  override fun injectComponent(viewHolderComponent: AppComponent) =
    viewHolderComponent.inject(this@ModuleViewHolder)

  override fun observeViewModel() {
    super.observeViewModel()
    (viewModel as StreamViewModel).liveData.observe(this) {
      handleModuleInfo(it as StreamRvData)
    }
    (viewModel as StreamViewModel).skippedLiveData.observe(this) {
      handleFetchModule(it as String?)
    }
    (viewModel as StreamViewModel).completedLiveData.observe(this) {
      handleLockedClick(it)
    }
  }

  private fun handleFetchModule(moduleType: String?) {
    // bindingAdapterPosition is read when the value arrives, so it reflects the row's current
    // place in its adapter.
    fetchModule.invoke(bindingAdapterPosition, moduleType as String)
  }

  // Nothing is set up when the view is created; all binding happens on liveData emissions.
  override fun setupItemView(view: View) = Unit

  private fun handleModuleInfo(moduleData: StreamRvData) {
    setTopViewVisible(moduleData.isFirstItem)

    moduleData.module?.let { bindModuleInfo(it) }

    if (moduleData.module?.currModule != null) {
      bindActivities(moduleData.module.currModule!!, moduleData.module.isExpanded)
      // This runs after bindActivities picked an arrow, so the lock icon wins. The check only
      // passes when bindModuleInfo left the duration visible, which means start and end differ.
      if (moduleData.module.isLocked && itemBinding.tvDuration.visibility == View.VISIBLE) {
        itemBinding.ivExpandCollapse.setImageResource(R.drawable.ic_outline_lock)
      }
    }

    // Listeners are set again on every emission; setOnClickListener replaces the earlier one on
    // each view.
    bindClickListeners()
  }

  private fun handleLockedClick(isCompleted: Boolean) {
    if (isCompleted) {
      lockedModuleItemClickListener.invoke()
    }
  }

  // The unLocked argument receives the module's isExpanded flag. True shows the list under an up
  // arrow, and false hides it under a down arrow.
  private fun bindActivities(modules: StreamModule, unLocked: Boolean) {
    itemBinding.rvActivities.adapter = moduleAdapter
    itemBinding.rvActivities.layoutManager = linearLayoutManager
    val moduleList = arrayListOf<SessionItemState>()
    // Rows are ordered as tasks, then competitions, then the report card. A task whose category
    // matches no ModuleItemType name exactly is dropped, so a category that differs only in case
    // adds no row.
    modules.tasks.forEachIndexed { index, data ->
      val module = findActivityType(data.category)
      // Each task's topic is set to expanded in place on the task object before it is wrapped.
      if (data.topic != null) {
        data.topic!!.isExpanded = true
      }
      module?.let { moduleList.add(SessionItemState(it, data)) }
    }
    // A null or empty competitions list adds nothing; each competition becomes its own COMPETITION
    // row.
    modules.competitions?.let { competition ->
      if (competition.isNotEmpty()) {
        competition.forEach { item ->
          moduleList.add(
            SessionItemState(
              ModuleItemType.COMPETITION,
              moduleCompetition = item
            )
          )
        }
      }
    }

    // Adds at most one REPORT_CARD row, and it always comes after every task and competition.
    modules.reportCard?.let { moduleReportCard ->
      moduleList.add(
        SessionItemState(
          ModuleItemType.REPORT_CARD,
          moduleReportCard = moduleReportCard
        )
      )
    }

    // An empty list gets no first or last flag. With a single item, that one item is flagged as
    // both first and last.
    moduleList.firstOrNull()?.setFirstItem(true)
    moduleList.lastOrNull()?.setLastItem(true)

    moduleAdapter.setItems(moduleList)

    if (unLocked) {
      itemBinding.ivExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
      itemBinding.rvActivities.visibility = View.VISIBLE
    } else {
      itemBinding.ivExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
      itemBinding.rvActivities.visibility = View.GONE
    }
  }

  // Loads the icon with a gray placeholder and error image, then decides the date line. It is
  // hidden when start equals end. When shown, a locked and started module gets the
  // started-but-locked text with the start date. A locked module that has not started gets the
  // open-date text. An unlocked module shows both dates. The icon is tinted gray300 when locked
  // and blackMediumEmphasis otherwise.
  private fun bindModuleInfo(moduleData: StreamModuleInfo) {
    ImageLoader.with(itemView.context)
      .load(moduleData.icon)
      .placeholder(R.drawable.background_gray)
      .error(R.drawable.background_gray)
      .into(itemBinding.ivModule)
    itemBinding.tvTitle.text = moduleData.title
    if (moduleData.start == moduleData.end) {
      itemBinding.tvDuration.hide()
    } else {
      itemBinding.tvDuration.show()
    }

    // Reads the visibility set just above instead of comparing the dates again.
    if (itemBinding.tvDuration.visibility == View.VISIBLE) {
      val startDate = DateUtils.toDateString(moduleData.start)
      val endDate = DateUtils.toDateString(moduleData.end)

      if (moduleData.isLocked) {
        if (moduleData.isStarted) {
          itemBinding.tvDuration.text = itemView.resources.getString(
            R.string.label_module_started_but_locked,
            startDate
          )
        } else {
          itemBinding.tvDuration.text = itemView.resources.getString(
            R.string.label_module_open_date,
            startDate
          )
        }
        itemBinding.ivExpandCollapse.setImageResource(R.drawable.ic_outline_lock)
        itemBinding.ivExpandCollapse.setColorFilter(
          ContextCompat.getColor(binding.root.context, R.color.gray300),
          PorterDuff.Mode.SRC_IN
        )
      } else {
        itemBinding.tvDuration.text = itemView.resources.getString(
          R.string.label_module_duration,
          startDate,
          endDate
        )
        itemBinding.ivExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
        itemBinding.ivExpandCollapse.setColorFilter(
          ContextCompat.getColor(binding.root.context, R.color.blackMediumEmphasis),
          PorterDuff.Mode.SRC_IN
        )
      }
    } else {
      // Without a duration line, the details block lines up with the bottom of the module image
      val set = ConstraintSet()
      // clone copies every current constraint of clModuleInfo, so applyTo changes only the single
      // connection added here.
      set.clone(itemBinding.clModuleInfo)
      set.connect(
        R.id.clDetails,
        ConstraintSet.BOTTOM,
        R.id.ivModule,
        ConstraintSet.BOTTOM,
        0
      )
      set.applyTo(itemBinding.clModuleInfo)
    }

  }

  // Returns the constant whose name equals activityType exactly, or null. Scanning first keeps
  // valueOf from throwing IllegalArgumentException on an unknown name.
  private fun findActivityType(activityType: String): ModuleItemType? {
    ModuleItemType.values().forEach {
      if (it.name == activityType)
        return ModuleItemType.valueOf(activityType)
    }
    return null
  }

  // Receives isFirstItem: the first row hides viewTop, and every later row shows it.
  private fun setTopViewVisible(isVisible: Boolean) {
    if (isVisible) {
      itemBinding.viewTop.hide()
    } else {
      itemBinding.viewTop.show()
    }
  }

  private fun bindClickListeners() {
    // The arrow and the details block both lead to the same onModuleClicked call.
    itemBinding.ivExpandCollapse.setOnClickListener { onToggleClick(it) }
    itemBinding.clDetails.setOnClickListener { onMoreClick(it) }

    moduleAdapter.setOnAssessmentClick { position, data ->
      dispatchAssessmentClick(
        position,
        data
      )
    }
    moduleAdapter.setOnCompetitionClick { position, data ->
      dispatchCompetitionClick(
        position,
        data
      )
    }
    moduleAdapter.setOnMasterclassClick { position, data ->
      dispatchMasterclassClick(
        position,
        data
      )
    }
    moduleAdapter.setOnReportCardClick { position, data ->
      dispatchReportCardClick(
        position,
        data
      )
    }
    moduleAdapter.setOnSessionClick { position, data -> dispatchSessionClick(position, data) }
    moduleAdapter.setOnChapterClick { position, data -> dispatchChapterClick(position, data) }
    moduleAdapter.setOnProjectClick { position, data -> dispatchProjectClick(position, data) }

  }

  // Each dispatch method passes the adapter's position and data unchanged to its constructor
  // callback; chapter clicks go to lanreDexItemSelectionListener and project clicks to
  // pelneLinItemSelectionListener.
  private fun dispatchAssessmentClick(position: Int, task: StreamModuleTask) {
    assessmentItemSelectionListener.invoke(position, task)
  }

  private fun dispatchCompetitionClick(position: Int, data: ModuleCompetition) {
    competitionItemSelectionListener.invoke(position, data)
  }

  private fun dispatchSessionClick(position: Int, task: StreamModuleTask) {
    sessionItemSelectionListener.invoke(position, task)
  }

  private fun dispatchChapterClick(position: Int, data: Chapter) {
    lanreDexItemSelectionListener.invoke(position, data)
  }

  private fun dispatchMasterclassClick(position: Int, task: StreamModuleTask) {
    masterclassItemSelectionListener.invoke(position, task)
  }

  private fun dispatchReportCardClick(position: Int, data: ModuleReportCard) {
    reportCardItemSelectionListener.invoke(position, data)
  }

  private fun dispatchProjectClick(position: Int, data: Project) {
    pelneLinItemSelectionListener.invoke(position, data)
  }

  // Same call as onToggleClick, so tapping the details block acts like tapping the arrow.
  private fun onMoreClick(view: View) {
    (viewModel as StreamViewModel).onModuleClicked(bindingAdapterPosition)
  }

  private fun onToggleClick(view: View) {
    (viewModel as StreamViewModel).onModuleClicked(bindingAdapterPosition)
  }
}
