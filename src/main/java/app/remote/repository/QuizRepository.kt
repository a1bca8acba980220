/*
 * Exposes a quiz lookup from the API service as a flow of the response's data.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.response.QuizData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class QuizRepository(
    private val networkService: ApiService
){

    fun fetchQuiz(quizId: String): Flow<QuizData?> {
        // The call runs anew on each collection, and an exception from it reaches the collector.
        return flow { emit(networkService.getQuizById(quizId)) }
            .map { it.data }
    }

}
