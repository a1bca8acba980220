/*
 * Each function calls a heartbeat endpoint of ApiService inside a cold Flow and emits only the
 * response's message string.
 */
package app.remote.repository

import app.network.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class NoticeRepository(private val networkService: ApiService) {

  fun fetchNotice(): Flow<String> {
    // Every collection records the device heartbeat again.
    return flow { emit(networkService.recordDeviceHeartbeat()) }.map {
      it.message
    }
  }

  fun fetchAnnouncement(): Flow<String> {
    return flow { emit(networkService.recordUserHeartbeat()) }.map {
      it.message
    }
  }
}
