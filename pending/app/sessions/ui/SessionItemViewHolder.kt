/*
 * Binds one session row from the CompetitionItemState values emitted by the shared
 * StreamModuleViewModel's sessions LiveData. Each emission loads the preview icon, sets the title,
 * subtitle and live tag, formats the start date and toggles the viewStart and viewEnd views. A
 * click anywhere on the row is passed to the onItemClick callback given to the constructor.
 */
package app.sessions.ui

import adapter.StreamModuleViewModel
import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.image.ImageLoader
import app.ui.binding.HomeSessionTaskBinding
import app.util.DateUtils
import app.util.hide
import app.util.show
import com.fendavo.R

class SessionItemViewHolder(
    binding: HomeSessionTaskBinding,
    private val onItemClick: () -> Unit,
) : BaseViewHolder<HomeSessionTaskBinding, StreamModuleViewModel>(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The holder itself is the lifecycle owner here, so every new sessions value rebinds this
        // row.
        viewModel.sessions.observe(this@SessionItemViewHolder, ::bindSessionData)
    }

    private fun bindSessionData(session: CompetitionItemState) {
        bindSession(session)
    }

    private fun bindSession(session: CompetitionItemState) {
        with(binding) {
            // With no preview, the icon, title, subtitle and tag keep whatever they showed before,
            // and only the date and the two flag-driven views below change.
            session.preview?.let { sessionPreview ->
                ImageLoader.with(itemView)
                    .load(sessionPreview.iconUrl)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(binding.ivIcon)

                tvTitle.text = sessionPreview.title
                tvSubtitle.text = itemView.context.resources.getString(R.string.msg_attend_session)
                tvTag.text = itemView.context.resources.getString(R.string.label_live_now)
                viewCircle.show()
                tvTag.show()
            }
            // A null preview, a null start date or a null parse result each set the date text to
            // null, which clears it.
            tvStartDate.text = session.preview?.startDate?.let { DateUtils.parseDate(it) }?.let {
                DateUtils.formatDayMonthYear(it)
            }
            setViewVisibility(session.isStartVisible, session.isEndVisible)
        }
    }

    /**
     * The flags work in reverse: true hides the view and false shows it, so isStartVisible = true
     * hides viewStart.
     */
    private fun setViewVisibility(isStartVisible: Boolean, isEndVisible: Boolean) {
        if (isStartVisible) {
            binding.viewStart.hide()
        } else {
            binding.viewStart.show()
        }
        if (isEndVisible) {
            binding.viewEnd.hide()
        } else {
            binding.viewEnd.show()
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked()
        }
    }

    private fun onItemClicked() {
        onItemClick.invoke()
    }
}
