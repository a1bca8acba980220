/*
 * Shows a bottom sheet that turns a list of language codes into English language names, marks the
 * current one, and reports the tapped position to a caller-supplied listener before closing.
 * newInstance puts the code list and current position into the fragment arguments and keeps the
 * listener in a field. setupViews reads those arguments back, builds the rows through
 * buildLanguageItems and hands them to the injected adapter. The adapter's selection callback then
 * forwards the position and dismisses the sheet.
 */
package app.ui.language

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetFragment
import app.di.AppInjector
import app.home.model.VideoLanguageData
import app.itemselection.ItemSelectionAdapter
import app.ui.binding.LanguagePickerBinding
import com.fendavo.R
import java.util.Locale
import javax.inject.Inject

class LanguagePickerDialog() : BaseBottomSheetFragment<LanguageViewModel, LanguagePickerBinding>() {
    private val binding get() = nonNullBinding

    @Inject
    lateinit var languageAdapter: ItemSelectionAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    private var languageChangeListener: LanguageChangeListener? = null

    companion object {
        fun newInstance(
            languageList: List<String>,
            currentLangPosition: Int,
            languageChangeListener: LanguageChangeListener,
        ): LanguagePickerDialog {
            // The list and position travel in the arguments bundle, while the listener is only
            // assigned to this instance's field.
            return LanguagePickerDialog().apply {
                this.languageChangeListener = languageChangeListener
                this.arguments = Bundle().apply {
                    putStringArrayList("EXTRA_LANGUAGE_LIST", ArrayList(languageList))
                    putInt("EXTRA_CURRENT_LANGUAGE_POSITION", currentLangPosition)
                }
            }
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        binding.apply {
            tvTitle.text = resources.getString(R.string.label_choose_video_lang)
            tvDescription.text = resources.getString(R.string.label_choose_video_lang_desc)
            rvLanguageMain.adapter = languageAdapter
            rvLanguageMain.layoutManager = linearLayoutManager
        }

        val languageList = arguments?.getStringArrayList("EXTRA_LANGUAGE_LIST")
        // This is null only when arguments is null; if the key is missing, getInt reads it as 0.
        val currentLangPosition = arguments?.getInt("EXTRA_CURRENT_LANGUAGE_POSITION")
        if (languageList != null && currentLangPosition != null) {
            languageAdapter.setItems(
                buildLanguageItems(
                    list = languageList,
                    current = currentLangPosition,
                ),
            )
        }
        // Rows are built in the same order as the codes, so the position passed on is also an
        // index into the list given to newInstance.
        languageAdapter.setSelectionListener { _, position ->
            languageChangeListener?.onLanguageSelected(position)
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    // Maps language codes to their English display names and marks the current one.
    private fun buildLanguageItems(
        list: List<String>,
        current: Int,
    ): List<VideoLanguageData> {
        val languageList: MutableList<String> = ArrayList()
        for (currentLangCode in list) {
            val locale = Locale(currentLangCode)
            // Names are always produced in English whatever the device locale, so "de" becomes
            // "German".
            val currentLangName = locale.getDisplayLanguage(Locale("en"))
            languageList.add(
                currentLangName,
            )
        }
        val vcLanguageItems: MutableList<VideoLanguageData> = ArrayList()
        for ((index, langName) in languageList.withIndex()) {
            vcLanguageItems.add(
                index,
                VideoLanguageData(
                    lang = langName,
                    isCurrent = false,
                ),
            )
        }
        // The current position must lie within the list's indices; an empty list or an
        // out-of-range value throws here.
        vcLanguageItems[current].isCurrent = true

        return vcLanguageItems
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LanguagePickerBinding {
        // The binding is inflated without the container, so it is not attached to any parent.
        return LanguagePickerBinding.inflate(inflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            com.google.android.material.bottomsheet.BottomSheetDialog(
                requireContext(),
                R.style.AppTheme_CustomBottomSheetDialogTheme,
            )
        // Opens the sheet fully expanded instead of at its collapsed peek height.
        dialog.behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED)
        // Hides the status bar while the sheet's window is shown.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )

        return dialog
    }

    /**
     * Receives the index of the chosen row, which matches the index in the original code list.
     */
    interface LanguageChangeListener {
        fun onLanguageSelected(position: Int)
    }
}
