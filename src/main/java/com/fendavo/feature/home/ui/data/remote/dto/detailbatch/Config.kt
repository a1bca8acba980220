/*
 * Carries three nullable strings, including a class end date kept as text, through kotlinx
 * serialization.
 */
package com.fendavo.feature.home.ui.data.remote.dto.detailbatch

import kotlinx.serialization.Serializable

@Serializable
data class Config(
    val cjrBatchType: String?,
    val blpUrl: String?,
    val classEndDate: String?
)
