/*
 * Wraps each ApiService call in a cold flow that sends the request only when collected, emits the
 * single response and maps it to its data field. Methods share no state, and any exception from
 * the service reaches the collector.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.QuizChallengeRequest
import com.fendavo.data.remote.request.TelreniaActivityUpdateRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TelreniaRepository(private val networkService: ApiService) {
    fun getSummary() = flow {
        val response = networkService.getQuizpacksInfo()
        emit(response)
    }.map {
        it.data
    }

    fun getQuizpacks() = flow {
        val response = networkService.getMyQuizpacks()
        emit(response)
    }.map {
        it.data
    }

    fun getTelreniaActivity(telreniaId: String) = flow {
        val response = networkService.getTelreniaActivity(telreniaId)
        emit(response)
    }.map {
        it.data
    }

    fun updateTelreniaActivity(
        telreniaId: String,
        timeTaken: Long,
        quizChallenges: List<QuizChallengeRequest>
    ) = flow {
        // Packs the arguments into one request body in constructor order: id, time taken, then the
        // challenge list.
        val data = TelreniaActivityUpdateRequest(
            telreniaId, timeTaken, quizChallenges
        )
        val response = networkService.updateTelreniaActivity(data)
        emit(response)
    }.map {
        it.data
    }

    /**
     * from and offset go to the service unchanged, with no range checks here.
     */
    fun getLeaderboard(from: Int, offset: Int) = flow {
        val response = networkService.getQuizpacksLeaderboard(from, offset)
        emit(response)
    }.map {
        it.data
    }
}
