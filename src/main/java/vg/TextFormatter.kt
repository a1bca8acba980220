package vg

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

object TextFormatter {

    /**
     * Colours every occurrence of each phrase in text with the colour resource at the same index.
     */
    fun formatText(context: Context, text: String, phrases: List<String>, colors: List<Int>): SpannableString {
        val spannable = SpannableString(text)
        phrases.forEachIndexed { index, phrase ->
            val color = ContextCompat.getColor(context, colors[index])
            var start = text.indexOf(phrase)
            while (phrase.isNotEmpty() && start >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(phrase, start + phrase.length)
            }
        }
        return spannable
    }
}
