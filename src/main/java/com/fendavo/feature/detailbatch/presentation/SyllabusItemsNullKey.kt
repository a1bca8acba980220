package com.fendavo.feature.detailbatch.presentation

// Default content type: every item has none.
object SyllabusItemsNullKey : Function1<Any?, Any?> {
	/**
	 * The argument is never read, so null items are accepted too.
	 */
	override fun invoke(item: Any?): Any? = null
}
