package app.util

import android.content.res.ColorStateList
import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The field's text, updated on every change; starts with the current text. */
fun EditText.textChanges(): StateFlow<String?> {
    val text = MutableStateFlow<String?>(this.text?.toString())
    addTextChangedListener(object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable?) {
            text.value = s?.toString()
        }
    })
    return text
}

fun TextView.setTextColorRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/** Puts the drawable [drawableRes] at the end of the text. */
fun TextView.setDrawableRes(drawableRes: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)

/** Tints the text's compound drawables with the colour [colorRes]. */
fun TextView.setTintRes(colorRes: Int) =
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
