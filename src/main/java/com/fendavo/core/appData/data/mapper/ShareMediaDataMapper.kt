/*
 * Maps a share-media DTO to the domain model, copying text and image unchanged.
 */
package com.fendavo.core.appData.data.mapper

import com.fendavo.core.appData.data.remote.dto.ShareMediaDto
import com.fendavo.core.appData.domain.model.ShareMediaData

fun ShareMediaDto.toShareMediaData(): ShareMediaData = ShareMediaData(text, image)
