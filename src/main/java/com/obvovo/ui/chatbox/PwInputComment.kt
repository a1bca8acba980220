/*
 * Renders a controlled comment input bar: the caller owns the text, gets every edit through
 * onValueChanged and gets the current text through onSendComment when the send icon is tapped.
 * PwInputComment draws a white shadowed strip holding a rounded grey row, with commentField
 * filling the width left beside commentSendIcon at the end. Both children share one isDisabled
 * flag. The send icon also takes a trimmed-empty check computed once per recomposition, so
 * whitespace-only text cannot be sent. The preview shows the hoisting pattern with a remembered
 * local string.
 */
package com.obvovo.ui.chatbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.PwColors
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.boxShadowLight
import com.obvovo.ui.widget.noRippleClickable

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.comment_send

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun PwInputComment(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String,
    isDisabled: Boolean = false,
    onSendComment: (String) -> Unit,
    onValueChanged: (String) -> Unit,
) {
    // Trimming makes text such as "   " count as empty, which dims the icon and ignores taps. The
    // placeholder check in commentField uses the untrimmed text, so that same input hides the
    // placeholder while sending stays off.
    val isEmpty = text.trim().isEmpty()
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .boxShadowLight(
                    cornersRadius = localDimensions.current.dp0,
                )
                .background(color = localThemeColors.current.greyPaletteColors.white),
            contentAlignment = Alignment.Center,
        ) {
            // Padding comes before background, so the grey rounded box is inset 12 horizontally
            // and 8 vertically inside the white strip rather than filling it.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = localDimensions.current.dp12,
                        vertical = localDimensions.current.dp8,
                    )
                    .background(
                        color = localThemeColors.current.greyPaletteColors.grey_A,
                        FendaVoShapes.chatInputBox,
                    )
                    .clip(FendaVoShapes.chatInputBox),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is weighted 1f, so it takes whatever width remains after the fixed
                // 30-size icon box and its 12 end padding are measured.
                commentField(placeholder, text, isDisabled, onValueChanged = onValueChanged)
                commentSendIcon(isEmpty, text, isDisabled, onSendComment = onSendComment)
            }
        }
    }
}

/**
 * Declared on RowScope so that weight(1f) is available for the text field inside the parent Row.
 */
@Composable
private fun RowScope.commentField(
    placeholder: String,
    text: String,
    isDisabled: Boolean,
    onValueChanged: (String) -> Unit,
) {
    // The keyboard controller can be null where no software keyboard is available, which is why
    // hide() is called with a safe call below.
    val focusManager = LocalSoftwareKeyboardController.current
    BasicTextField(
        value = text,
        onValueChange = { onValueChanged(it) },
        modifier = Modifier
            .weight(1f)
            .padding(
                horizontal = localDimensions.current.dp18,
                vertical = localDimensions.current.dp12,
            ).alpha(if (isDisabled) .5f else 1f),
        enabled = !isDisabled,
        textStyle = FendaVoTextStyle.bodyRegMedium,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,

            ),
        // Any IME action hides the software keyboard
        keyboardActions = KeyboardActions(onAny = {
            focusManager?.hide()
        }),
        maxLines = 4,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The placeholder shows only while text is exactly empty. The Box stacks it
                // beneath the inner field so the cursor draws over it.
                if (text.isEmpty()) {
                    PWCText(
                        text = placeholder,
                        color = PwColors.text_body_757575,
                        style = FendaVoTextStyle.bodyRegMedium
                    )
                }
                // BasicTextField requires innerTextField to be invoked once in decorationBox;
                // without it the editable text is never shown.
                innerTextField()
            }
        },
    )
}

/**
 * The outer 30-size box is the tap target, while the visible icon is only 12, so the touch area is
 * larger than the glyph.
 */
@Composable
private fun commentSendIcon(
    isEmpty: Boolean, text: String, isDisabled: Boolean = false, onSendComment: (String) -> Unit
) {
    Box(
        modifier = Modifier.padding(end = localDimensions.current.dp12).size(localDimensions.current.dp30)
            .noRippleClickable {
                // Repeats the dimming condition so a dimmed icon never sends. The text is passed
                // untrimmed, so " hi " arrives as " hi ", and clearing the field is left to the
                // caller.
                if (!isEmpty && !isDisabled) onSendComment(text)
            }, contentAlignment = Alignment.Center
    ) {
        Icon(
            modifier = Modifier
                .size(localDimensions.current.dp12)
                .alpha(if (isEmpty || isDisabled) 0.5f else 1f),
            painter = painterResource(Res.drawable.comment_send),
            contentDescription = "",
            tint = localThemeColors.current.primaryColor.primary_500
        )
    }
}

/**
 * onValueChanged writes back into the remembered comment, which recomposes PwInputComment with the
 * new text. The no-op send leaves the text in place.
 */
@Preview
@Composable
fun PreviewCommentField() {
    var comment by remember {
        mutableStateOf("")
    }
    Surface(modifier = Modifier.fillMaxWidth(), color = PwColors.colorWhite) {
        PwInputComment(
            text = comment,
            placeholder = "เพิ่มความคิดเห็น",
            onSendComment = {},
            onValueChanged = { comment = it })
    }
}
