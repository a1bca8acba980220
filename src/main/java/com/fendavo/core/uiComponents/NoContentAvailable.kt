package com.fendavo.core.uiComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fendavo.util.lottie.LottieAnimation
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi

@OptIn(ExperimentalResourceApi::class)
@Composable
fun NoContentAvailable(
    modifier: Modifier = Modifier
) {
    // Starts empty so the first frame renders before the asset is read; remember keeps the loaded
    // bytes across recompositions.
    val state = remember { mutableStateOf(ByteArray(0)) }
    // Keyed on Unit, the read runs once while this composable stays in the composition, not on
    // every recomposition.
    LaunchedEffect(Unit){
        state.value = Res.readBytes("files/ic_no_content_available.json")
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // Until the bytes arrive, or if the file is empty, only the text is shown.
        if (state.value.isNotEmpty()){
            LottieAnimation(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                animFile = state.value.decodeToString(), iterations = 1)
        }
        PWCText(
            text = "No Content Available",
            color = localThemeColors.current.textPaletteColors.body_text_1_AAA,
            style = localTextStyles.current.subSemiBold
        )
    }
}
