/*
 * Turns an item-based content-type function into an index-based one over list.
 */
package com.fendavo.feature.detailbatch.presentation

fun ChapterContentType(contentType: (Any) -> Any, list: List<Any>) =
    { index: Int -> contentType(list[index]) }
