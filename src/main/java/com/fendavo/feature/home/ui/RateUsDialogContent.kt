package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.fendavo.feature.profile.presentation.landing.RatingSubmittedContent
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * Reuses RatingSubmittedContent from the profile landing package, with a fixed thank-you line.
 */
internal val rateUsSubmittedContent: @Composable LazyItemScope.() -> Unit = {
    RatingSubmittedContent("Thank you for your rating")
}

/**
 * fillMaxWidth is needed for TextAlign.Center to centre the title across the whole item, not just
 * within the text's own width.
 */
internal val rateUsTitle: @Composable LazyItemScope.() -> Unit = {
    val h4SemiBold = localTextStyles.current.h4SemiBold
    PWCText(
        modifier = Modifier.fillMaxWidth(),
        text = "How was the Lecture?",
        style = h4SemiBold,
        align = TextAlign.Center,
    )
}
