// A stand-in for the MoEngage SDK's error reporter (the MoEngage SDK is not served here); not the
// vendor's code. It holds the handler that the app sets for errors inside the SDK; with no SDK here,
// no error reaches it.
package reporting

class ErrorReporter private constructor() {

    fun interface Handler {
        fun onError(throwable: Throwable)
    }

    var handler: Handler? = null
        private set

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
