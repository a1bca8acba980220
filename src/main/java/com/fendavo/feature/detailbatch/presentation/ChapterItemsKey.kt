/*
 * Wraps an item-based key function so the grid can ask for keys by index.
 */
package com.fendavo.feature.detailbatch.presentation

fun ChapterItemsKey(key: (Any) -> Any, list: List<Any>) =
    { index: Int -> key(list[index]) }
