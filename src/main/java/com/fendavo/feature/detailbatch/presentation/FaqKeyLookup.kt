/*
 * Gives a lazy-list key for an index by applying the supplied key function to that FAQ.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.feature.detailbatch.domain.model.Faq

class FaqKeyLookup(
    private val key: (item: Any?) -> Any?,
    private val items: List<Faq>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
