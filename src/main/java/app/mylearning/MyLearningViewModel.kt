/*
 * Loads one enrolled course, publishes its data and launch requests to the UI through LiveData,
 * and keeps the course's downloadable resource archive on local storage. selectCourse stores the
 * id and starts observing the course. Each emitted course updates the cached course, product, app
 * info and certificate, then runs the resource pipeline: derive paths, skip the download if the
 * extracted folder exists, otherwise clear it, download, then delete and move extracted content.
 * Completion ticks or badges from currentlyLearningHelper are posted wherever that pipeline ends.
 * course and courseId are lateinit, so selectCourse must run before the module, publish and log
 * calls that read them.
 */
package app.mylearning

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.download2.AssetDownloader
import app.download2.AssetFileManager
import app.helper.CurrentlyLearningHelper
import app.home.model.CertificateLaunchData
import app.home.model.DownloadableResourceAsset
import app.home.model.MaterialLaunchData
import app.home.model.PublishAppLaunchData
import app.home.model.QuizLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CourseRepository
import app.remote.repository.MyLearningRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.UserRepository
import app.util.CrashReporter
import app.util.Event
import app.util.ImageFileUtils
import app.home.model.AppUser
import com.fendavo.data.remote.response.AppInfo
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.Material
import com.fendavo.data.remote.response.MyLearningCourse
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.data.remote.response.common.Product
import com.fendavo.data.remote.response.common.Tick
import com.downloader.Progress as DownloadProgress
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import logging.Logger

/**
 * Tag passed to every Logger.logInfo call in this class.
 */
private const val TAG = "MyLearningViewModel"

/**
 * The first five parameters go to BaseViewModel; the body still calls userRepository, tracker,
 * appMetricRepository and remoteConfigRepository, so those names resolve to base-class members.
 * directory is the root under which one asset folder per course id is built.
 */
class MyLearningViewModel(
  networkHelper: NetworkHelper,
  tracker: EventLogger,
  userRepository: UserRepository,
  remoteConfigRepository: AppConfig,
  appMetricRepository: AppMetricsRepository,
  private val myLearningRepository: MyLearningRepository,
  private val courseRepository: CourseRepository,
  private val orderRepository: PaymentRepository,
  private val fileDownloader: AssetDownloader,
  private val directory: File,
  private val currentlyLearningHelper: CurrentlyLearningHelper
) : BaseViewModel(
  networkHelper,
  tracker,
  userRepository,
  remoteConfigRepository,
  appMetricRepository,
) {

  /**
   * Assigned only inside the course observer's collect, so checkBlocklyResource and
   * checkIdeResource throw UninitializedPropertyAccessException if they run before the first
   * course arrives.
   */
  private lateinit var course: MyLearningCourse
  /**
   * Set only by selectCourse; certificateInfo and the publish and log methods read it.
   */
  private lateinit var courseId: String
  private var product: Product? = null

  /**
   * The user is wrapped in Event so each observer handles it once.
   */
  val courseStatus: MutableLiveData<Event<AppUser?>> = MutableLiveData()
  /**
   * Overwritten only by a non-null certificate, so a later emission without one keeps the previous
   * value.
   */
  private var certificate: Certificate? = null
  val selectedLanguage = MutableLiveData<String>()
  private var appInfo: AppInfo? = null
  val loading = MutableLiveData<Boolean>()
  val blocklyResource = MutableLiveData<Event<MaterialLaunchData>>()
  val blocklyModule = MutableLiveData<Event<MaterialLaunchData>>()
  val ideModule = MutableLiveData<Event<QuizLaunchData>>()
  val appInfoState = MutableLiveData<Event<PublishAppLaunchData>>()
  /**
   * Built again on every read, so it always pairs the current courseId with the latest cached
   * certificate.
   */
  val certificateInfo: CertificateLaunchData
    get() = CertificateLaunchData(courseId, certificate)
  val certificateState =
    MutableLiveData<Event<CertificateLaunchData>>()
  val ideResource = MutableLiveData<Event<MaterialLaunchData>>()
  val courseSummary: MutableLiveData<Event<MyLearningCourse>> = MutableLiveData()
  /**
   * Posted true when a download starts, and false when it fails or after extraction, so it acts as
   * a busy flag for the archive.
   */
  val unzipDone = MutableLiveData<Boolean>()
  val downloadProgress = MutableLiveData<DownloadProgress>()
  val badgeState = MutableLiveData<Badge>()
  val tickState = MutableLiveData<Tick>()
  val courseDetails = MutableLiveData<Course>()
  private val resetState = MutableLiveData<Any>()
  /**
   * Clearing the helper's course here comes before any selectCourse call from the screen.
   */
  override fun loadInitialData() {
    courseStatus.postValue(Event(userRepository.user))
    selectedLanguage.postValue(userRepository.getStateCode())
    currentlyLearningHelper.setCourse(null)
  }

  /**
   * A tick takes precedence over a badge: if a tick event exists but was already handled, nothing
   * is posted and the badge is not checked. Showing a badge also disables badges temporarily
   * through appMetricRepository.
   */
  private fun updateCompletionState() {
    val tickEvent = currentlyLearningHelper.tickEvent()
    val badgeEvent = currentlyLearningHelper.badgeEvent()
    if (tickEvent != null) {
      tickEvent.getContentIfNotHandled()?.let { tickState.postValue(it) }
    } else if (badgeEvent != null) {
      badgeEvent.getContentIfNotHandled()?.let {
        badgeState.postValue(it)
        appMetricRepository.setIsBadgeTemporarilyDisabled(true)
      }
    }
  }

  /**
   * Does nothing when the network check fails. observeCourse is a flow, so every emission re-runs
   * the caching and loadCourseResources steps below.
   */
  private fun fetchCourseFromRepository() {
    if (checkNetworkWithEvent()) {
      viewModelScope.launch {
        loading.postValue(true)
        myLearningRepository.observeCourse(courseId)
          .catch { error ->
            loading.postValue(false)
            handleNetworkError(error, true)
            Logger.logInfo(TAG, error.toString())
          }
          .collect { course ->
            this@MyLearningViewModel.course = course
            product = course.order.product
            courseSummary.postValue(Event(course))
            loadCourseResources(course)
            // Null values are ignored so earlier app info survives a later emission without it.
            if (course.appInfo != null) {
              appInfo = course.appInfo
            }
            if (course.certificate != null) {
              certificate = course.certificate
            }

            loading.postValue(false)
          }
      }

    }
  }

  /**
   * Runs path derivation, the existence filter and the folder cleanup on Dispatchers.IO, and
   * starts the download from the collector. The network is checked per asset at that point.
   */
  private fun loadCourseResources(course: MyLearningCourse) {
    viewModelScope.launch {
      buildAssetFlow(course.id, course.resUrl)
        .filter { asset ->
          val assetsFolder = File(asset.folderPath)
          // An existing extracted folder means the assets are present, so the asset is dropped and
          // only the completion state is refreshed.
          if (assetsFolder.exists()) {
            Logger.logInfo(TAG, "assetsFolder already exists")
            updateCompletionState()
            false
          } else {
            Logger.logInfo(TAG, "assetsFolder does not exist")
            true
          }
        }.flatMapConcat { asset ->
          flow {
            // Clear any partial download before fetching the asset again
            File(asset.basePath).deleteRecursively()
            emit(asset)
          }
        }.flowOn(Dispatchers.IO)
        .catch { error ->
          updateCompletionState()
          // Any failure in derivation, filtering or cleanup ends here, and the completion state is
          // still refreshed.
          with(CrashReporter) {
            logThrowable(Throwable("createCourseAssetModel", error))
          }
          Logger.logInfo(TAG, "createCourseAssetModel error: $error")
        }
        .collect { asset -> if (checkNetworkWithMessage()) startAssetDownload(asset) }
    }
  }

  /**
   * Worked example: directory /data/files, courseId c1 and a file name of pack.zip give
   * assetsFolder /data/files/c1, assetName pack and downloadsFolder /data/files/c1/pack. The flow
   * is cold, so this work runs again on each collect.
   */
  private fun buildAssetFlow(
    courseId: String,
    assetFileUrl: String,
  ): Flow<DownloadableResourceAsset> = flow {
    val assetsFolder = "${directory.path}${File.separator}$courseId"
    val fileName = ImageFileUtils.extractFileNameFromUrl(assetFileUrl)
    val assetName = File(fileName).nameWithoutExtension
    val downloadsFolder = "$assetsFolder${File.separator}$assetName"
    val messageEventData =
      DownloadableResourceAsset(assetFileUrl, assetsFolder, fileName, assetName, downloadsFolder)
    // Each collection also stores the asset on the shared helper as a side effect.
    currentlyLearningHelper.downloadableResourceAsset = messageEventData

    emit(messageEventData)
  }

  /**
   * Extraction starts only from completionCallback. An error clears unzipDone and still refreshes
   * the completion state.
   */
  private fun startAssetDownload(asset: DownloadableResourceAsset) {
    fileDownloader.download(
      url = asset.url,
      dirPath = asset.basePath,
      fileName = asset.zipFileName,
      startCallback = { unzipDone.postValue(true) },
      progressCallback = { progress ->
        downloadProgress.postValue(progress)
        Logger.logInfo(TAG, progress.toString())
      },
      completionCallback = {
        Logger.logInfo(TAG, "download completion")
        unzipAsset(asset)
      },
      errorCallback = { exception ->
        unzipDone.postValue(false)
        updateCompletionState()
        val errorMessage = CrashReporter.formatErrorInfo(exception)
        CrashReporter.logThrowable(Throwable("downloadAsset: $errorMessage"))
        Logger.logInfo(TAG, "downloadAsset error: $errorMessage")
      },
    )
  }

  /**
   * flatMapConcat makes the move wait until the delete step emits. unzipDone falls to false only
   * on success, and the completion state is refreshed on both paths.
   */
  private fun unzipAsset(assetModel: DownloadableResourceAsset) {
    viewModelScope.launch {
      AssetFileManager.deleteAsset(assetModel)
        .flatMapConcat { AssetFileManager.moveExtractedAsset(assetModel) }
        .flowOn(Dispatchers.IO)
        .catch { error ->
          updateCompletionState()
          CrashReporter.logThrowable(Throwable("unzipFile", error))
          Logger.logInfo(TAG, "unzipFile error: $error")
        }
        .collect {
          unzipDone.postValue(false)
          updateCompletionState()
          Logger.logInfo(TAG, "unzipFile success")
        }
    }
  }


  /**
   * Checks that the material's resource file exists inside the extracted folder. If it is missing,
   * basePath is deleted so that the existence check in loadCourseResources does not skip the fresh
   * download.
   */
  private fun checkBlocklyResource(moduleId: String, blocklyMaterial: Material) {
    viewModelScope.launch {
      buildAssetFlow(course.id, course.resUrl)
        .map { asset ->
          val assetFile = File("${asset.folderPath}${File.separator}${blocklyMaterial.resource}")
          val exists = assetFile.exists()
          if (!exists) {
            val downloadFolder = File(asset.basePath)
            downloadFolder.deleteRecursively()
          }
          exists
        }
        .flowOn(Dispatchers.IO)
        .catch { error ->
          CrashReporter.logThrowable(Throwable("checkForBlocklyResource", error))
          Logger.logInfo(TAG, "checkForBlocklyResource error: $error")
        }
        .collect { loadedLocally ->
          if (loadedLocally) {
            // Posted only when the file is present, unlike publishBlocklyModule, which posts
            // without checking.
            blocklyResource.postValue(
              Event(
                MaterialLaunchData(
                  courseId,
                  moduleId,
                  blocklyMaterial
                )
              )
            )
          } else {
            // Uses the cached course, so this re-runs the whole download pipeline for that course.
            loadCourseResources(course)
          }
        }
    }
  }

  /**
   * Same check as checkBlocklyResource, but the result goes to ideResource.
   */
  private fun checkIdeResource(moduleId: String, ideMaterial: Material) {
    viewModelScope.launch {
      buildAssetFlow(course.id, course.resUrl)
        .map { asset ->
          val assetFile = File("${asset.folderPath}${File.separator}${ideMaterial.resource}")
          val exists = assetFile.exists()
          if (!exists) {
            val downloadFolder = File(asset.basePath)
            downloadFolder.deleteRecursively()
          }
          exists
        }
        .flowOn(Dispatchers.IO)
        .catch { error ->
          CrashReporter.logThrowable(Throwable("checkForIDEResource", error))
          Logger.logInfo(TAG, "checkForIDEResource error: $error")
        }
        .collect { loadedLocally ->
          if (loadedLocally) {
            ideResource.postValue(
              Event(
                MaterialLaunchData(
                  courseId,
                  moduleId,
                  ideMaterial
                )
              )
            )
          } else {
            loadCourseResources(course)
          }
        }
    }
  }

  /**
   * Independent of the selected course: it fetches any course by id into courseDetails and leaves
   * courseId and course untouched.
   */
  fun loadCourseDetails(courseId: String) {
    if (checkNetworkWithMessage()) {
      viewModelScope.launch {
        loading.postValue(true)
        courseRepository.getCourse(courseId)
          .catch { error ->
            handleNetworkError(error, true)
            loading.postValue(false)
          }
          .collect { course ->
            courseDetails.postValue(course)
            loading.postValue(false)
          }
      }
    }
  }

  /**
   * Places a free order with the last argument null. On success it selects the course, which
   * refetches it and may start its resource download.
   */
  fun createOrder(
    courseId: String,
    productId: String,
    previousPrice: Double,
    discountAmount: Double,
    currency: String
  ) {
    if (checkNetworkWithMessage()) {
      viewModelScope.launch {
        loading.postValue(true)
        orderRepository.placeFreeOrder(
          productId,
          previousPrice,
          discountAmount,
          currency,
          null
        ).catch { error ->
          handleNetworkError(error, true)
          loading.postValue(false)
        }.collect {
          selectCourse(courseId)
          loading.postValue(false)
        }
      }
    }
  }

  /**
   * courseId must be assigned before fetchCourseFromRepository, which reads it. The id is saved as
   * the last learning course even when the network check skips the fetch.
   */
  fun selectCourse(courseId: String) {
    this.courseId = courseId
    fetchCourseFromRepository()
    appMetricRepository.saveLastLearningCourseId(courseId)
  }

  /**
   * Only clears the rank state; it does not refetch the course.
   */
  fun refreshCourse() {
    appMetricRepository.clearRankState()
  }

  fun openBlocklyModule(moduleId: String, material: Material) {
    checkBlocklyResource(moduleId, material)
  }

  /**
   * The certificate in the posted data is null until a course that has one has been observed.
   */
  fun publishCertificate() {
    certificateState.postValue(Event(certificateInfo))
  }

  fun openIdeModule(moduleId: String, material: Material) {
    checkIdeResource(moduleId, material)
  }

  fun publishAppInfo() {
    appInfoState.postValue(Event(PublishAppLaunchData(courseId, appInfo)))
  }

  fun publishIdeModule(moduleId: String, material: Material) {
    ideModule.postValue(Event(QuizLaunchData(courseId, moduleId, material)))
  }

  fun publishBlocklyModule(moduleId: String, material: Material) {
    blocklyModule.postValue(Event(MaterialLaunchData(courseId, moduleId, material)))
  }

  /**
   * Same flow as createOrder, but it places the order through placeFreeStreamCourseOrder.
   */
  fun createPaymentOrder(
    courseId: String,
    productId: String,
    previousPrice: Double,
    discountAmount: Double,
    currency: String
  ) {
    if (checkNetworkWithMessage()) {
      viewModelScope.launch {
        loading.postValue(true)
        orderRepository.placeFreeStreamCourseOrder(
          productId,
          previousPrice,
          discountAmount,
          currency,
          null
        ).catch { error ->
          handleNetworkError(error, true)
          loading.postValue(false)
        }.collect {
          selectCourse(courseId)
          loading.postValue(false)
        }
      }
    }
  }

  /**
   * Returns the remote config flag directly, with no course-specific check.
   */
  fun isCourseAccessible() =
    remoteConfigRepository.isShowDemoAppOnOrder


  fun logBadgeEvent(screenName: String, badgeName: String) {
    tracker.logBadgeDialogShown(screenName, badgeName)
  }

  /**
   * These tracker calls all read courseId, so they require a prior selectCourse.
   */
  fun logCourseStart() {
    tracker.logCourseCompletedNotPublished(courseId)
  }

  fun logCourseEnd() {
    tracker.logMyLearningDemoAppShown(courseId)
  }

  fun logMaterialEvent(materialType: String, materialId: String, completionStatus: Boolean) {
    tracker.logMyLearningMaterialClick(materialType, materialId, courseId, completionStatus)
  }

  fun logModuleEvent(moduleType: String, moduleId: String, completionStatus: Boolean) {
    tracker.logMyLearningModuleClick(moduleType, moduleId, courseId, completionStatus)
  }

  fun logAppExit() {
    tracker.logFbSdkPublishAppClick()
  }

  fun logLanguageChange(screenName: String, newLanguageSelected: String) {
    tracker.logVideoLanguageChange(screenName, newLanguageSelected)
  }

  /**
   * Persists the language, then posts it so observers get the same value that loadInitialData
   * reads on the next start.
   */
  fun setVideoLanguage(userVideoLanguage: String) {
    userRepository.saveUserVideoLanguage(userVideoLanguage)
    selectedLanguage.postValue(userVideoLanguage)
  }

}
