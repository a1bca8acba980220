package util

/** The item at index, or null when the list is null or shorter. */
fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)
