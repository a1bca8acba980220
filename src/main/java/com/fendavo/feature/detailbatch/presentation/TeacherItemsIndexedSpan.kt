/*
 * Adapts an indexed span function to the grid's index-only form, supplying the scope, the index
 * and the item looked up at that index.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class TeacherItemsIndexedSpan(
	private val span: Function3<LazyGridItemSpanScope, Int, Any, GridItemSpan>,
	private val items: List<Any>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

	override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
		return span.invoke(scope, index, items[index])
	}

}
