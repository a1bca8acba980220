/*
 * Turns a parsed deep link into a list of screens, with the home screen always at the bottom, and
 * publishes that list for a navigator to collect. updateNavigationStack sorts the link by its path
 * into a kind, then builds the matching stack. Most kinds are handled at once. The batch-finder
 * kind first reads the stored user and fetches that cohort's batches in a background coroutine,
 * then chooses the newest matching batch. Every outcome, including failures and unknown links,
 * ends in a send on the same one-slot channel.
 */
package com.fendavo.core.arch.util.deeplink

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import cafe.adriel.voyager.core.screen.Screen
import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.screens.recordedclass.RecordedLiveClassExtension
import com.fendavo.core.screens.web.GenericWebScreen
import com.fendavo.feature.checkout.presentation.OrderSummaryScreen
import com.fendavo.feature.detailbatch.presentation.DetailedBatchScreen
import com.fendavo.feature.home.ui.HomeScreen
import com.fendavo.feature.home.ui.domain.GetAllCohortAndOfferingUseCase
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreen
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.random.Random

/**
 * Dependencies come from Koin and are resolved lazily through by inject(), on first use. Callers
 * need nothing beyond a DeepLink.
 */
class DeepLinkNavigationHelper : KoinComponent {

    private val getAllCohortAndOfferingUseCase: GetAllCohortAndOfferingUseCase by inject()
    private val dataStore: AppPreferencesDataStore by inject()

    /**
     * Each value has its own branch in updateNavigationStack. UNKNOWN is the fallback when
     * detectDeepLinkType finds no keyword in the path.
     */
    private enum class DeepLinkType {
        ORDER_SUMMARY,
        PROFILE,
        UNKNOWN, BATCHES, HOME, HELP_CENTER, LIVE_CLASS, BATCH_FINDER
    }

    /**
     * Holds the batch finder's query values after defaults are applied. Only cohortId and grade
     * may be null; for those, the stored user's values are used in processBatchFinderDeeplink.
     */
    data class BatchFinderParams(
        val cohortId: String?,
        val type: String, // defaults to "booster"
        val grade: Int?,
        val target: String, // "detail" or "buy"
    )

    /**
     * With capacity 1 and DROP_OLDEST, trySend never fails because the buffer is full. If nobody
     * has received yet, a newer stack replaces the pending one, so only the latest link's stack is
     * delivered.
     */
    private val _deepLinkInfo = Channel<List<Screen>>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Through receiveAsFlow, each stack goes to just one collector. A stack sent before collection
     * starts waits in the single slot.
     */
    val deepLinkInfo = _deepLinkInfo.receiveAsFlow()

    /**
     * Returns without waiting. Every branch sends its stack right away except BATCH_FINDER, which
     * sends later from a coroutine, possibly after a stack from a later call.
     */
    fun updateNavigationStack(deepLink: DeepLink) {
        Napier.d("Deeplink breakdown -> $deepLink", tag = "Dev-Deeplink")

        when (detectDeepLinkType(deepLink)) {
            DeepLinkType.ORDER_SUMMARY -> {
                // The batch id is the second path segment. For segments ["order-summary", "abc"]
                // the stack becomes Home, DetailedBatchScreen("abc", 0),
                // OrderSummaryScreen("abc"). With fewer than two segments, only Home is sent.
                val batchId = if (deepLink.segments.isNotEmpty() && deepLink.segments.size >= 2) deepLink.segments[1] else null
                val destinationNavStack = mutableListOf<Screen>(HomeScreen())

                batchId?.let {
                    destinationNavStack.addAll(
                        listOf(
                            DetailedBatchScreen(it, 0),
                            OrderSummaryScreen(it)
                        )
                    )
                }

                _deepLinkInfo.trySend(destinationNavStack)
            }

            DeepLinkType.PROFILE -> {
                val destinationNavStack = listOf(
                    HomeScreen(),
                    ProfileLandingScreen()
                )
                _deepLinkInfo.trySend(destinationNavStack)
            }

            DeepLinkType.BATCHES -> {
                Napier.i("Deeplink - $deepLink ,  Segments - ${deepLink.segments}", tag = "Dev-Deeplink")
                // The second segment is used as the batch id handed to DetailedBatchScreen.
                val batchName = if (deepLink.segments.isNotEmpty() && deepLink.segments.size >= 2) deepLink.segments[1] else null
                // The fragment picks the tab the batch screen opens on
                val tabIndex = if (batchName != null) {
                    // Unrecognised or missing fragments fall to tab 0, the same as "description".
                    when (deepLink.fragment) {
                        "homework" -> 2
                        "study-room" -> 1
                        "description" -> 0
                        else -> 0
                    }
                } else {
                    // With no batch id there is no batch screen, so the tab index goes unused.
                    0
                }
                Napier.i("Deeplink - $deepLink ,  batchName - $batchName", tag = "Dev-Deeplink")
                val destinationNavStack = mutableListOf<Screen>(HomeScreen())
                // A fresh Random.nextInt() is passed on each call, so two stacks built from the
                // same link differ in that argument.
                batchName?.let { batchId ->
                    destinationNavStack.add(
                        DetailedBatchScreen(batchId, tabIndex, Random.nextInt())
                    )
                }
                _deepLinkInfo.trySend(destinationNavStack)
            }

            DeepLinkType.HOME -> {
                val destinationNavStack = listOf(
                    HomeScreen()
                )
                _deepLinkInfo.trySend(destinationNavStack)
            }

            DeepLinkType.HELP_CENTER -> {
                val destinationNavStack = listOf(
                    HomeScreen(),
                    GenericWebScreen(
                        url = BuildKonfig.WEB_URL + "/help-center",
                        canGoBack = true,
                        title = "Help Center",
                        isFullScreenWebView = true
                    )
                )
                _deepLinkInfo.trySend(destinationNavStack)
            }

            DeepLinkType.LIVE_CLASS -> {
                val destinationNavStack = listOf(
                    HomeScreen(),
                    RecordedLiveClassExtension(
                        url = BuildKonfig.WEB_URL + webPathOf(deepLink) + "?web-view=true",
                        canGoBack = true,
                        title = "",
                        className = ""
                    )
                )
                _deepLinkInfo.trySend(destinationNavStack)
            }

            DeepLinkType.BATCH_FINDER -> {
                Napier.i("Batch Finder Deeplink - $deepLink", tag = "Dev-Deeplink")
                // This Home-only stack is the fallback sent when there is no user, no cohort, or a
                // fetch error.
                val destinationNavStack = mutableListOf<Screen>(HomeScreen())
                
                // Parse query parameters
                val params = parseBatchFinderParams(deepLink)
                
                // Get user from data store to determine defaults
                CoroutineScope(Dispatchers.IO).launch {
                    // Only the first value the user flow emits is read, so later changes to the
                    // stored user do not affect this link.
                    val user = dataStore.user.first()
                    if (user != null) {
                        val userDefaults = UserDefaults(
                            defaultCohortId = user.cohortId,
                            defaultGrade = user.grade
                        )
                        
                        // Use cohortId from the deeplink, falling back to UserDefaults
                        val targetCohortId = params.cohortId ?: userDefaults.defaultCohortId
                        
                        Napier.e("Fetching cohort: $targetCohortId", tag = "Dev-Deeplink")
                        
                        // Sending here does not return. The let below is skipped because the id is
                        // null, so only one stack is sent.
                        if (targetCohortId == null) {
                            // No cohort to search, navigate to home screen as fallback
                            _deepLinkInfo.trySend(destinationNavStack)
                        }
                        // Use GetAllCohortAndOfferingUseCase to fetch batches
                        targetCohortId?.let {
                            // Each emission from the use case is handled and sends its own stack.
                            // If it emits more than once, the channel keeps only the newest
                            // pending one.
                            getAllCohortAndOfferingUseCase(it).collect { result ->
                                when (result) {
                                    is Result.Success -> {
                                        // Booster and master batches are merged into one list. The
                                        // type parameter filters them later, so both maps are
                                        // searched whatever type was asked for.
                                        val allBatches = (result.data.boosterBatches.values.flatten() + result.data.masterBatches.values.flatten())
                                        processBatchFinderDeeplink(
                                            params = params,
                                            allBatches = allBatches,
                                            userDefaults = userDefaults
                                        )
                                    }
                                    is Result.Error -> {
                                        Napier.e("Error fetching batches: ${result.error}", tag = "Dev-Deeplink")
                                        // Navigate to home screen as fallback
                                        _deepLinkInfo.trySend(destinationNavStack)
                                    }
                                }
                            }
                        }
                    } else {
                        Napier.w("User not found in data store, staying on home screen", tag = "Dev-Deeplink")
                        _deepLinkInfo.trySend(destinationNavStack)
                    }
                }
            }

            DeepLinkType.UNKNOWN -> {
                _deepLinkInfo.trySend(listOf(HomeScreen()))
            }
        }
    }

    /**
     * Parse query parameters from deeplink URL
     */
    private fun parseBatchFinderParams(deepLink: DeepLink): BatchFinderParams {
        // Missing keys fall back to fixed defaults: type "booster" and target "buy". cohortId
        // stays null.
        val queryParams = deepLink.queryParams

        val params = BatchFinderParams(
            cohortId = queryParams["cohortId"],
            type = queryParams["type"] ?: "booster",
            grade = queryParams["grade"]?.toIntOrNull(),
            target = queryParams["target"] ?: "buy"
        )

        Napier.i("Batch Finder Params - cohortId: ${params.cohortId}, type: ${params.type}, grade: ${params.grade}, target: ${params.target}", tag = "Dev-Deeplink")
        return params
    }

    /**
     * Filters the fetched batches by grade and type, picks the newest, and sends a stack shaped by
     * target. It is called from the IO coroutine, once per successful result.
     */
    private fun processBatchFinderDeeplink(
        params: BatchFinderParams,
        allBatches: List<IndividualBatch>,
        userDefaults: UserDefaults
    ) {
        Napier.i(
            "Processing Batch Finder - Total batches: ${allBatches.size}, User Defaults - cohortId: ${userDefaults.defaultCohortId}, grade: ${userDefaults.defaultGrade}, params : $params",
            tag = "Dev-Deeplink"
        )

        // Use grade from params if provided, otherwise from UserDefaults
        val targetGrade: Any? = params.grade ?: userDefaults.defaultGrade
        // The type string is used as given, with the "booster" default already applied, so there
        // is never a "no type" case.
        val targetType = params.type

        Napier.i("Matching Criteria - Grade: $targetGrade, Type: $targetType", tag = "Dev-Deeplink")

        // Filter batches by:
        // 1. Grade level (batchClass) if specified
        // 2. Batch type based on type parameter
        val matchingBatches = allBatches.filter { batch ->
            val matchesGrade = targetGrade == null || 
                batch.batchClass == targetGrade.toString()
            
            // Batch type is compared case-insensitively
            val matchesType = batch.batchType.equals(targetType, ignoreCase = true)
            
            Napier.i(
                "Batch ${batch.batchId} - matchesGrade: $matchesGrade, matchesType: $matchesType, batchClass: ${batch.batchClass}, batchType: ${batch.batchType}, createdAt: ${batch.createdAt}",
                tag = "Dev-Deeplink"
            )
            
            matchesGrade && matchesType
        }

        Napier.i(
            "Filtered batches - count: ${matchingBatches.size}, type: $targetType, grade: $targetGrade",
            tag = "Dev-Deeplink"
        )

        // Timestamp may be empty/null or not a valid date string
        fun timestampOf(batch: IndividualBatch): Long {
            // Missing and unparseable createdAt values both count as 0. Such batches lose to any
            // dated batch, but can still be chosen if no matching batch has a valid date.
            return batch.createdAt?.let {
                try {
                    // Instant.parse expects an ISO-8601 instant string such as
                    // "2024-01-01T00:00:00Z". Other formats throw and are caught below.
                    val instant = Instant.parse(it)
                    val timestamp = instant.toEpochMilliseconds()
                    Napier.i("Batch ${batch.batchId} - parsed timestamp: $timestamp, original: $it", tag = "Dev-Deeplink")
                    timestamp
                } catch (e: Exception) {
                    Napier.e("Error parsing date: ${e.message} for batch: ${batch.batchId}", tag = "Dev-Deeplink")
                    0L
                }
            } ?: run {
                Napier.w("Batch ${batch.batchId} - no createdAt timestamp, using 0", tag = "Dev-Deeplink")
                0L
            }
        }

        // Get the most recent batch based on timestamps; on a tie the earlier one in the list wins.
        val selectedBatch: IndividualBatch? =
            matchingBatches.maxByOrNull { timestampOf(it) }


        // The stack always starts at Home. The target decides what is added on top.
        val destinationNavStack = mutableListOf<Screen>(HomeScreen())

        if (selectedBatch != null) {
            Napier.i(
                "Selected batch - id: ${selectedBatch.batchId}, name: ${selectedBatch.batchName}, type: ${selectedBatch.batchType}, createdAt: ${selectedBatch.createdAt}, reason: Latest creation date among ${matchingBatches.size} matching batches",
                tag = "Dev-Deeplink"
            )

            // Target is matched case-insensitively. A value other than "detail" or "buy" adds
            // nothing, so a Home-only stack is still sent even though a batch was found.
            when (params.target.toLowerCase(Locale.current)) {
                "detail" -> {
                    Napier.i("Navigating to batch detail - batchId: ${selectedBatch.batchId}", tag = "Dev-Deeplink")
                    destinationNavStack.add(DetailedBatchScreen(selectedBatch.batchId, 0))
                }

                "buy" -> {
                    Napier.i("Navigating to order summary - batchId: ${selectedBatch.batchId}", tag = "Dev-Deeplink")
                    // The same two screens as an ORDER_SUMMARY link, so "buy" lands on checkout
                    // with the batch details underneath.
                    destinationNavStack.addAll(
                        listOf(
                            DetailedBatchScreen(selectedBatch.batchId, 0),
                            OrderSummaryScreen(batchId = selectedBatch.batchId)
                        )
                    )
                }
            }

            _deepLinkInfo.trySend(destinationNavStack)
        } else {
            Napier.w(
                "No matching batch found - type: $targetType, grade: $targetGrade",
                tag = "Dev-Deeplink"
            )
            // No matching batch found, navigate to home screen
            _deepLinkInfo.trySend(listOf(HomeScreen()))
        }
    }

    /**
     * Adds a slash only when missing: "a/b" becomes "/a/b" and "/a/b" is left as is.
     */
    private fun webPathOf(deepLink: DeepLink): String {
        val path = deepLink.path
        return if (path.startsWith("/")) path else "/$path"
    }

    /**
     * Checks are substring matches, tried in order, and the first hit wins.
     * "/batches/x/order-summary" is ORDER_SUMMARY, and "/home/profile" is PROFILE. A keyword with
     * no slash before it, as in "batches/x", matches nothing and gives UNKNOWN.
     */
    private fun detectDeepLinkType(deepLink: DeepLink): DeepLinkType {
        val path = deepLink.path

        return when {
            path.contains("/order-summary") -> DeepLinkType.ORDER_SUMMARY
            path.contains("/batches") -> DeepLinkType.BATCHES
            path.contains("/profile") -> DeepLinkType.PROFILE
            path.contains("/home") -> DeepLinkType.HOME
            path.contains("/help-center") -> DeepLinkType.HELP_CENTER
            path.contains("/pw-live-class") -> DeepLinkType.LIVE_CLASS
            path.contains("/batch-finder") -> DeepLinkType.BATCH_FINDER
            else -> DeepLinkType.UNKNOWN
        }
    }

    /**
     * Built from the stored user. defaultGrade is a String here, while BatchFinderParams.grade is
     * an Int; that is why targetGrade is compared as text.
     */
    data class UserDefaults(
        val defaultCohortId: String?,
        val defaultGrade: String?,
    )
}
