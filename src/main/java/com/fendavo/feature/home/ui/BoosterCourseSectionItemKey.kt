/*
 * Builds each row's key by passing the index and its matching offering to the supplied key
 * function.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.user.domain.model.Offerings

class BoosterCourseSectionItemKey(
    private val key: (index: Int, item: Offerings) -> Any,
    private val items: List<Offerings>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }

}
