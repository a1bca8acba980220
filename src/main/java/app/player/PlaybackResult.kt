package app.player

sealed class PlaybackResult {
    data class Success(val otp: String?) : PlaybackResult()
    data class Failed(val code: Int?, val message: String?, val exception: Throwable?) : PlaybackResult() {
        companion object
    }

    /** The otp of a Success; null for a Failed result. */
    fun toResponseOtpOrNull(): String? = (this as? Success)?.otp
}
