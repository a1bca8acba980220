package com.fendavo.feature.detailbatch.presentation

// No content type: the item is only read, the result is always null
fun <T> IndexedItemType(list: List<T>) =
    { index: Int -> list[index]; null }
