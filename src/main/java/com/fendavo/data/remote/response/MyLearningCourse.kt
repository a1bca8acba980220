/*
 * Describes a course record parsed from JSON by Moshi, mapping the _id key to id and app to
 * appInfo. Only appInfo, certificate and demoApp may be null. Every other field must be present in
 * the JSON.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Order
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * demoApp is the only var, so it can be reassigned after parsing; every other property is fixed at
 * construction.
 */
@JsonClass(generateAdapter = true)
data class MyLearningCourse(
    @Json(name = "_id")
    val id: String,
    @Json(name = "version")
    val version: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "totalPoints")
    val totalPoints: Int,
    @Json(name = "totalScore")
    val totalScore: Int,
    @Json(name = "resUrl")
    val resUrl: String,
    @Json(name = "languages")
    val languages: List<String>,
    @Json(name = "certEnabled")
    val certEnabled: Boolean,
    @Json(name = "appstore")
    val appstore: Boolean,
    @Json(name = "app")
    val appInfo: AppInfo?,
    @Json(name = "certificate")
    val certificate: Certificate?,
    @Json(name = "modules")
    val modules: List<Module>,
    @Json(name = "order")
    val order : Order,
    @Json(name = "portraitMode")
    val portraitMode: Boolean,
    @Json(name = "demoApp")
    var demoApp: String?
)
