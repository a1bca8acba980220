/*
 * Wraps ApiService calls in cold Kotlin flows, one per operation. Nothing is requested until a
 * flow is collected. Each collection makes a fresh call and emits one value taken from the
 * response, usually its data field. Any exception the call throws reaches the collector.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.CreateAppRequest
import com.fendavo.data.remote.request.LikeAppRequest
import com.fendavo.data.remote.request.PublishAppRequest
import kotlinx.coroutines.flow.flow

class AppRepository(
    private val networkService: ApiService
) {
    fun createApp(courseId:String) = flow {
        emit(networkService.createApp(CreateAppRequest(courseId)).data)
    }

    fun fetchApp(appId:String) = flow {
        emit(networkService.getAppById(appId).data)
    }
    fun getAppDetails(appId:String) = flow {
        emit(networkService.getAppDetails(appId).data)
    }
    /**
     * With the defaults this asks for page 1 with 20 items, and it emits only the apps list inside
     * data.
     */
    fun getAppStoreSection(name:String,page:Int=1,limit:Int=20) = flow {
        emit(networkService.getAppStoreSection(name, page , limit).data.apps)
    }
    fun getAppStoreSections() = flow {
        emit(networkService.getAppStoreSections().data.sections)
    }
    fun fetchFeed(page:Int,limit:Int) = flow {
        emit(networkService.getMyCourses(page,limit).data)
    }

    fun fetchBaseResponse() = flow {
        emit(networkService.getPersonalisedCourses().data)
    }

    fun fetchUserApps(userId :String,page:Int,limit:Int) = flow {
        emit(networkService.getAppsByDeveloper(userId,page,limit).data)
    }

    /**
     * Emits the response message rather than data; unlikeApp builds the same request type and also
     * emits only the message.
     */
    fun likeApp(appId: String) = flow {
        emit(networkService.addAppLike(LikeAppRequest(appId)).message)
    }

    fun publishApp(appId: String,name:String,about:String) = flow {
        emit(networkService.publishApp(PublishAppRequest(appId,name,about)).data)
    }

    fun unlikeApp(appId: String) = flow {
        emit(networkService.removeAppLike(LikeAppRequest(appId)).message)
    }

}
