/*
 * Generic span adapter that passes the scope, the index and the list item at that index on to
 * span.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun <T> IndexedItemSpan(span: (LazyGridItemSpanScope, Int, T) -> GridItemSpan, list: List<T>) =
    { scope: LazyGridItemSpanScope, index: Int -> span(scope, index, list[index]) }
