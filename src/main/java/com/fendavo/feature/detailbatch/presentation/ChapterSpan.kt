/*
 * Adapts an item-based span function to the grid's scope-and-index form, looking up the item at
 * that index in list.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun ChapterSpan(span: (LazyGridItemSpanScope, Any) -> GridItemSpan, list: List<Any>) =
    { scope: LazyGridItemSpanScope, index: Int -> span(scope, list[index]) }
