/*
 * Holds one program record decoded by kotlinx.serialization; every field is nullable, so explicit
 * JSON nulls decode.
 */
package com.fendavo.di.detailbatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys "class" and "_id" map to classX and id, since class is a Kotlin keyword.
 */
@Serializable
data class Program(
    val board: String?,
    @SerialName("class")
    val classX: String?,
    val exam: List<String?>?,
    @SerialName("_id")
    val id: String?,
    val language: String?,
    val name: String?,
    val slug: String?
)
