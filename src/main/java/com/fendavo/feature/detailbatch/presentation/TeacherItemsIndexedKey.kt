/*
 * Builds each grid key from both the index and the item at it.
 */
package com.fendavo.feature.detailbatch.presentation

class TeacherItemsIndexedKey(
	private val key: Function2<Int, Any, Any>,
	private val items: List<Any>,
) : Function1<Int, Any> {
	override fun invoke(index: Int): Any = key(
		index,
		items[index],
	)
}
