package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Card contents that draw nothing
internal val classesCardContentFirst: @Composable ColumnScope.() -> Unit = {}
/**
 * As with the first, passing this gives the card column no children.
 */
internal val classesCardContentSecond: @Composable ColumnScope.() -> Unit = {}
