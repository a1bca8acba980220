/*
 * Builds the onboarding screen, where the user types a child's name, picks a goal (cohort) from a
 * row of chips, and then picks a class from a dropdown filled with that cohort's filter options.
 * OnboardingContent collects the name, option, cohort and loading flows from CohortViewModel and
 * passes the values down into OnboardingForm. Edits travel back up through callbacks to the view
 * model setters, so the fields always show the view model's values rather than local copies.
 * Picking a goal clears the chosen class, because the options depend on the goal. The bottom
 * button sends all three values to updateProfile, and it is enabled only when each value is
 * non-empty and nothing is loading.
 */
package app.cohort.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ToastHelper
import com.fendavo.R.color
import com.fendavo.R.drawable
import com.fendavo.R.font
import com.fendavo.R.string
import com.fendavo.data.remote.response.CohortData

/**
 * Draws one goal as an orange-bordered rounded chip. When selected, the chip fills orange, shows
 * bold white text and adds a white check icon; when not selected, it is white with orange regular
 * text.
 */
@Composable
fun goalChip(selected: Boolean, goalName: String, onClick: () -> Unit) {

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(BorderStroke(1.dp, colorResource(color.orange400)), RoundedCornerShape(8.dp))
            .background(colorResource(id = if (selected) color.orange400 else color.white))
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .animateContentSize()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon and spacer exist only while selected, so the chip widens on selection, and
        // animateContentSize on the row animates that width change.
        if (selected) {
            Image(
                painter = painterResource(id = drawable.ic_check),
                contentDescription = "Selected",
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(modifier = Modifier.size(4.dp))
        }

        Text(
            goalName,
            color = colorResource(id = if (selected) color.white else color.orange400),
            fontFamily = FontFamily(Font(resId = font.noto_sans_regular)),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Shows a label over a horizontal lazy row with one chip per cohort. It keeps its own selected id,
 * which drives the highlight, and it reports each tap through onGoalSelected.
 */
@Composable
fun goalSelector(
    cohortData: List<CohortData>,
    onGoalSelected: (goalStr: String) -> Unit
) {

    // This selection lives only in this composable's remembered state; it is not read back from
    // the caller, so it resets if goalSelector leaves composition.
    val currentlySelected = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 14.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = string.select_goal),
            modifier = Modifier,
            color = colorResource(id = color.black500),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(resId = font.noto_sans_regular)),
            textAlign = TextAlign.Center
        )

        LazyRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // Items are keyed by cohort id so Compose tracks each chip by identity when the list
            // changes; LazyRow requires these keys to be unique, so duplicate ids make it throw.
            items(cohortData.size, key = { cohortData[it].id }) { index ->

                val cohort = cohortData[index]
                // A chip is highlighted only when its id equals the locally stored id, so at most
                // one chip is highlighted at a time.
                val isSelected = currentlySelected.value == cohort.id

                // The click writes the local id first, which recomposes the row with the new
                // highlight, and then notifies the caller with the same id.
                goalChip(
                    goalName = cohort.name,
                    selected = isSelected,
                    onClick = {
                        currentlySelected.value = cohort.id
                        onGoalSelected(cohort.id)
                    }
                )
            }
        }
    }
}

/**
 * Bottom action area. When enabled, it has a tinted background and shows an icon and an intro
 * message above the button. When disabled, the background is white and the message row is hidden.
 */
@Composable
fun nextButton(enabled: Boolean, onNextButtonClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(colorResource(id = if (enabled) color.orange10 else color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (enabled) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = drawable.ic_exciting),
                    contentDescription = "Icon Exciting",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.CenterVertically),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = string.msg_onboarding_course_introduce),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(id = color.black500),
                    fontSize = 16.sp
                )
            }
        }

        // Animates the button's opacity between 1 and 0.5. The disabled colors below match the
        // enabled ones, so this fade is the only visible cue that the button is disabled.
        val buttonAlpha by animateFloatAsState(
            targetValue = if (enabled) 1f else 0.5f,
            label = "alpha"
        )

        // The padding comes after fillMaxWidth and clip in the chain, so it acts as an outer
        // margin around the visible button: 16dp on each side, 8dp on top and 24dp at the bottom.
        Button(
            onClick = onNextButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(buttonAlpha)
                .clip(shape = RoundedCornerShape(6.dp))
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = color.orange400),
                contentColor = colorResource(id = color.white),

                disabledContainerColor = colorResource(id = color.orange400),
                disabledContentColor = colorResource(id = color.white)
            ),
        ) {
            Text(
                text = stringResource(id = string.action_letz_go),
                fontFamily = FontFamily(Font(resId = font.noto_sans_regular)),
                fontSize = TextUnit.Unspecified,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Root of the screen. It turns the view model's flows into state, derives whether the user may
 * continue, and places the form above the next button.
 */
@Composable
fun OnboardingContent(viewModel: CohortViewModel) {

    val uiState by viewModel.filtersFlow.collectAsState()
    val cohortList by viewModel.cohortsFlow.collectAsState()
    val isLoading by viewModel.loadingState.collectAsState()

    // remember with no keys is enough here, because reading the delegated uiState inside
    // derivedStateOf reads the underlying State, so the result updates on every change. For
    // example, a name of "Ann", option "5" and an empty cohort give false.
    val continueEnable by remember {
        derivedStateOf {                                                //Causes recomposition, only when any of the value changes.
            (uiState.name.isNotEmpty()
                    && uiState.selectedOption.isNotEmpty()
                    && uiState.selectedCohort.isNotEmpty())
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = color.colorPrimary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(44.dp))

        // weight(1f) gives the form all the height the button does not use, which keeps the button
        // pinned to the bottom. The form's filler Box then measures whatever height is left inside
        // this column.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnboardingForm(
                childName = uiState.name,
                cohortData = cohortList,
                selectedOptionText = uiState.selectedOption,
                onNameChange = { name -> viewModel.setName(name) },
                selectedOptionChange = { option -> viewModel.setOption(option)},
                onGoalSelected = { id -> viewModel.setCohort(id)},
            )
        }

        // Loading also disables the button, which blocks repeat submits while a request runs. The
        // click sends the uiState values current at the moment of the tap.
        nextButton(
            enabled = continueEnable && !isLoading,
            onNextButtonClick = { viewModel.updateProfile(uiState.name, uiState.selectedOption, uiState.selectedCohort) }
        )
    }
}

/**
 * Outlined name input that cleans the text before reporting it, with an optional red message under
 * the field when isError is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NameTextField(
    modifier: Modifier = Modifier,
    text: String,
    isError: Boolean = false,
    errorMessage: String,
    onTextChanged: (txt: String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .background(Color.Transparent),
            value = text,
            onValueChange = { input ->
                val nameWithoutDigits = input.filter { it.isLetter() || it.isWhitespace() }
                onTextChanged(nameWithoutDigits)
            },
            label = { Text(text = stringResource(id = string.label_enter_your_child_name)) },
            textStyle = TextStyle(fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(color.orange400),
                focusedLabelColor = colorResource(color.orange400),
            ),
            isError = isError,
        )

        if (isError) {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 2.dp),
                color = Color.Red,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Emits its children straight into the caller's column: the headings, the name field, then the
 * goal selector and class dropdown only when cohorts exist, and finally a filler Box. It keeps its
 * own copy of the selected goal id to look up which cohort's options feed the dropdown.
 */
@Composable
fun OnboardingForm(
    childName: String,
    selectedOptionText: String,
    cohortData: List<CohortData>,
    onNameChange: (name: String) -> Unit,
    selectedOptionChange: (selected: String) -> Unit,
    onGoalSelected: (id: String) -> Unit,
) {
    // Holds the filler Box's size after layout. It starts at zero, so the first frame passes 0dp
    // as the height, and every size update recomposes the form with the measured value.
    var emptySpaceSize by remember { mutableStateOf(IntSize.Zero) }
    val selectedGoal = remember { mutableStateOf("") }

    // Recomputed only when the selected id changes. indexOfFirst returns -1 when no cohort
    // matches, for example before any chip is tapped.
    val selectedGoalIndex = remember(selectedGoal.value) {
        cohortData.indexOfFirst { it.id == selectedGoal.value }
    }

    Text(
        text = stringResource(id = string.label_choose_your_class),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(resId = font.noto_sans_regular)),
        textAlign = TextAlign.Center
    )

    Text(
        text = stringResource(id = string.msg_curated_courses),
        modifier = Modifier.padding(top = 4.dp, bottom = 8.dp, start = 16.dp, end = 16.dp),
        color = colorResource(id = color.black500),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(resId = font.noto_sans_regular)),
        textAlign = TextAlign.Center
    )

    NameTextField(
        text = childName,
        errorMessage = stringResource(id = string.msg_hint_user_name),
        onTextChanged = onNameChange
    )

    if (cohortData.isNotEmpty()) {
        // The order matters: store the id locally so the options lookup reruns, push the cohort to
        // the view model, then clear the chosen option, because it belonged to the previous goal's
        // list.
        goalSelector(cohortData) { cohortId ->
            selectedGoal.value = cohortId
            onGoalSelected(cohortId)
            selectedOptionChange("")
        }

        // Get the height of Box available
        val height = getDpFromPx(emptySpaceSize.height)
        // Uses the selected cohort's filter options, or an empty list when no goal matches. An
        // empty list makes the dropdown show a toast instead of opening.
        val options = if (selectedGoalIndex != -1) cohortData[selectedGoalIndex].filters.options else emptyList()

        // ClassDropdown reads classOptionList for its initial expanded state only on first
        // composition; later option lists only change what the menu shows and the toast check.
        ClassDropdown(
            selectedOptionText = selectedOptionText,
            height = height,
            classOptionList = options,
            onSelectedOptionChanged = { option ->
                selectedOptionChange(option)
            }
        )
    }

    // Fills whatever height the parent column has left below the dropdown. Its measured size is
    // the room available to the open menu.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates -> emptySpaceSize = coordinates.size }
    )
}

/**
 * Converts pixels with the current screen density. For example, 300 px at density 2.0 gives 150dp.
 */
@Composable
fun getDpFromPx(pixel: Int): Dp {
    val density = LocalDensity.current
    return with(density) {
        pixel.toDp()
    }
}

/**
 * Example: with 200dp available and 6 options, 6 × 48dp = 288dp does not fit, so the menu is
 * capped at 190dp; with 3 options, 144dp fits and no cap is added. An empty list is never capped,
 * since the height is never below 0dp.
 */
fun getHeightModifier(height: Dp, size: Int): Modifier {
    // Caps the menu height when the options (48.dp each) don't fit into the available height
    return if (height < (48.dp * size))
        // Subtracting 10dp keeps the capped menu a little short of the measured space, so it does
        // not touch the edge.
        Modifier.height(height - 10.dp)
    else Modifier
}

/**
 * A read-only text field anchors a Material3 exposed dropdown of class options. Tapping toggles
 * the menu, or shows a toast when there are no options yet; choosing an item closes the menu and
 * reports the raw option.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClassDropdown(
    selectedOptionText: String,
    height: Dp = 0.dp,
    classOptionList: List<String>,
    onSelectedOptionChanged: (String) -> Unit,
) {
    val context = LocalContext.current
    // Starts open only if options already exist at first composition; this initial value is not
    // recomputed when classOptionList changes later.
    var expanded by remember {
        mutableStateOf(if (classOptionList.isEmpty()) false else true)
    }
    // onExpandedChange ignores the requested value and flips expanded itself, so each tap toggles
    // the menu unless the list is empty.
    ExposedDropdownMenuBox(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        expanded = expanded,
        onExpandedChange = {
            if (classOptionList.isEmpty()) {
                // Shown on every tap while no goal's options are available.
                ToastHelper.Toaster.showToast(context, "Please select goal first")
            } else expanded = !expanded
        }
    ) {
        // enabled is tied to expanded, so the field is disabled whenever the menu is closed. The
        // disabled colors are copied from the default focused and unfocused colors so that the
        // closed field does not look greyed out.
        OutlinedTextField(
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
                .background(Color.Transparent),
            value = when {
                // An empty value keeps the field blank so the label shows in its place; otherwise
                // a prefix is added, so "5" displays as "Class 5".
                selectedOptionText.isEmpty() -> selectedOptionText
                else -> "Class $selectedOptionText"
            },
            onValueChange = {},
            readOnly = true,
            label = { Text(text = stringResource(id = string.label_enter_your_class)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(color.orange400),
                focusedLabelColor = colorResource(color.orange400),
                disabledTextColor = OutlinedTextFieldDefaults.colors().focusedTextColor,
                disabledLabelColor = OutlinedTextFieldDefaults.colors().focusedTextColor,
                disabledLeadingIconColor = OutlinedTextFieldDefaults.colors().focusedLeadingIconColor,
                disabledTrailingIconColor = OutlinedTextFieldDefaults.colors().focusedTrailingIconColor,
                disabledPlaceholderColor = OutlinedTextFieldDefaults.colors().focusedPlaceholderColor,
                disabledBorderColor = OutlinedTextFieldDefaults.colors().unfocusedIndicatorColor,
            ),
            enabled = expanded
        )

        // Caps the menu height with getHeightModifier, then matches the menu's width to the anchor
        // with exposedDropdownSize.
        DropdownMenu(
            modifier = Modifier
                .then(getHeightModifier(height, classOptionList.size))
                .background(androidx.compose.ui.graphics.Color.White)
                .exposedDropdownSize(),
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Each item is shown through a format string, but the raw option is what gets
            // reported, and that raw value is what the field later prefixes with "Class".
            classOptionList.forEach { selectedOption ->
                DropdownMenuItem(
                    text = {
                        Text(text = stringResource(id = string.format_select_class, selectedOption))
                    },
                    onClick = {
                        expanded = false
                        onSelectedOptionChanged(selectedOption)
                    })
            }
        }
    }
}
