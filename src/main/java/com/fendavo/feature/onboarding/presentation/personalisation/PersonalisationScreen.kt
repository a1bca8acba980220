/*
 * Runs a three-step onboarding flow as a Voyager screen with a Koin-provided view model: pick a
 * goal (a Cohort), pick a class within that cohort, then enter the student's name. The screen
 * collects the view model's state and passes it to PersonalisationScreenContent. That composable
 * picks the step from currentScreenIndex and sends each user action back as a contract Event
 * through processEvent. On entry it calls verifyOtpWithPriraDor, requests all cohorts and then
 * listens for effects, and it opens the home screen once the account is created. Typed names are
 * filtered per keystroke and checked by isStudentNameValid, which decides whether Continue is
 * enabled.
 */
package com.fendavo.feature.onboarding.presentation.personalisation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorChannel
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorEffect
import com.fendavo.feature.home.ui.HomeScreen
import com.fendavo.widgets.GenericErrorScreen
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.fendavo.core.user.domain.model.Cohort
import com.fendavo.util.NoRippleInteractionSource
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.inputfields.InputState
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import renbezo.composeapp.generated.resources.ic_chevron_right
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource
import androidx.compose.runtime.getValue

/**
 * Both constructor values are kept so that a rebuilt screen can carry the same verification flag
 * while taking a new code.
 */
data class PersonalisationScreen(
    private val code: Int = -1,
    private val isVerifyingWithPriraDor: Boolean = false
) : Screen {
    /**
     * The code is part of the navigator key, so the default code of -1 gives "personalisation-1",
     * and each different code gives a different key.
     */
    override val key: ScreenKey = "personalisation$code"


    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // koinScreenModel scopes the view model to this screen entry, so its state survives
        // recomposition but not a replacement of the screen.
        val viewModel: PersonalisationViewModel = koinScreenModel()
        val uiState by viewModel.uiState.collectAsState()
        val fullScreenErrorState by viewModel.fullScreenErrorEffect
            .collectAsState(initial = UiError.NoUiError)
        val scope = rememberCoroutineScope()
        // Keyed on Unit, this block runs once each time the screen enters composition. The two
        // requests go out first, and then collectLatest suspends for as long as the screen stays
        // composed.
        LaunchedEffect(key1 = Unit) {
            viewModel.verifyOtpWithPriraDor(isVerifyingWithPriraDor)
            viewModel.processEvent(PersonalisationScreenContract.Event.GetAllCohorts)
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    PersonalisationScreenContract.Effect.AccountCreated -> {
                        // replaceAll clears the back stack, so Back from the home screen cannot
                        // return to onboarding.
                        navigator.replaceAll(HomeScreen())
                    }
                }
            }

        }
        // Children of the Box are drawn in order, so the base loader, base errors and the
        // full-screen error are all layered above the step content.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            PersonalisationScreenContent(state = uiState, onEvent = viewModel::processEvent)
            viewModel.HandleBaseUiComponents(showLoader = true, showErrors = true)

            when (fullScreenErrorState) {
                is UiError.FullScreenError -> {
                    // fullScreenErrorState is a delegated property, and Kotlin cannot smart-cast a
                    // delegated property, so each read below needs the explicit cast.
                    GenericErrorScreen(
                        message = (fullScreenErrorState as UiError.FullScreenError).message,
                        subMessage = (fullScreenErrorState as UiError.FullScreenError).subMessage
                    ) {
                        // send is a suspending call, so it is launched in the remembered scope.
                        // Sending null clears the error before the screen is replaced.
                        scope.launch {
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // A fresh random code gives the reloaded screen a new key
                        navigator.replace(
                            PersonalisationScreen(
                                code = Random.nextInt(),
                                isVerifyingWithPriraDor = isVerifyingWithPriraDor
                            )
                        )
                    }
                }

                else -> {
                    //NOOP
                }


            }
        }


    }
}

/**
 * Stateless rendering of one onboarding step. Everything shown comes from state, and every
 * interaction is reported through onEvent, so the view model alone decides step changes.
 */
@Composable
fun PersonalisationScreenContent(
    state: PersonalisationScreenContract.State,
    onEvent: (PersonalisationScreenContract.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalThemeColors.current.greyPaletteColors.grey_6)
            .padding(horizontal = 16.dp)
            .systemBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A back arrow shows only on steps 1 and 2. Step 0 has nothing earlier to go back to.
            when (state.currentScreenIndex) {
                1, 2 -> {
                    Icon(
                        painter = painterResource(Res.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 14.dp)
                            .clickable(
                                interactionSource = NoRippleInteractionSource(),
                                indication = null
                            ) {
                                onEvent(PersonalisationScreenContract.Event.BackClick)
                            }
                    )
                }
                else -> {
                    // Takes the place of the back icon so the progress bar does not jump to the
                    // start of the row on step 0.
                    Spacer(modifier = Modifier.padding(vertical = 14.dp).size(32.dp))
                }
            }

            // Each step maps to a fraction of the bar: step 0 gives 0.25, step 1 gives 0.75, and
            // step 2 or any other index gives a full bar.
            CustomProgressBar(
                progress = when (state.currentScreenIndex) {
                    0 -> 0.25f
                    1 -> 0.75f
                    else -> 1f
                }
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // An index other than 0, 1 or 2 renders no step here, and only the loading indicator
            // can still appear.
            when (state.currentScreenIndex) {
                0 -> {
                    Napier.d("goal selected")
                    // The goal event carries both the Cohort and its name. The name is used later
                    // in the class step title.
                    SelectGoal(
                        currentlySelectedCohortId = state.selectedCohortId,
                        cohort = state.allCohorts.cohorts,
                        onCohortSelected = {
                            onEvent(
                                PersonalisationScreenContract.Event.GoalSelected(
                                    cohort = it,
                                    goal = it.name
                                )
                            )
                        }
                    )
                }
                1 -> {
                    // The chosen cohort is looked up again by id from the loaded list. If nothing
                    // matches, for example before the cohorts arrive, the class list falls back to
                    // empty and the grid shows no buttons.
                    val cohort = state.allCohorts.cohorts.filter {
                        it.id == state.selectedCohortId
                    }?.firstOrNull()
                    SelectClass(
                        currentlySelectedCohortName = state.selectedCohortName,
                        currentlySelectedClass = state.selectedClass,
                        cohortClasses = cohort?.classes ?: emptyList(),
                        onClassSelected = {
                            onEvent(
                                PersonalisationScreenContract.Event.ClassSelected(
                                    it
                                )
                            )
                        }
                    )
                }
                2 -> {
                    EnterName(
                        userName = state.userName,
                        onContinueClicked = {
                            onEvent(PersonalisationScreenContract.Event.ContinueClicked)
                        },
                        onNameChanged = {
                            onEvent(
                                PersonalisationScreenContract.Event.NameEntered(it)
                            )
                        }
                    )
                }
            }
            // Drawn after the step inside the same Box, so the spinner sits centred on top of the
            // current step.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = LocalThemeColors.current.primaryColor.primary_500
                )
            }
        }

    }
}

/**
 * Draws a rounded track with a filled bar whose width is a fraction of the track. The colours
 * default to the current theme.
 */
@Composable
fun CustomProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalThemeColors.current.greyPaletteColors.grey_10,
    progressColor: Color = LocalThemeColors.current.primaryColor.primary_500
) {
    // Changes to progress animate over 1000 ms instead of jumping. For example, moving from step 0
    // to step 1 grows the fill from a quarter to three quarters of the width over one second.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 1000), // Smooth transition
        label = "Progress Animation"
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor), // Background color
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animatedProgress) // Fill dynamically
                .clip(RoundedCornerShape(12.dp))
                .background(progressColor),
        )
    }
}

/**
 * Lists every cohort as a tappable row. A row is marked selected when its id equals
 * currentlySelectedCohortId, so an empty id marks none.
 */
@Composable
fun SelectGoal(
    currentlySelectedCohortId: String,
    cohort: List<Cohort>,
    onCohortSelected: (Cohort) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().padding(vertical = 24.dp)) {
        val selectedBlue = LocalThemeColors.current.customColors.secondaryBlueColor
        val annotatedTitle = buildAnnotatedString {
            append("Select your ")
            withStyle(SpanStyle(color = selectedBlue)) {
                append("goal!")
            }
        }
        PWCText(
            text = annotatedTitle,
            style = LocalTextStyles.current.h2SemiBold
        )
        Spacer(modifier = Modifier.size(20.dp))

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Inside this lambda, the name cohort refers to the single list item and hides the
            // list parameter of the same name.
            items(
                items = cohort
            ) { cohort ->
                SubjectSelectionItem(
                    title = cohort.name,
                    isSelected = cohort.id == currentlySelectedCohortId,
                    imageUrl = cohort.imageUrl,
                    onClick = { onCohortSelected(cohort) }
                )
            }
        }
    }
}

/**
 * Shows the chosen cohort's classes as a two-column grid. The cohort name appears in the title,
 * for example "Select your class for the Science goal!".
 */
@Composable
fun SelectClass(
    currentlySelectedCohortName: String,
    currentlySelectedClass: String,
    cohortClasses: List<String>,
    onClassSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp)
    ) {
        val selectedBlue = LocalThemeColors.current.customColors.secondaryBlueColor
        val annotatedTitle = buildAnnotatedString {
            append("Select your ")
            withStyle(SpanStyle(color = selectedBlue)) {
                append("class")
            }
            append(" for the $currentlySelectedCohortName goal!")
        }

        PWCText(
            text = annotatedTitle,
            style = LocalTextStyles.current.h2SemiBold
        )
        Spacer(modifier = Modifier.size(20.dp))
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(
                items = cohortClasses,
            ) { standard ->
                ClassSelectionButton(
                    text = standard,
                    isSelected = standard == currentlySelectedClass,
                    onClick = { onClassSelected(standard) }
                )
            }
        }
    }
}

// Rejects names with digits, symbols or blocked words, names of 32+ characters and blank names.
private fun isNameValid(address: String?): Boolean {
    // The pattern is compiled on each call and matched anywhere in the name, ignoring case, so a
    // blocked word inside a longer word also fails. For example, "Testa" is rejected because it
    // contains "test". A null name becomes an empty string for the match, and the blank check then
    // rejects it.
    return !Regex(
        "([0-9]|([\$&+,:;=?@#|'<>.^*()%!-])|wallah|walah|Physic|helpline|customer|support|number|group|toll|free|help|whatsapp|telegram|career|institute|emergency|airtel|apollo|academy|verification|telephone|employee|coordinator|admin|team|Jordan Avery|Noida Headquarter|Pathshala|Vidyapeeth|UPSC|GATE|CLAT|SSC|BANKING|CSIR|IITJAM|batch manager|coach|Faculty|teacher|professor|exam|test|library|dpp|khazana|quiz|Store|Offline|Online|Scholarship|Offer|VSME|SME|PW SME|PW VSME|JordanAvery|NoidaHeadquarter|batchmanager|PWSME|PWVSME|IITJAM|IIT JAM)",
        RegexOption.IGNORE_CASE
    ).containsMatchIn(address ?: "") &&
        (address?.length ?: 0) < 32 &&
        !address.isNullOrBlank() &&
        address.replace(" ", "").isNotEmpty()
}

/**
 * Returns the first error message that applies, paired with whether the name passed. The pair is
 * ("", true) only when no rule fires.
 */
private fun isStudentNameValid(name: String): Pair<String, Boolean> {
    // The checks run in order and the first match wins. For example, "ab" gives ("Name should be
    // atleast 3 characters long!", false), "null" in any case gives "Name can't be null", and
    // "Riya" gives ("", true).
    val error = when {
        name.isBlank() -> "Please enter your name!"
        name.length < 3 -> "Name should be atleast 3 characters long!"
        name.equals("null", true) -> "Name can't be $name"
        !isNameValid(name) -> "Please enter a valid name!"
        else -> ""
    }
    return error to error.isEmpty()
}

@Composable
fun EnterName(
    userName: String,
    onContinueClicked: () -> Unit,
    onNameChanged: (String) -> Unit
) {
    // Runs the check on the trimmed name, so spaces at the start or end count toward neither the
    // length limits nor the blank test.
    val isNameError = derivedStateOf { isStudentNameValid(userName.trim()) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp)
    ) {
        val selectedBlue = LocalThemeColors.current.customColors.secondaryBlueColor
        val annotatedTitle = buildAnnotatedString {
            append("Please enter Student's ")
            withStyle(SpanStyle(color = selectedBlue)) {
                append("name?")
            }
        }
        PWCText(
            text = annotatedTitle,
            style = LocalTextStyles.current.h2SemiBold
        )
        Spacer(modifier = Modifier.size(20.dp))
        PwInputField(
            text = userName,
            placeholder = "Enter Name",
            inputState = if ((isNameError.value.first.isNotEmpty() && userName.isNotEmpty())) {
                InputState.ERROR_STATE
            } else {
                InputState.ACTIVE_STATE
            },
            errorMessage = isNameError.value.first,
            textStyle = LocalTextStyles.current.subSemiBold,
            maxLines = 1,
            onValueChange = {
                if (it.isEmpty() || it.matches("^[a-zA-Z ]+$".toRegex()))
                    onNameChanged(it)
            }
        )
        // The weighted spacer takes up the free height and pushes Continue to the bottom.
        // imePadding then lifts the button above the software keyboard.
        Spacer(modifier = Modifier.weight(1f))
        PWCButton(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            onClick = { onContinueClicked() },
            enabled = isNameError.value.second,
            text = "Continue"
        )
    }

}

/**
 * One goal row with an image, a title and a chevron. Selection changes only the border colour and
 * the chevron tint, not the layout.
 */
@Composable
fun SubjectSelectionItem(
    title: String,
    isSelected: Boolean,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val borderColor = if (isSelected)
        LocalThemeColors.current.primaryColor.primary_500
    else
        LocalThemeColors.current.pwStrokeColor.stroke_50
    // Clipping comes before clickable, so the touch feedback stays inside the rounded shape.
    // Padding comes after clickable, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(LocalThemeColors.current.basicColor.color_FFFFFF)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .clickable(
                onClick = onClick,
            )
            .padding(14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The image is loaded asynchronously from imageUrl and clipped to the 32dp rounded
                // box.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null
                )
            }
            PWCText(
                modifier = Modifier.padding(vertical = 6.dp),
                text = title,
                color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
                style = LocalTextStyles.current.bodyRegSemiBold
            )
        }
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                modifier = Modifier.padding(6.dp),
                painter = painterResource(Res.drawable.ic_chevron_right),
                contentDescription = "Select $title",
                tint = if (isSelected) LocalThemeColors.current.primaryColor.primary_500
                else LocalThemeColors.current.greyPaletteColors.grey_800
            )
        }
    }
}

/**
 * A grid cell for one class. The label is prefixed, so a class of "10" reads "Class 10".
 */
@Composable
fun ClassSelectionButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalThemeColors.current
    // A selected button gets the primary border, the light primary background, primary text and
    // the semibold style. An unselected button gets the stroke colour, a white background and the
    // medium style.
    val borderColor = if (isSelected) colors.primaryColor.primary_500 else colors.pwStrokeColor.stroke_50
    val backgroundColor = if (isSelected) colors.primaryColor.primary_50 else colors.basicColor.color_FFFFFF
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .border(
                1.dp,
                borderColor,
                RoundedCornerShape(14.dp)
            )
            .background(backgroundColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        PWCText(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Class $text",
            color = if (isSelected) colors.primaryColor.primary_500
            else colors.textPaletteColors.body_text_1_AAA,
            style = if (isSelected) LocalTextStyles.current.bodyRegSemiBold
            else LocalTextStyles.current.bodyRegMedium
        )
    }
}
