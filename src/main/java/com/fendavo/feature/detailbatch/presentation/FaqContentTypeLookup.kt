/*
 * Gives a content type for a list index by passing the FAQ at that index to the supplied function.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.feature.detailbatch.domain.model.Faq

class FaqContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Faq>,
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return  contentType(items[index])
    }
}
