/*
 * Binds a home-screen stream module card from the dashboard view model's live data. Each emission
 * goes through handleModuleState, which either hides the module views when the item is flagged for
 * deletion, or fills in the title, module name and percent label. When a current time is present,
 * it also rebuilds the horizontal activity list. In that rebuild, tasks are first marked against
 * the current time, then turned into list states along with competition and report-card entries,
 * and the list may scroll to a matching task. setupItemView must run before handleModuleState
 * because it assigns certificateBinding.
 */
package adapter

import android.view.View
import app.base.BaseViewHolder
import app.di.ViewHolderComponent
import app.home.model.CompetitionItemState
import app.home.model.HomeSectionData
import app.home3.DashboardViewModel
import app.image.ImageLoader
import app.ui.binding.CertificateBinding
import app.ui.binding.HomeStreamItemBinding
import app.util.DateUtils
import app.util.ModuleItemType
import app.util.gone
import app.util.show
import app.util.smoothScrollHorizontally
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.data.remote.response.StreamModulePreview
import javax.inject.Inject

class StreamModuleViewHolder(
    binding: HomeStreamItemBinding,
    fetchItemSize: () -> Int,
    private val assessmentItemSelectionListener: () -> Unit,
    private val competitionItemSelectionListener: () -> Unit,
    private val sessionItemSelectionListener: () -> Unit,
    private val masterclassItemSelectionListener: () -> Unit,
    private val reportCardItemSelectionListener: () -> Unit,
    private val topicItemSelectionListener: () -> Unit,
    private val lanreDexItemSelectionListener: () -> Unit,
    private val pelneLinItemSelectionListener: () -> Unit,
    private val streamCertificateItemSelectionListener: () -> Unit,
    private val showFullCurriculum: () -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    /**
     * Filled by injectComponent; bindModulePreview and setupListeners read this lateinit field, so
     * injection has to happen before either runs or the first read throws.
     */
    @Inject
    lateinit var lanraFenAdapter: ModuleAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Assigned in setupItemView from the layoutCertificate include and read in handleModuleState,
     * which fixes the order those two must run in.
     */
    private lateinit var certificateBinding: CertificateBinding

    // -------------------------------------------------
    // Module UI
    // -------------------------------------------------

    private fun hideModuleViews() {
        // The base class keeps the binding under a general type, so the cast relies on this holder
        // being built with a HomeStreamItemBinding.
        val binding = binding as HomeStreamItemBinding
        binding.tvTitle.gone()
        binding.cvModule.gone()
        binding.shimmerFrameLayout.gone()
    }

    private fun bindModulePreview(
        preview: StreamModulePreview,
        currentTime: Long
    ) {
        val binding = binding as HomeStreamItemBinding
        // Stays -1 unless a task matches below, and -1 means the list is not scrolled.
        var scrollToIndex = -1
        binding.rvActivities.apply {
            adapter = lanraFenAdapter
            layoutManager = linearLayoutManager
        }.n0()
        val items = mutableListOf<CompetitionItemState>()
        // Runs before the loop so each task's flag set through i() reflects currentTime before any
        // state is built.
        val updatedPreview = updateTaskAvailability(preview, currentTime)
        // A task whose type string names no ModuleItemType is left out of the list, yet
        // f()?.h(true) still runs for it because that call comes before the type check.
        updatedPreview.g().forEach { task ->
            val type = parseTaskType(task.a())
            task.f()?.h(true)
            type?.let { items.add(CompetitionItemState(it, competitionPreview = task)) }
        }
        // Competition entries follow the tasks and the report card, if any, comes last; a null
        // collection or report adds nothing.
        updatedPreview.a()?.forEach { competition ->
            items.add(
                CompetitionItemState(
                    ModuleItemType.COMPETITION,
                    competitionCardPreview = competition
                )
            )
        }
        updatedPreview.e()?.let { report ->
            items.add(
                CompetitionItemState(
                    ModuleItemType.REPORT_CARD,
                    reportCardPreview = report
                )
            )
        }
        // This index is taken over the recognised tasks; when nothing matches, the index stays -1 and the
        // list is not scrolled.
        val currentItemIndex = updatedPreview.g().filter { parseTaskType(it.a()) != null }.indexOfFirst { it.g() }
        if (currentItemIndex != -1) {
            scrollToIndex = currentItemIndex
        }
        // With a single item both calls flag the same state; with an empty list both are skipped.
        items.firstOrNull()?.g(true)
        items.lastOrNull()?.h(true)

        // Items are handed over before scrolling so the target position already exists in the
        // adapter.
        lanraFenAdapter.setItems(items)
        if (scrollToIndex != -1) {
            linearLayoutManager.smoothScrollHorizontally(
                itemView.context,
                scrollToIndex,
                false
            )
        }
        binding.cvModule.show()
        binding.tvTitle.show()
        binding.clParent.show()
        binding.shimmerFrameLayout.gone()
    }

    // -------------------------------------------------
    // State dispatcher
    // -------------------------------------------------

    private fun handleModuleState(data: HomeSectionData) {

        val binding = binding as HomeStreamItemBinding

        // With neither the delete flag nor a preview, no view is touched and only the listeners
        // are set.
        if (data.deleteItem) {
            hideModuleViews()
        } else if (data.currentStreamModulePreview != null) {
            binding.tvTitle.text = data.title
            // The label is always formatted with 0 rather than a value from the preview.
            binding.tvProgressPct.text =
                itemView.resources.getString(
                    com.fendavo.R.string.label_percent,
                    0
                )
            binding.tvModuleName.text = data.currentStreamModulePreview!!.h()

            // Without a current time the list is not rebuilt, but rvActivities is still shown with
            // whatever the adapter held before.
            data.currentTimeInMillis?.let {
                bindModulePreview(data.currentStreamModulePreview!!, it)
            }

            binding.rvActivities.show()
            certificateBinding.clParent.gone()
            ImageLoader.with(itemView.context)
                .load("https://static-assets.example/assets/pro-icon_1662642250729.png")
                .placeholder(com.fendavo.R.color.transparent)
                .error(com.fendavo.R.color.transparent)
                .into(binding.ivPro)
            // Premium users get a transparent background; everyone else gets lavender100.
            binding.clParent.setBackgroundColor((viewModel as DashboardViewModel).isPremium().let {
                if (it) ContextCompat.getColor(
                    itemView.context,
                    com.fendavo.R.color.transparent
                )
                else ContextCompat.getColor(
                    itemView.context,
                    com.fendavo.R.color.lavender100
                )
            })
        }
        // Runs on every emission, deletions included, assigning the same callbacks again each
        // time.
        setupListeners()
    }

    private fun updateTaskAvailability(
        preview: StreamModulePreview,
        currentTime: Long
    ): StreamModulePreview {
        // Mutates the given preview in place and returns that same object. A task is marked
        // available only when its d() string parses and currentTime is strictly later: a target of
        // 1000 ms with current 1000 gives false, and current 1001 gives true. A null parse result
        // gives false.
        preview.g().forEach {
            val targetTimeInMillis = DateUtils.parseToMillis(it.d())
            if (targetTimeInMillis != null) {
                it.i(currentTime > targetTimeInMillis)
            } else {
                it.i(false)
            }
        }
        return preview
    }

    private fun parseTaskType(
        taskType: String
    ): ModuleItemType? {
        // Matching names first keeps valueOf from throwing on an unknown string; the match is
        // exact and case-sensitive, so "COMPETITION" maps and "competition" yields null.
        ModuleItemType.values().forEach {
            if (it.name == taskType) {
                return ModuleItemType.valueOf(taskType)
            }
        }
        return null
    }

    private fun setupListeners() {
        val binding = binding as HomeStreamItemBinding
        binding.tvFullCourse.setOnClickListener {
            showFullCurriculum.invoke()
        }
        lanraFenAdapter.assessmentClickListener = assessmentItemSelectionListener
        lanraFenAdapter.competitionClickListener = competitionItemSelectionListener
        lanraFenAdapter.masterclassClickListener = masterclassItemSelectionListener
        lanraFenAdapter.reportCardClickListener = reportCardItemSelectionListener
        lanraFenAdapter.sessionClickListener = sessionItemSelectionListener
        lanraFenAdapter.topicOneClickListener = topicItemSelectionListener
        lanraFenAdapter.topicTwoClickListener = lanreDexItemSelectionListener
        lanraFenAdapter.topicThreeClickListener = pelneLinItemSelectionListener
    }

    override fun setupItemView(view: View) {
        certificateBinding = (binding as HomeStreamItemBinding).layoutCertificate
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Every HomeSectionData emitted rebinds the whole card, with this holder passed as the
     * lifecycle owner.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).liveData.observe(this) {
            handleModuleState(it)
        }
    }
}
