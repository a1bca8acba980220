/*
 * Empty default key map, visible from Java through the MoengageClientKt class.
 */
@file:JvmName("MoengageClientKt")

package com.fendavo.core.moEngage.client

val MoengageClientKeyDefaults: Map<String, Any> = emptyMap()
