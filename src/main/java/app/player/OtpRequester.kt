package app.player

import app.remote.repository.VideoAccessRepository as VideoRepository
import com.fendavo.data.remote.request.PWS3VideoOtp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException

class OtpRequester(private val videoRepository: VideoRepository) {

    /**
     * Suspends the caller until the OTP flow emits, then returns Success with the emitted otp. A
     * failed fetch throws its error, and a flow that ends without emitting gives Success(null).
     */
    suspend fun requestOtp(videoId: String, token: String): PlaybackResult {
        return suspendCancellableCoroutine { continuation ->
            val scope = CoroutineScope(Dispatchers.IO)
            // The fetch runs on the IO dispatcher in a scope created for this call.
            val job = scope.launch {
                videoRepository.fetchVideoOtp(videoId, token)
                    .catch {
                        handleError(it)
                        if (continuation.isActive) continuation.resumeWithException(it)
                    }
                    .collect(OtpResultCollector(continuation))
                if (continuation.isActive) continuation.resume(PlaybackResult.Success(null))
            }
            continuation.invokeOnCancellation { job.cancel() }
        }
    }

    // Builds a failure result for HTTP errors; the result is not delivered anywhere.
    private fun handleError(error: Throwable) {
        try {
            when (error) {
                is HttpException -> {
                    // Code and message are null when the exception has no response.
                    PlaybackResult.Failed(error.response()?.code(), error.response()?.message(), error)
                }
            }
        } catch (_: Exception) {
        }
    }

    class OtpResultCollector(
        private val continuation: CancellableContinuation<PlaybackResult>
    ) : FlowCollector<PWS3VideoOtp?> {
        override suspend fun emit(value: PWS3VideoOtp?) {
            // A null emission still resumes with Success, carrying a null otp.
            continuation.resume(PlaybackResult.Success(value?.otp))
        }
    }
}
