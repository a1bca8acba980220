/*
 * Builds a dialog from constructor arguments: an optional title and subtitle, up to two buttons
 * and a raw-resource Lottie animation. setupViews fills the content first and wires the buttons
 * after. Each click first logs it through AlertDialogViewModel, tagged with callerScreenTag, and
 * then runs the caller's callback with this dialog. An empty string hides its view, so the default
 * negativeButton of "" gives a one-button dialog.
 */
package app.alertdialog

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.fragment.app.DialogFragment
import app.base.BaseDialogFragment
import app.di.AppInjector as FragmentComponent
import app.ui.binding.AlertDialogBinding
import app.util.DialogAction

/**
 * animationRes has no default, so every caller must pass one, while alertType falls back to
 * DialogAction.NONE.
 */
class AlertDialogFragment(
    private val dialogTitle: String,
    private val subTitle: String,
    private val positiveButton: String,
    private val onPositiveButtonClick: (DialogFragment) -> Unit,
    private val negativeButton: String = "",
    private val onNegativeButtonClick: (DialogFragment) -> Unit = {},
    private val alertType: DialogAction = DialogAction.NONE,
    @RawRes private val animationRes : Int,
    private val callerScreenTag: String = "AlertDialogFragment",
) : BaseDialogFragment<AlertDialogViewModel, AlertDialogBinding>() {
    private val binding get() = nonNullBinding
    // Returns the same value as getAlertType.
    val action: DialogAction get() = alertType

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectAlertDialogFragment(this)
    }
    override val title: String get() {
        return "AlertDialogFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    // Content is bound before listeners; both read the binding, so this must run once it has been
    // created.
    override fun setupViews(view: View) {
        bindContent(view)
        bindButtons(view)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AlertDialogBinding {
        return AlertDialogBinding.inflate(inflater)
    }

    // Makes the lottie view visible before loading and starting the animation, so it shows even if
    // the layout hides it.
    private fun playLottieAnimation(@RawRes animationRes: Int) {
        (binding as AlertDialogBinding).lottie.visibility = View.VISIBLE
        (binding as AlertDialogBinding).lottie.setAnimation(animationRes)
        (binding as AlertDialogBinding).lottie.playAnimation()
        (binding as AlertDialogBinding).lottie.addAnimatorListener(EmptyAnimatorListener())
    }

    // All four callbacks have empty bodies, so adding this listener does not change playback.
    private class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    // Listeners are set even on a button that bindContent hid with GONE; such a button cannot be
    // tapped.
    private fun bindButtons(view: View) = with(binding as AlertDialogBinding) {
        tvPositive.setOnClickListener {onPositiveClicked(this@AlertDialogFragment,it)  }
        tvNegative.setOnClickListener {onNegativeClicked(this@AlertDialogFragment,it)  }
    }

    fun getAlertType(): DialogAction {
        return alertType
    }

    fun getNegativeButton(): String {
        return negativeButton
    }

    // The click is logged before the callback runs, so it is recorded even if the callback
    // dismisses the dialog.
    private fun onPositiveClicked(fragment:AlertDialogFragment, it:View) {
        (fragment.viewModel as AlertDialogViewModel).trackPositiveClick(callerScreenTag)
        fragment.onPositiveButtonClick.invoke(fragment)
    }

    private fun onNegativeClicked(fragment:AlertDialogFragment, it:View) {
        (fragment.viewModel as AlertDialogViewModel).trackNegativeClick(callerScreenTag)
        fragment.onNegativeButtonClick.invoke(fragment)
    }
    // For example, title "Delete?", subtitle "" and negativeButton "Cancel" show tvTitle and
    // tvNegative but set tvSubtitle to GONE.
    private fun bindContent(view: View) = with(binding as AlertDialogBinding) {
        playLottieAnimation(animationRes = animationRes)
        if (dialogTitle.isNotEmpty()) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = dialogTitle
        } else {
            tvTitle.visibility = View.GONE
        }

        if (subTitle.isNotEmpty()) {
            tvSubtitle.visibility = View.VISIBLE
            tvSubtitle.text = subTitle
            // The subtitle is drawn at 80% opacity to set it below the title.
            tvSubtitle.alpha = 0.8f
        } else {
            tvSubtitle.visibility = View.GONE
        }

        if (positiveButton.isNotEmpty()) {
            tvPositive.visibility = View.VISIBLE
            tvPositive.text = positiveButton
        } else {
            tvPositive.visibility = View.GONE
        }

        if (negativeButton.isNotEmpty()) {
            tvNegative.visibility = View.VISIBLE
            tvNegative.text = negativeButton
        } else {
            tvNegative.visibility = View.GONE
        }
    }

    companion object
}
