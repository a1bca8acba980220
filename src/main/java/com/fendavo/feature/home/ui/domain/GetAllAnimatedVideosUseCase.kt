/*
 * Exposes HomeRepository.getAllAnimatedVideos as a use case, returning its flow unchanged. It
 * takes no input and adds no filtering or mapping.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.model.AnimatedVideos

import kotlinx.coroutines.flow.Flow

class GetAllAnimatedVideosUseCase(
    private val homeRepository: HomeRepository
) {
    operator fun invoke(): Flow<Result<AnimatedVideos, DataError>> {
        return homeRepository.getAllAnimatedVideos()
    }
}
