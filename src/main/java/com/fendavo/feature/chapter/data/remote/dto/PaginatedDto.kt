/*
 * Generic serializable page wrapper, where the data list, its items, paginate and success may all
 * be null.
 */
package com.fendavo.feature.chapter.data.remote.dto

import com.fendavo.core.arch.data.remote.client.chapters.Paginate
import kotlinx.serialization.Serializable

@Serializable
open class PaginatedDto<out T>(
    val data: List<T?>?,
    val paginate: Paginate?,
    val success: Boolean?
)
