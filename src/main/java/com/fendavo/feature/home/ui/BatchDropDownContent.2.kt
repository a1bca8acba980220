package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * Lazy-list item heading the batch picker; the 14dp bottom padding keeps the heading apart from
 * the first entry.
 */
internal val batchDropDownHeader: @Composable LazyItemScope.() -> Unit = {
    PWCText(
        modifier = Modifier.padding(bottom = 14.dp),
        text = "Select your Batch",
        style = localTextStyles.current.h4Bold,
    )
}

/**
 * The batch picker's heading, as the picker's list calls it inside its first item.
 */
@Composable
internal fun LazyItemScope.HeadingTextBatchesPurchased() = batchDropDownHeader()
