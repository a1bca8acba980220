/*
 * Shows two competition sections, live and upcoming and previous, for one programming code, and
 * opens a detail screen when an item in either section is tapped. newInstance stores the code in
 * the fragment arguments. setupView reads it back, attaches the injected adapter and layout
 * manager to the list, and fills the adapter with both sections before assigning the click
 * listeners.
 */
package competition.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.competition4.CompetitionAdapter
import app.di.AppInjector
import app.home.model.CompetitionSectionData
import app.ui.binding.CompetitionSectionBinding
import app.util.CompetitionStatus
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import javax.inject.Inject

class CompetitionSectionFragment :
    BaseFragment<CompetitionSectionViewModel, CompetitionSectionBinding>() {

  @Inject lateinit var competitionSectionAdapter: CompetitionAdapter

  @Inject lateinit var linearLayoutManager: LinearLayoutManager

  private val binding get() = getBinding()

  /**
   * This is set only in readArguments, so setupSections must run after it; otherwise reading this
   * field throws UninitializedPropertyAccessException.
   */
  private lateinit var programmingCode: String

  companion object Factory {
    fun newInstance(programmingCode: String) =
        CompetitionSectionFragment().apply {
          // The key must match the one read in readArguments.
          arguments = Bundle().apply { putString("EXTRA_PROGRAMMING_CODE", programmingCode) }
        }
  }

  private fun readArguments() {
    // The `!!` throws if the key is missing. If arguments is null, the let block is skipped and
    // the field stays uninitialized.
    arguments?.let { programmingCode = it.getString("EXTRA_PROGRAMMING_CODE")!! }
  }

  private fun setupSections() {
    // Both entries carry the same code, and the adapter receives them in this order:
    // LIVE_AND_UPCOMING first, then PREVIOUS.
    val competitionDataList =
        mutableListOf(
            CompetitionSectionData(CompetitionStatus.LIVE_AND_UPCOMING, programmingCode),
            CompetitionSectionData(CompetitionStatus.PREVIOUS, programmingCode))

    competitionSectionAdapter.replaceItems(competitionDataList)
    binding.competitionList.visibility = View.VISIBLE
  }

  override fun injectComponent(fragmentComponent: AppInjector) {
    fragmentComponent.injectCompetitionSectionFragment(this)
  }

  override fun onNetworkRetry() {
    super.onStart()
  }

  override fun getContentLayout(): FrameLayout {
    return binding.noConnectivityContainer
  }

  override fun getScreenName(): String {
    return "CompetitionSectionFragment"
  }

  /**
   * The container is not passed, so the binding is inflated without a parent.
   */
  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
      CompetitionSectionBinding.inflate(inflater)

  override fun observeViewModel() {
    super.observeViewModel()
  }

  override fun setupView(view: View) {
    readArguments()
    binding.competitionList.apply {
      adapter = competitionSectionAdapter
      layoutManager = linearLayoutManager
    }
    setupSections()

    // Both listeners ignore the position and open the detail screen by the item's id, so live and
    // previous items navigate the same way.
    competitionSectionAdapter.liveListener = { pos, detail ->
      startActivity(CompetitionDetailActivity.createIntent(requireContext(), detail.id))
    }
    competitionSectionAdapter.previousListener = { pos, detail ->
      startActivity(CompetitionDetailActivity.createIntent(requireContext(), detail.id))
    }
  }
}
