// A stand-in for MoEngage push base's TemplateMeta (the MoEngage SDK is not served here); not the
// vendor's code. Which template, card and widget of a push a click came from.
package com.moengage.pushbase.internal.model

data class TemplateMeta(val templateName: String, val cardId: Int, val widgetId: Int)
