/*
 * Pairs a SUCCESS or ERROR status with an untyped payload. The constructor is private, so
 * instances come from the companion's error and success factories.
 */
package app.util

data class Resource private constructor(val status: ResultStatus, val data: Any?) {
    companion object {
        fun error(resultDetails: Any?): Resource {
            return Resource(ResultStatus.ERROR, resultDetails)
        }

        fun success(resultDetails: Any?): Resource {
            return Resource(ResultStatus.SUCCESS, resultDetails)
        }
    }
}
