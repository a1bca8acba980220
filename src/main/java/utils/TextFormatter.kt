package utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fendavo.R

object TextFormatter {
    /** Shows a coin amount with the coin icon beside it. */
    fun formatCoin(context: Context, coinText: TextView, coinIcon: ImageView) {
        coinIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_coin))
        coinIcon.visibility = View.VISIBLE
        coinText.visibility = View.VISIBLE
    }
}

/** The items as a numbered list, one a line. */
fun formatList(items: List<String>): String =
    items.mapIndexed { index, item -> "${index + 1}. $item" }.joinToString("\n")
