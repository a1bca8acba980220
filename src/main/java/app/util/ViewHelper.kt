package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import java.util.Currency
import java.util.Locale

/** The symbol of this currency code, as [ViewHelper.currencySymbol] gives it. */
fun String.currencySymbol(): String = ViewHelper.currencySymbol(this)

/** The lines as one piece of HTML text, one line each. */
fun List<String>.formatHtml(): android.text.Spanned =
    androidx.core.text.HtmlCompat.fromHtml(joinToString("<br>"), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

fun View.show() {
    visibility = View.VISIBLE
}

fun TextView.setStrikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.hide() {
    visibility = View.GONE
}

/** Focuses this view and asks for the soft keyboard on it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .showSoftInput(this, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
}

fun View.setBackgroundTint(context: Context, @ColorRes colorRes: Int) = ViewHelper.setBackgroundTint(this, context, colorRes)

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun ImageView.loadImage(context: Context, imageUrl: String?, @DrawableRes placeholder: Int = 0) =
    ViewHelper.loadImage(this, context, imageUrl, placeholder)

fun ImageView.loadCircleImage(context: Context, imageUrl: String?) = ViewHelper.loadCircleImage(this, context, imageUrl)

fun ImageView.loadProfileImage(context: Context, imageUrl: String?) = ViewHelper.loadCircleImage(this, context, imageUrl)

fun View.setBackgroundColorRes(context: Context, @ColorRes colorRes: Int) =
    setBackgroundColor(ContextCompat.getColor(context, colorRes))

fun ImageView.tint(context: Context, @ColorRes colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun Long.formatXp(): String = formatCount(this)

/**
 * View, text and number helpers shared by the screens.
 */
object ViewHelper {

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun invisible(view: View) = view.invisible()

    fun visible(view: View) = view.show()

    fun setVisible(view: View) = view.show()

    fun visibleOrGone(view: View) = view.show()

    fun loadImage(imageView: ImageView, context: Context, imageUrl: String?, @DrawableRes placeholder: Int = 0) {
        ImageLoader.with(context).load(imageUrl).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadCircleImage(imageView: ImageView, context: Context, imageUrl: String?) {
        ImageLoader.with(context).load(imageUrl).circleCrop().into(imageView)
    }

    fun setBackgroundTint(view: View, context: Context, @ColorRes colorRes: Int) {
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    fun setImageTint(imageView: ImageView, context: Context, @ColorRes colorRes: Int) {
        imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    /** The digits of [text] read as one number, 0 when it has none. */
    fun parseDigits(text: String?): Int = text?.filter { it.isDigit() }?.toIntOrNull() ?: 0

    /** The index a tick's colour name or code carries, as its digits. */
    fun colorIndex(code: String?): Int = parseDigits(code)

    /** One bulleted paragraph per line. */
    fun bulletList(lines: List<String>): CharSequence {
        val builder = SpannableStringBuilder()
        lines.forEachIndexed { index, line ->
            val start = builder.length
            builder.append(line)
            if (index < lines.size - 1) builder.append("\n")
            builder.setSpan(BulletSpan(16), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    fun removeSlashes(text: String): String = text.replace("/", "")

    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    /** Scrolls to [position], which ends at the start of the list, or at its end with [snapToEnd]. */
    fun smoothScrollHorizontally(layoutManager: LinearLayoutManager, context: Context, position: Int, snapToEnd: Boolean) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int = if (snapToEnd) SNAP_TO_END else SNAP_TO_START
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    /** Scrolls to [position], which ends at the top of the list, or at its bottom with [snapToEnd]. */
    fun smoothScrollVertically(layoutManager: LinearLayoutManager, context: Context, position: Int, snapToEnd: Boolean) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = if (snapToEnd) SNAP_TO_END else SNAP_TO_START
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    /** The API sends gender in capitals (MALE); screens show it as a word (Male). */
    fun genderToDisplay(gender: String): String =
        gender.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

    fun genderToApi(gender: String): String = gender.uppercase(Locale.ROOT)

    /** The symbol of an ISO 4217 currency code; an unknown code is returned as is. */
    fun currencySymbol(currencyCode: String): String =
        try {
            Currency.getInstance(currencyCode).symbol
        } catch (e: IllegalArgumentException) {
            currencyCode
        }

    fun setGradientText(textView: TextView, colors: List<String>) = setGradientColors(textView, colors)

    /** Paints the text with a left-to-right gradient of [colors]. */
    fun setGradientColors(textView: TextView, colors: List<String>) {
        val colorInts = colors.map { parseColorOr(it) }.toIntArray()
        if (colorInts.size < 2) {
            colorInts.firstOrNull()?.let { textView.setTextColor(it) }
            return
        }
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(0f, 0f, width, textView.textSize, colorInts, null, Shader.TileMode.CLAMP)
        textView.invalidate()
    }
}

/** Lets the list show its over-scroll effect at either end, however short it is. */
fun RecyclerView.setupOverScroll() {
    overScrollMode = View.OVER_SCROLL_ALWAYS
}
