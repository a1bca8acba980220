package app.remote.repository

import app.network.ApiService
import app.util.BannerTab
import com.fendavo.data.remote.request.EventRegisterRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Each call is wrapped in a cold flow {} builder and mapped to the response payload.
class StreamRepository(private val networkService: ApiService) {

    /**
     * Simple network call wrapped in flow {} builder.
     * Pattern: flow { emit(networkCall()) }.map { ... }
     *
     * flow {} builder = lazy (executes on collection), replayable
     */
    fun fetchHome() = networkService.run {
        // run makes networkService the receiver, so getBanners resolves on it.
        flow {
            // The call runs only when the flow is collected, and again for each collector. Any
            // exception it throws reaches the collector, because nothing here catches it.
            emit(getBanners(BannerTab.HOME.label))
        }
    }.map {
        it.data
    }

    /**
     * Same pattern, different API method.
     */
    fun fetchPlaystacks() = networkService.run {
        flow {
            emit(getWebPlaystacks())
        }
    }.map { it.data }

    /**
     * Same pattern, different API method.
     */
    fun fetchProfile() = networkService.run {
        flow {
            emit(getHomeSections())
        }
    }.map { it.data }

    /**
     * Same pattern, different API method.
     */
    fun fetchLibrary() = networkService.run {
        flow {
            emit(getFeaturedPlaystacks())
        }
    }.map { it.data }

    /**
     * Same pattern, different API method.
     */
    fun fetchFavorites() = networkService.run {
        flow {
            emit(getMyPlaystacks())
        }
    }.map { it.data }

    /**
     * Call with parameter — the parameter is captured once via closure.
     * Pattern: flow { emit(networkCall(param)) }.map { ... }
     */
    fun registerEvent(eventId: String) = networkService.run {
        flow {
            // Every collection sends a fresh registration request for the same eventId, so
            // collecting this flow twice sends it twice.
            emit(registerForEvent(EventRegisterRequest(eventId)))
        }
    }.map {
        it.message
    }

}
