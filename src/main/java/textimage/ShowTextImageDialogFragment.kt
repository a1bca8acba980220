package textimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.ShowTextImageBinding
import app.util.ViewHelper

/**
 * A titled dialog of texts (a competition's rules or objective): one text a line, as bullets when
 * showType is set; the cross closes it.
 */
class ShowTextImageDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ShowTextImageBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val texts = args.getStringArrayList(KEY_TEXTS).orEmpty()
        binding.titleText.text = args.getString(KEY_TITLE)
        binding.bodyText.text = if (args.getBoolean(KEY_SHOW_TYPE)) ViewHelper.bulletList(texts) else texts.joinToString("\n")
        binding.closeIcon.setOnClickListener { dismiss() }
        return binding.root
    }

    fun showDialog(manager: FragmentManager, tag: String) = show(manager, tag)

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_TEXTS = "KEY_TEXTS"
        private const val KEY_SHOW_TYPE = "KEY_SHOW_TYPE"

        fun newInstance(title: String, texts: ArrayList<String>, showType: Boolean) = ShowTextImageDialogFragment().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_TEXTS to texts, KEY_SHOW_TYPE to showType)
        }
    }
}
