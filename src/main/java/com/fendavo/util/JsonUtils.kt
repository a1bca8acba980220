package com.fendavo.util

import com.evdaren.core.utils.JSON

/**
 * Decodes a JSON array into a list of T.
 */
inline fun <reified T> convertToListOfDataClass(json: String): List<T> = JSON.decodeFromString(json)
