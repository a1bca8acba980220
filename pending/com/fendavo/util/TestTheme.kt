/*
 * Builds a manual preview screen for UI components. TestTheme draws a plain red row with a yellow
 * button, then ButtonList inside PWTalkTheme. ButtonList keeps one string of remembered state,
 * selectedItem. Each button in its FlowRow writes a fixed key into that string, and the when block
 * maps the key to one section composable, so a click recomposes the list and swaps the section
 * shown below. Most sections put a dashed header Text above component previews, often inside a
 * vertically scrolling Column.
 */
package com.fendavo.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.obvovo.resolver.theme.PWTalkTheme
import com.obvovo.ui.buttons.PWPrimaryButtonsPreview
import com.obvovo.ui.buttons.PWSecondaryButtonsPreview
import com.obvovo.ui.buttons.PWTertiaryButtonsPreview
import com.obvovo.ui.buttons.PWLowFocusButtonsPreview
import com.obvovo.ui.buttons.PWDarkButtonsPreview
import com.obvovo.ui.chatbox.PreviewCommentField
import com.obvovo.ui.inputfields.PreviewDropdownFields
import com.obvovo.ui.inputfields.previewInputNumbers
import com.obvovo.ui.inputfields.previewTextArea
import com.obvovo.ui.inputfields.previewInputFields
import com.obvovo.ui.inputfields.prePwBlank
import com.obvovo.ui.players.audioamplitude.PrevPwAudioWaveform
import com.obvovo.ui.players.audioplayer.PrevPwAudioPlayer
import com.obvovo.ui.pwText.TextPreview
import com.obvovo.ui.pwText.BodyTextPreview
import com.obvovo.ui.stickyslips.StickySlipsPreview
import com.obvovo.ui.theme.PwGreyColorsPrev
import com.obvovo.ui.theme.PwTextColorsPrev
import com.obvovo.ui.theme.PwPrimaryColorPrev
import com.obvovo.ui.theme.PwSuccessColorPrev
import com.obvovo.ui.theme.PwErrorColorPrev
import com.obvovo.ui.theme.PwWarningColorsPrev
import com.obvovo.ui.theme.PwLinkColorsPrev
import com.obvovo.ui.theme.PwButtonColorsPrev
import com.obvovo.ui.theme.PwStrokeColorPrev
import com.obvovo.ui.theme.BasicColorsPrev
import com.obvovo.ui.theme.AccordionColorPrev
import com.obvovo.ui.theme.TTCButtonColorPrev
import com.obvovo.ui.theme.ToastColorPrev
import com.obvovo.ui.theme.OptionBgColorPrev
import com.obvovo.ui.theme.QuestionBorderColorPrev
import com.obvovo.ui.theme.ProgressTimerColorPrev
import com.obvovo.ui.theme.PwColorsColorPrev
import com.obvovo.ui.timer.Previ
import com.obvovo.ui.widget.previewBoxStyles
import com.obvovo.ui.widget.PreviewCheckBox
import com.obvovo.ui.widget.ChipGroupsPreview
import com.obvovo.ui.widget.ChipPreview
import com.obvovo.ui.widget.PreviewRadioButtons

/**
 * Only ButtonList is wrapped in PWTalkTheme. The red row and its yellow button sit outside it and
 * take their colors from explicit values and Material defaults.
 */
@Composable
fun TestTheme() {
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {
        // Row with Button aligned to the top
        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.Red),
            Arrangement.SpaceEvenly, Alignment.Top
        ) {
            Button(onClick = { }, colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow)) {
                Text(text = "Click me")
            }

        }
        PWTalkTheme {
            ButtonList()
        }
    }
}

/**
 * The opt-in is needed because FlowRow carries the ExperimentalLayoutApi marker.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ButtonList () {
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {
        // The empty start value matches no when branch, so only the button row shows until a
        // click. remember keeps the value across recompositions but not across activity
        // recreation. Clicking the same button twice rewrites the same key and changes nothing.
        var selectedItem by remember { mutableStateOf("") }
        //step 1 add a button
        //assign button present value in string case to selectedItem:String
        //step 2 add a when case below the button

        FlowRow(
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // FlowRow wraps buttons onto new lines when the width runs out, and SpaceBetween
            // spreads each line across the width. Each key string must match a when branch
            // exactly, case included: "pwTimerBar" versus "PwBlank". Since when has no else
            // branch, a mismatched key leaves the area below the buttons empty.
            Button(onClick = { selectedItem = "RadioButtons" }) {
                Text("RadioButtons")
            }
            Button(onClick = { selectedItem = "CheckBox" }) {
                Text("CheckBox")
            }
            Button(onClick = { selectedItem = "pwTimerBar" }) {
                Text("pwTimerBar")
            }
            Button(onClick = { selectedItem = "CommentField" }) {
                Text("CommentField")
            }
            Button(onClick = { selectedItem = "pwButton" }) {
                Text("pwButton")
            }
            Button(onClick = { selectedItem = "pwText" }) {
                Text("pwText")
            }
            // "pwText" and "pwBrutalism" both open pwFendaVoUses, so these two buttons show the
            // same screen.
            Button(onClick = { selectedItem = "pwBrutalism" }) {
                Text("pwBrutalism")
            }
            Button(onClick = { selectedItem = "pwColors" }) {
                Text("pwColors")
            }
            Button(onClick = { selectedItem = "ChipsGroup" }) {
                Text("ChipsGroup")
            }
            Button(onClick = { selectedItem = "Chips" }) {
                Text("Chips")
            }
            Button(onClick = { selectedItem = "StickySlips" }) {
                Text("StickySlips")
            }
            Button(onClick = { selectedItem = "BoxStyle" }) {
                Text("BoxStyle")
            }
            Button(onClick = { selectedItem = "InputField" }) {
                Text("InputField")
            }
            // "PwBlank" calls prePwBlank directly from the when block, so unlike most sections it
            // gets no dashed header.
            Button(onClick = { selectedItem = "PwBlank" }) {
                Text("PwBlank")
            }
            Button(onClick = { selectedItem = "pwPlayer" }) {
                Text("pwPlayer")
            }
            Button(onClick = { selectedItem = "Question" }) {
                Text("Question")
            }

        }
        // Display the content based on the selected item
        when (selectedItem) {
            "RadioButtons" -> RadioButtonsUses()
            "CheckBox" -> CheckBoxUses()
            "pwTimerBar" -> pwTimerBarUses()
            "CommentField" -> CommentField()
            "pwButton" -> pwButtonUses()
            "pwText" -> pwFendaVoUses()
            "pwBrutalism" -> pwFendaVoUses()
            "pwColors" -> pwColorsUses()
            "ChipsGroup" -> ChipsGroupUses()
            "Chips" -> chipUses()
            "StickySlips" -> StickySlipsUses()
            "BoxStyle" -> BoxStyleUses()
            "InputField" -> pwInputFieldUses()
            "PwBlank" -> prePwBlank()
            "pwPlayer" -> PrevpwPlayer()
            "Question" -> QuestionPrev()
        }

    }

}
@Composable
fun QuestionPrev(){
}
/**
 * The header Text sits outside the scrolling Column, so it is placed in ButtonList's Column and
 * stays fixed while only the previews scroll. Because rememberScrollState lives inside this
 * section, choosing another key drops it, and reopening the section starts at the top.
 */
@Composable
fun PrevpwPlayer() {
    Text("-----PwPlayer --------")
    Column (
        Modifier.verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start,
    ){
        PrevPwAudioWaveform()
        PrevPwAudioPlayer()

    }
}

/**
 * The four input previews stack in call order inside one scroll container, so they share a single
 * scroll position.
 */
@Composable
fun pwInputFieldUses() {
    Text("-----PW InputField --------")
    Column (
        Modifier.verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start,
        ){
        PreviewDropdownFields()
        previewInputNumbers()
        previewTextArea()
        previewInputFields()

    }
}

/**
 * Five button previews can be taller than the space left under the FlowRow, and verticalScroll
 * lets the lower ones be reached.
 */
@Composable
fun pwButtonUses() {
    Text("-----PW button --------")
    Column (
        Modifier.verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start
            ){
        PWPrimaryButtonsPreview()
        PWSecondaryButtonsPreview()
        PWTertiaryButtonsPreview()
        PWLowFocusButtonsPreview()
        PWDarkButtonsPreview()
    }
}


/**
 * This is the only wrapper in the file that adds no header or layout of its own, so the radio
 * preview sits directly under the button row.
 */
@Composable
fun RadioButtonsUses() {
    PreviewRadioButtons()
}

@Composable
fun CheckBoxUses() {
    Text("-----CheckBox--------")
    PreviewCheckBox()
}


/**
 * The header and preview go straight into ButtonList's Column with no scroll wrapper, so content
 * past the screen edge cannot be scrolled into view.
 */
@Composable
fun pwTimerBarUses() {
    Text("------pwTimerBar-------")
    Previ()
}

@Composable
fun CommentField() {
    Text("---------CommentField------")
    PreviewCommentField()
}
/**
 * The header always reads Brutalism, whichever of its two keys opened this section.
 */
@Composable
fun pwFendaVoUses() {
    Text("-----PW Brutalism text use below--------")
    Column (
        Modifier.verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start,
    ) {
        TextPreview()
        BodyTextPreview()
    }
}

/**
 * All seventeen color previews share one scroll state. The blank lines only group the calls and do
 * not affect layout.
 */
@Composable
fun pwColorsUses() {
    Text("-----PW Colors  use below--------")

    Column (
        Modifier.verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start,
    ){
        PwGreyColorsPrev()
        PwTextColorsPrev()
        PwPrimaryColorPrev()
        PwSuccessColorPrev()
        PwErrorColorPrev()
        PwWarningColorsPrev()
        PwLinkColorsPrev()
        PwButtonColorsPrev()
        PwStrokeColorPrev()
        BasicColorsPrev()

        AccordionColorPrev()
        TTCButtonColorPrev()
        ToastColorPrev()
        OptionBgColorPrev()
        QuestionBorderColorPrev()
        ProgressTimerColorPrev()

        PwColorsColorPrev()

    }
}

/**
 * The "ChipsGroup" key leads here, while "Chips" leads to chipUses. The two keys differ only by
 * their suffix.
 */
@Composable
fun ChipsGroupUses() {
    Text("-----chips ChipsGroup------")
    ChipGroupsPreview()
}
@Composable
fun chipUses() {
    Text("-----chips ------")
    ChipPreview()
}

/**
 * The blank line between the header and the preview has no effect. Both are placed in ButtonList's
 * Column in order.
 */
@Composable
fun StickySlipsUses() {
    Text("-----StickySlips------")

    StickySlipsPreview()
}

/**
 * As in the other unscrolled sections, the header and box-style preview go straight into
 * ButtonList's Column, which does not scroll.
 */
@Composable
fun BoxStyleUses() {
    Text("-----BoxStyle------")
    previewBoxStyles()
}
