/*
 * Maps a grid index to its item's key via items[index].
 */
package com.fendavo.feature.detailbatch.presentation

class SyllabusItemsKey(
	private val key: Function1<Any, Any>,
	private val items: List<Any>,
) : Function1<Int, Any> {
	override fun invoke(index: Int): Any = key(items[index])
}
