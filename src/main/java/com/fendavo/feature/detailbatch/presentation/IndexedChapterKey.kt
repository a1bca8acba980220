/*
 * Builds an index-based key function that hands both the index and its item to key.
 */
package com.fendavo.feature.detailbatch.presentation

fun IndexedChapterKey(key: (Int, Any) -> Any, list: List<Any>) =
    { index: Int -> key(index, list[index]) }
