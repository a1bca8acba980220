/*
 * Renders the home screen body that a scaffold calls with its padding, turning one
 * HomeScreenContract.State snapshot plus a few caller-owned values into a pull-to-refresh Box.
 * While loading, only a shimmer shows. Otherwise a welcome banner sits under a LazyColumn whose
 * sections are added only when their part of the state has entries, with the share section always
 * last. Every child action flows back out through onEvent, and the batch drop-down flag and
 * homework list are MutableState holders owned by the caller. The file-level opt-in covers the
 * experimental pull-refresh APIs.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fendavo.feature.home.ui.components.HomeScreenShimmer
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.feature.profile.presentation.landing.ShareAppSection
import com.obvovo.base.baseColor.localThemeColors

/**
 * The fields are read-only, so a changed State reaches the UI only through a new instance. The
 * exception is isBatchDropDownVisible: its value is read during composition, so writes to it
 * recompose this content.
 */
internal class HomeScreenScaffoldContent(
    private val pullToRefreshState: PullRefreshState,
    private val state: HomeScreenContract.State,
    private val welcomeName: List<String>,
    private val listState: LazyListState,
    private val totalBatchesVisible: List<IndividualPurchasedBatches>,
    private val onEvent: (HomeScreenContract.Event) -> Unit,
    private val isBatchDropDownVisible: MutableState<Boolean>,
    private val homeWork: MutableState<List<HomeWork>>
) :@Composable
        (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
                // pullRefresh ties the drag gesture to pullToRefreshState. The Box also lets the
                // indicator at the end overlay whichever content branch is shown.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullToRefreshState)
                ) {
                    // Loading replaces the banner and list entirely with a shimmer, but the
                    // refresh indicator below is still drawn.
                    if (state.isHomeScreenLoading) {
                        HomeScreenShimmer(modifier = Modifier.fillMaxSize())
                    } else {
                        // Only the first entry of welcomeName is shown; an empty list gives an
                        // empty name instead of an index error.
                        WelcomeBanner(name = if (welcomeName.isNotEmpty()) welcomeName[0] else "")
                        // As a later Box child, the list is drawn over the banner and starts with
                        // a 32dp spacer item. listState comes from the caller, so the scroll
                        // position is kept outside this instance.
                        LazyColumn(
                            state = listState
                        ) {
                            item { Spacer(modifier = Modifier.height(32.dp)) }
                            // This outer check is the exact negation of the one guarding
                            // PurchasedCohortsCard, so at most one of the two renders. With
                            // purchasedBatches empty or no visible batches, booster details appear
                            // if either offering list has entries.
                            if (state.purchasedBatches.isEmpty() || totalBatchesVisible.isEmpty()) {
                                if (state.currentlySelectedCohortBoosterOfferings.isNotEmpty() || state.currentlySelectedCohortOffering.isNotEmpty()) {
                                    item {
                                        // BoosterDetails gets a copy whose freeCohorts and
                                        // premiumCohorts are replaced by the booster and regular
                                        // offerings of the selected cohort, and every event it
                                        // emits is forwarded unchanged.
                                        BoosterDetails(
                                            state = state.copy(
                                                freeCohorts = state.currentlySelectedCohortBoosterOfferings,
                                                premiumCohorts = state.currentlySelectedCohortOffering
                                            )
                                        ) {
                                           onEvent(it)
                                        }
                                    }
                                }
                            }
                            if (state.purchasedBatches.isNotEmpty() && totalBatchesVisible.isNotEmpty()) {
                                item {
                                    // Batch selection is wrapped in OnBatchSelect. The drop-down
                                    // flag is read from and written to the caller's MutableState,
                                    // and homeWork is passed as the holder itself, so the card
                                    // works on the same state object the caller owns.
                                    PurchasedCohortsCard(
                                        state = state,
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        onBatchSelected = {
                                            onEvent(HomeScreenContract.Event.OnBatchSelect(it))
                                        },
                                        onJoinNowClicked = {
                                            onEvent(it)
                                        },
                                        isBatchDropDownVisible = isBatchDropDownVisible.value,
                                        showBatchDropDown = {
                                            isBatchDropDownVisible.value = it
                                        },
                                        homeWork = homeWork
                                    ){
                                        onEvent(it)
                                    }
                                }
                            }
                            // && binds tighter than ||, so this means purchasedBatches empty OR
                            // (no visible batches AND a non-empty preview URL). With no purchased
                            // batches, the container shows even when the URL is empty. With
                            // purchased batches but none visible, it needs a URL.
                            if (state.purchasedBatches.isEmpty() || totalBatchesVisible.isEmpty() && state.previewSelectedCohortUrl.length > 0) {
                                item {
                                    AsSeenOnButtonsContainer(animatedVideoUrl = state.previewSelectedCohortUrl, demoSessions = state.demoSessions){
                                        onEvent(it)
                                    }
                                }
                            }
                            // This and the allAnimatedVideos block both render
                            // HomeScreenPremiumCohorts, each from a state holding only its own
                            // section (master courses, animated videos), and both may show.
                            if (state.currentlySelectedCohortMasterOfferings.isNotEmpty()) {
                                item {
                                    // Each callback wraps its argument in a different contract
                                    // event: banner taps become OnAnimatedVideoClick, premium
                                    // orders OnNavigateToOrderSummaryClick, free orders
                                    // EnrollStudent, and item taps OnNavigateToDetailBatchClick.
                                    HomeScreenPremiumCohorts(
                                        state = state.copy(allAnimatedVideos = listOf()),
                                        modifier = Modifier
                                            .padding(top = 30.dp, bottom = 50.dp)
                                            .padding(horizontal = 16.dp),
                                        onBannerClicked = {
                                          onEvent(HomeScreenContract.Event.OnAnimatedVideoClick(it))
                                        },
                                        onPlaceOrderClickedPremium = {
                                           onEvent(HomeScreenContract.Event.OnNavigateToOrderSummaryClick(it))
                                        },
                                        onPlaceOrderClickedFree = {
                                          onEvent(HomeScreenContract.Event.EnrollStudent(it))
                                        },
                                        onItemClicked = {
                                           onEvent(HomeScreenContract.Event.OnNavigateToDetailBatchClick(it))
                                        }

                                    )
                                }
                            }
                            // Shown whenever purchasedBatches has entries, whatever
                            // totalBatchesVisible holds. With purchased batches but none visible,
                            // it therefore appears below booster details instead of the purchased
                            // cards.
                            if (state.purchasedBatches.isNotEmpty()) {
                                item {
                                    YourCourses(
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp)
                                            .padding(bottom = 50.dp),
                                        cohortOfferings = state.purchasedBatches
                                    )
                                }
                            }
                            if (state.allAnimatedVideos.isNotEmpty()) {
                                item {
                                    // The master offerings are cleared with a fresh empty
                                    // mutableStateListOf. Unlike the master-course block, this one
                                    // has only bottom padding and no horizontal padding, while its
                                    // callbacks map to the same four events.
                                    HomeScreenPremiumCohorts(
                                        state = state.copy(currentlySelectedCohortMasterOfferings = mutableStateListOf()),
                                        modifier = Modifier.padding(bottom = 32.dp),
                                        onBannerClicked = {
                                            onEvent(HomeScreenContract.Event.OnAnimatedVideoClick(it))
                                        },
                                        onPlaceOrderClickedPremium = {
                                            onEvent(HomeScreenContract.Event.OnNavigateToOrderSummaryClick(it))
                                        },
                                        onPlaceOrderClickedFree = {
                                            onEvent(HomeScreenContract.Event.EnrollStudent(it))
                                        },
                                        onItemClicked = {
                                          onEvent(HomeScreenContract.Event.OnNavigateToDetailBatchClick(it))
                                        }
                                    )
                                }
                            }

                            if (state.allTestimonials.isNotEmpty()) {
                                item {
                                    Testimonials(allTestimonials = state.allTestimonials)
                                }
                            }
                            // Unconditional, so a state with every list empty still yields the
                            // spacer and this share item; taps send OnShareClicked.
                            item {
                                ShareAppSection(
                                    modifier = Modifier.padding(top = 18.dp),
                                    onShareClick = {
                                        onEvent(HomeScreenContract.Event.OnShareClicked)
                                    }
                                )
                            }
                        }
                    }
                    // Declared after the content so it draws on top, at the top centre. Its
                    // refreshing spinner follows isPullToRefreshLoading from the state, scale =
                    // false keeps it from scaling as it is pulled, and both colours come from the
                    // theme composition local.
                    PullRefreshIndicator(
                        refreshing = state.isPullToRefreshLoading,
                        state = pullToRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        backgroundColor = localThemeColors.current.basicColor.color_FFFFFF,
                        contentColor = localThemeColors.current.primaryColor.primary_500,
                        scale = false
                    )
        }
    }
}
