package com.fendavo.feature.detailbatch.presentation

class TeacherItemsIndexedContentType(
	private val items: List<Any>,
) : Function1<Int, Any?> {
	// Default content type: the item is looked up, but no type is given.
	override fun invoke(index: Int): Any? {
		// An out-of-range index still throws here before null is returned.
		items[index]
		return null
	}
}
