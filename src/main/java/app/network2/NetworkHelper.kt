/*
 * Checks connectivity and turns failures from network calls into NetworkError values.
 * isNetworkAvailable queries the system ConnectivityManager. toNetworkError picks a result by
 * exception type: a refused connection gets a fixed error, and an HTTP failure is rebuilt from its
 * status code and the Moshi-parsed error body. Parse failures are logged and replaced by a default
 * NetworkError.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.fendavo.utils.network.NetworkError
import com.squareup.moshi.JsonDataException
import logging.Logger
import retrofit2.HttpException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.ConnectException

class NetworkHelper(private val context: Context) {
    companion object

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network must exist, expose capabilities, and be both
        // internet-capable and validated; if anything is missing the method returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                connectivityManager.activeNetwork ?: return false
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
            activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } else {
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    fun toNetworkError(throwable: Throwable): NetworkError {

        val emptyNetworkError = NetworkError()

        try {
            when (throwable) {
                is ConnectException -> {
                    return NetworkError(0, "0")
                }

                is HttpException -> {
                    val moshi: Moshi = Moshi.Builder().build()
                    val jsonAdapter: JsonAdapter<NetworkError> =
                        moshi.adapter(NetworkError::class.java)

                    // A missing response or body becomes an empty string, which Moshi rejects with
                    // an IOException, so the default error is returned.
                    val error = throwable.response()?.errorBody()?.string() ?: ""

                    val errorObj = jsonAdapter.fromJson(error)

                    return if (errorObj != null) {
                        // Keeps the HTTP status from the exception but takes statusCode and
                        // message from the body, so a 422 becomes NetworkError(422, parsed
                        // statusCode, parsed message).
                        NetworkError(throwable.code(), errorObj.statusCode, errorObj.message)
                    } else {
                        emptyNetworkError
                    }
                }
            }
        } catch (t: IOException) {
            Logger.logDebug("NetworkHelper", "$t")
        } catch (t: JsonDataException) {
            Logger.logDebug("NetworkHelper", "$t")
        } catch (t: NullPointerException) {
            Logger.logDebug("NetworkHelper", "$t")
        }
        return emptyNetworkError
    }
}
