package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * Lazy-list item heading the goal picker, with the same 14dp bottom gap as the batch picker
 * heading.
 */
internal val cohortDropDownHeader: @Composable LazyItemScope.() -> Unit = {
    PWCText(
        modifier = Modifier.padding(bottom = 14.dp),
        text = "Select your Goal",
        style = localTextStyles.current.h4Bold,
    )
}
