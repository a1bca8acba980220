/*
 * Fetches the server's current date in a cold Flow and emits DateUtils.parseToMillis of its date
 * field, which may be null.
 */
package app.remote.repository

import app.network.ApiService
import app.util.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CurrentDateRepository(private val networkService: ApiService) {

  fun getCurrentDate(): Flow<Long?> {
    return flow { emit(networkService.getCurrentDate()) }.map {
      DateUtils.parseToMillis(it.data.date)
    }
  }
}
