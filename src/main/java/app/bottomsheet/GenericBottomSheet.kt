/*
 * Shows one GenericInfo as a bottom sheet: a Lottie animation or a loaded icon, a title, an
 * optional subtitle, an optional bullet list with bold lead-ins, and two controls that both
 * dismiss the sheet. newInstance packs the info and an optional landscape flag into the fragment
 * arguments, and setupViews reads them back, binds the views and wires the dismiss listeners. The
 * sheet is forced to the expanded state in readArguments when a bullet list is present, and again
 * in onStart when the landscape flag is set.
 */
package app.bottomsheet

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.di.AppInjector
import app.home.model.GenericInfo
import app.image.ImageLoader
import app.ui.binding.LayoutGenericInfoBinding
import app.util.ViewHelper.bulletList
import app.util.hide
import app.util.setBackgroundTint
import app.util.show
import com.fendavo.AppResources
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GenericBottomSheet: BaseBottomSheetFragment<InfoViewModel, LayoutGenericInfoBinding>() {

    companion object {
        /**
         * A null isLandscape leaves the key out, so readArguments reads it as false.
         */
        fun newInstance(bsGenericInfo: GenericInfo, isLandscape: Boolean?): GenericBottomSheet {
            val args = Bundle().apply {
                putParcelable("EXTRA_BSGENERIC_INFO", bsGenericInfo)
                isLandscape?.let {
                    putBoolean("EXTRA_IS_LANDSCAPE", it)
                }
            }
            val fragment = GenericBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each pair becomes one bullet whose first part is bold. The text is built by bulletList, and
     * each joined item is then searched for to place the span. For example, ("Time: ", "5 min")
     * becomes "Time: 5 min", and the bold span covers the 6 characters of "Time: ".
     */
    private fun buildBulletSpannable(list: List<Pair<String, String>>): SpannableString {
        val bulletTexts = list.map { "${it.first}${it.second}" }
        val spannable = SpannableString(bulletList(bulletTexts))

        // searchFrom moves past each matched item, so repeated items match their own occurrence
        // rather than the first one.
        var searchFrom = 0
        list.forEachIndexed { index, pair ->
            val start = spannable.indexOf(bulletTexts[index], searchFrom)
            val end = start + pair.first.length
            searchFrom = start + bulletTexts[index].length
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the bold range becomes
            // bold, but text inserted at its start does not.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }

    private val binding get() = nonNullBinding
    private var isLandscape = false
    private fun readArguments() {
        // The comparison with true turns a missing Bundle or a missing key into false.
        isLandscape = arguments?.getBoolean("EXTRA_IS_LANDSCAPE") == true

        arguments?.getParcelable<GenericInfo>("EXTRA_BSGENERIC_INFO")?.let {
            if (it.texts != null) {
                // The sheet container is the parent of the binding root. BottomSheetBehavior.from
                // needs that view to carry the behavior in its layout params.
                val bottomSheet: View = binding.root.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            bindInfo(it)
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
    }

    private fun bindInfo(info: GenericInfo) {
        // The animation takes priority. The icon is loaded only when lottieRaw is null, and its
        // background is tinted only when iconBg is set.
        info.lottieRaw?.let {
            binding.lottieIcon.show()
            binding.lottieIcon.setAnimation(it)
        } ?: run {
            info.icon?.let {
                binding.ivIcon.show()
                info.iconBg?.let { bg ->
                    binding.view.setBackgroundTint(requireContext(), bg)
                }
                ImageLoader.with(requireContext())
                    .load(it)
                    .placeholder(AppResources.drawable.background_gray)
                    .error(AppResources.drawable.background_gray)
                    .into(binding.ivIcon)
            }
        }

        binding.tvTitle.text = info.title

        info.text?.let {
            binding.tvSubTitle.text = it
        }

        // The elements are cast unchecked to string pairs. A null texts hides the list view
        // instead of showing stale text.
        info.texts?.let { texts ->
            binding.tvBulletList.text = buildBulletSpannable(@Suppress("UNCHECKED_CAST") (texts as List<Pair<String, String>>))
            binding.tvBulletList.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.tvBulletList.show()
        } ?: binding.tvBulletList.hide()

        binding.btnGotIt.show()
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutGenericInfoBinding {
        return LayoutGenericInfoBinding.inflate(inflater)
    }

    /**
     * readArguments runs here because it reads the binding and the sheet's parent view.
     */
    override fun setupViews(view: View) {
        readArguments()
        bindClickListeners()
    }

    /**
     * Expansion for landscape happens here, after the sheet's view is attached, and not only at
     * bind time.
     */
    override fun onStart() {
        super.onStart()
        if (isLandscape) {
            val bottomSheet: View = binding.root.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
