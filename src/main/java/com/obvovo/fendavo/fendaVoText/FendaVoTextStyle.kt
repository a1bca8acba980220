package com.obvovo.fendavo.fendaVoText

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.ui.theme.PwColors
import com.obvovo.ui.theme.localDimensions

@Composable
fun prev_1() {
    // dimension.dp15 comes from whichever dimensions set is provided above this composable, unlike
    // the fixed 15.dp used by the others.
    val dimension = localDimensions.current
    Surface(
        modifier = Modifier
            .padding(start = dimension.dp15)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun heading() {
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_3() {
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_4() {
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_5() {
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_6() {
    // Only this variant also reserves 15dp below the Surface.
    Surface(
        modifier = Modifier
            .padding(start = 15.dp, bottom = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}
