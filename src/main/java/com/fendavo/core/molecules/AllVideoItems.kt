/*
 * Holds the video items for a list, each carrying a payload of type T; it is empty by default.
 */
package com.fendavo.core.molecules

data class AllVideoItems<T>(val videos:List<VideoListItem<T>> = emptyList())
