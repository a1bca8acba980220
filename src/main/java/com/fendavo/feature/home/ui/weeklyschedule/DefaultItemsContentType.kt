/*
 * Maps a lazy list index to the content type of the item at that index.
 */
package com.fendavo.feature.home.ui.weeklyschedule

class DefaultItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
