package app.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

object TextFormatter {
    /** Colours each of [words] (with the colour at the same index) where it first occurs in [text]. */
    fun highlightText(context: Context, text: String, words: List<String>, colors: List<Int>): SpannableString {
        val spannable = SpannableString(text)
        words.forEachIndexed { i, word ->
            val start = text.indexOf(word)
            if (start >= 0) spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colors[i])),
                start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
