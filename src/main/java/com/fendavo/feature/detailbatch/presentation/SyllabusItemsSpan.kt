/*
 * Adapts an item-based span function to the grid's index-based form: the index selects the item,
 * which is passed with the scope.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SyllabusItemsSpan(
	private val span: Function2<LazyGridItemSpanScope, Any, GridItemSpan>,
	private val items: List<Any>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
	override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
		return span.invoke(scope, items[index])
	}
}
