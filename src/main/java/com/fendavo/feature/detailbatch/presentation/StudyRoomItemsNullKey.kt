/*
 * Returns null for every item, ignoring its argument.
 */
package com.fendavo.feature.detailbatch.presentation

data object StudyRoomItemsNullKey:(Any?)-> Nothing? {
    override fun invoke(item: Any?): Nothing? {
       return null
    }
}
