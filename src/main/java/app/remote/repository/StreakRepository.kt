package app.remote.repository

import app.network.ApiService
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each flow is cold: the request runs on every collect and emits one value; errors reach the
 * collector.
 */
class StreakRepository(private val networkService: ApiService) {

    fun getCurrentStreak() = flow {
        emit(networkService.getCurrentStreak())
    }.map { it.data }

    fun getAllStreakDetail() = flow {
        emit(networkService.getAllStreakDetails())
    }.map { it.data }

    /**
     * Marks today's attendance; emits the response message.
     */
    fun getGeneralResponse() = flow {
        emit(networkService.markAttendance())
    }.map { it.message }
}
