/*
 * Adapts an item-based content type lambda to an index-based one via items[index].
 */
package com.fendavo.feature.detailbatch.presentation

class SyllabusItemsContentType(
	private val contentType: Function1<Any, Any?>,
	private val items: List<Any>,
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
