/*
 * Returns null as every row's content type, after items[index] rejects out-of-range indices.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.user.domain.model.Offerings

class BoosterCourseSectionContentType(
    private val items: List<Offerings>
): (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
