/*
 * Runs the frames use case in the view model's coroutine scope and prints the outcome to standard
 * output: the payload and configured base domain on success, or the error's message, type, code
 * and url on failure.
 */
package com.evdaren.core.remote

import com.evdaren.core.BuildKonfig
import com.evdaren.core.network.response.getMessage
import com.evdaren.core.network.result.MyResult
import dev.icerock.moko.mvvm.viewmodel.ViewModel
import kotlinx.coroutines.launch

class OnBoardViewModel(
    private val onBoardUseCase: OnBoardUseCase
) : ViewModel() {

    fun testLogin() {
        viewModelScope.launch {
            // The string argument does not matter here, because the use case sends its own fixed
            // category id.
            val response = onBoardUseCase.invoke("Unit")

            if (response is MyResult.Ok) {
                val value = response.value
                println("ViewModel done calls")
                println(value.toString())
                println("Api domain${BuildKonfig.BASE_DOMAIN}")
            }
            if (response is MyResult.Err) {
                val error = response.error
                println("viewModel done calls it.getMessage()${error.getMessage()}")
                println("ViewModel done calls failed${error.errorType}")
                println("ViewModel done calls failed${error.code}")
                println("ViewModel done calls failed${error.url}")
            }
        }
    }
}
