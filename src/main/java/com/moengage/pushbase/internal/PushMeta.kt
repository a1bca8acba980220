/*
 * Converts TemplateMeta to and from JSON using the keys templateName, cardId and widgetId.
 * fromJson uses getString and getInt, which throw JSONException when a key is missing.
 */
package com.moengage.pushbase.internal

import com.moengage.pushbase.internal.model.TemplateMeta
import core.util.JsonBuilder
import org.json.JSONObject

internal fun toJson(meta: TemplateMeta): JSONObject =
    JsonBuilder().putString("templateName", meta.templateName)
        .putInt("cardId", meta.cardId)
        .putInt("widgetId", meta.widgetId)
        .json

internal fun toJsonString(meta: TemplateMeta): String = toJson(meta).toString()

internal fun fromJson(metaJson: JSONObject): TemplateMeta = TemplateMeta(
    templateName = metaJson.getString("templateName"),
    cardId = metaJson.getInt("cardId"),
    widgetId = metaJson.getInt("widgetId")
)
