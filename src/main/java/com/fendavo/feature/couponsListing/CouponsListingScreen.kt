package com.fendavo.feature.couponsListing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorChannel
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorEffect
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.detailbatch.presentation.CjrDetailedBatchAppBar
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.util.getDialogModifier
import com.fendavo.util.rootNavigator
import com.fendavo.util.shareChooser.ShareChooser
import com.fendavo.util.urlOpener.UrlOpener
import com.fendavo.widgets.GenericErrorScreen
import com.fendavo.widgets.rememberNavigationResultExtension
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.evdaren.core.utils.JSON
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.SerializationException
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

class CouponsListingScreen(
    val typeId: String,
    val allCoupons: List<Coupon>,
    val code: String,
    val batchSummaryString: String,
    val isOpenedFromDialog: Boolean = false,
) : Screen {

    companion object {
        const val SCREEN_KEY = "CouponsListingScreen"
    }

    override val key: String
        get() = SCREEN_KEY

    @Composable
    override fun Content() {
        val screenModel: CouponListingViewModel = koinScreenModel()
        val parentNavigator = LocalNavigator.currentOrThrow
        val state by screenModel.uiState.collectAsState()
        val openUrl = koinInject<UrlOpener>()
        val shareChooser = koinInject<ShareChooser>()
        // The initial NoUiError keeps the error screen hidden until the model emits a real error.
        val fullScreenErrorState by screenModel.fullScreenErrorEffect.collectAsState(initial = UiError.NoUiError)
        val coroutineScope = rememberCoroutineScope()
        // Retry replaces the screen on the root navigator. The back arrow pops parentNavigator
        // instead.
        val navigator = parentNavigator.rootNavigator()
        val navigationResultManager = rememberNavigationResultExtension()

        LaunchedEffect(key1 = Unit) {
            // The key Unit starts this collector once while the screen stays composed.
            // collectLatest cancels any unfinished handling when a newer effect arrives.
            screenModel.effect.collectLatest { effect ->
                when(effect){
                    is CouponListingContract.Effect.CouponApplied -> {
                        // This pops this screen and hands the applied coupon back with isPopped =
                        // true, instead of navigating forward.
                        navigationResultManager.popWithResult(result = CouponScreenModel(appliedCoupon = effect.appliedCoupon, isCouponApplied = true), screenKey = SCREEN_KEY)
                    }
                }
            }
        }
        screenModel.HandleBaseUiComponents(
            enableLoader = true,
            enableSnackBar = true,
        )

        when (val error = fullScreenErrorState) {
            is UiError.FullScreenError -> {
                GenericErrorScreen(
                    message = error.message,
                    subMessage = error.subMessage,
                    onRetry = {
                        coroutineScope.launch { screenModel.fullScreenErrorChannel.send(null) }
                        // Retry by rebuilding this screen with the same arguments
                        navigator.replace(CouponsListingScreen(typeId , allCoupons, code, batchSummaryString,isOpenedFromDialog))
                    }
                )
            }

            else -> {}
        }
        Scaffold(
            modifier = if (isOpenedFromDialog) Modifier.getDialogModifier() else Modifier ,
            topBar = {
                CjrDetailedBatchAppBar(
                    backgroundColor = Color.White,
                    elevation = 4.dp,
                ) {
                    Column {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.ic_back),
                                contentDescription = "back",
                                modifier = Modifier.clickable { parentNavigator.pop() }
                            )
                            Spacer(Modifier.size(4.dp))
                            PWCText(
                                modifier = Modifier.weight(1f),
                                text = "Coupons",
                                style = LocalTextStyles.current.subBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            Spacer(Modifier.size(12.dp))

                        }
                    }
                }
            },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If the summary string is malformed, the listing still renders with a null
                // batchSummary rather than failing. This decode runs again on every recomposition
                // of this column.
                val batchSummary: BatchSummary? = try {
                    JSON.decodeFromString<BatchSummary?>(string = batchSummaryString)
                } catch (e: SerializationException) {
                    e.printStackTrace()
                    null
                }
                CouponsListing(allCoupons = allCoupons, viewModel = screenModel,typeId,parentNavigator,code,batchSummary,state.user)

            }
        }
    }
}
