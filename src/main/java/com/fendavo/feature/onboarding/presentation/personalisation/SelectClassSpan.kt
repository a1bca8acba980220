/*
 * Turns a span query by index into a query by item for the given span function.
 */
package com.fendavo.feature.onboarding.presentation.personalisation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class SelectClassSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope is passed on unchanged; only the index is turned into an item.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        this.span(scope, this.items[index])
}
