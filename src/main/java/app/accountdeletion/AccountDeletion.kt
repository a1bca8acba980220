/*
 * Renders the account deletion screen: a warning card, a note card, and Continue/Cancel buttons
 * pinned to the bottom. Continue opens a modal sheet whose content is chosen by the local
 * dialogType state, which moves from Hidden to Reason, then to Details, then to Confirm. The
 * reason captured in the Reason step is stored in deletionReason and passed to the OTP step. When
 * the view model reports logout success, the login activity is started and the task's activities
 * are finished. Every sheet dismissal goes through a shared onSheetDismiss lambda, so dismissing
 * behaves the same from any step.
 */
package app.accountdeletion

import android.app.Activity
import account.AccountViewModel
import accountdeleted.ui.AccountDeletedSuccess
import accountdeletion.otp.OtpVerificationScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.AccountDeletionReasonDialog
import app.ui.component.AppButton
import app.ui.component.ButtonStyle
import app.ui.components.ModalSheet
import app.theme.ThemeLocal
import com.fendavo.R
import com.fendavo.ui.login.LoginActivity
import ui.accountclosure.AccountClosureContent

/**
 * viewModel may be null; then logout success is never observed, logoutFromServer is never called,
 * and the OTP step receives empty strings for country code and phone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountDeletionScreen(
    viewModel: AccountViewModel? = null,
    onBack: () -> Unit
) {
    // State for modal bottom sheet
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    
    // The context is later cast to Activity, so this composable must be hosted where LocalContext
    // is an Activity.
    val context = LocalContext.current
    // These values are kept with remember rather than rememberSaveable, so they survive
    // recomposition but are reset on configuration change.
    var showBottomSheet by remember { mutableStateOf(false) }
    var deletionReason by remember { mutableStateOf("") }
    var dialogType by remember { mutableStateOf(DeletionDialogType.Hidden) }

    // Emits no effect while the collected value is null. LaunchedEffect is keyed on the boolean,
    // so the block reruns each time the value changes, and only a true value navigates.
    viewModel?.getLogoutSuccess()?.collectAsStateWithLifecycle()?.value?.let {  logoutSuccess ->
        LaunchedEffect(logoutSuccess) {
            if (logoutSuccess) {
                // The login activity is launched before finishAffinity so a new activity exists
                // when this task's activities are finished.
                context.startActivity(LoginActivity.createIntent(context))
                (context as Activity).finishAffinity()
            }
        }
    }

    // Dismissing in the Confirm step neither closes the sheet nor resets the step; it calls
    // logoutFromServer instead. Every other step resets to Hidden and closes the sheet.
    val onSheetDismiss = {
        if(dialogType == DeletionDialogType.Confirm) {
            // The sheet stays visible after this call; leaving the screen depends on the logout
            // success flow observed above.
            viewModel?.logoutFromServer()
        } else {
            // Resetting the step here makes the next Continue tap start again at
            // AccountClosureContent rather than at the last step shown.
            dialogType = DeletionDialogType.Hidden
            showBottomSheet = false
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { AccountIcons.accountTitle()},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        AccountIcons.backIcon()
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Color.White)
                .padding(16.dp)
        ) {
            // The Box stacks this card column at its top and the ActionButtons row at its bottom,
            // so on short screens the two can overlap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = Color(0xFFF8F8F8))
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Warning Header Card
                WarningHeader()
                
                Spacer(modifier = Modifier.height(16.dp))
                
                // Note Card
                AccountDeletionNote()
            }
            // Continue only sets showBottomSheet; dialogType is left as is, so the step shown is
            // whichever one the last dismissal left.
            ActionButtons(
                onContinue = {
                    showBottomSheet = true
                },
                onCancel = onBack,
                modifier = Modifier.align(Alignment.BottomCenter)  // Align to bottom center
            )
        }
        // Modal Bottom Sheet
        if (showBottomSheet) {
            // The sheet is composed only while showBottomSheet is true; sheetState skips the
            // partially expanded position, so it opens fully.
            ModalSheet(
                state = sheetState,
                onDismiss = { onSheetDismiss() }
            ) {
                // Each step advances dialogType through its own callback, and recomposition then
                // swaps the sheet content.
                when (dialogType) {
                    DeletionDialogType.Hidden -> {
                        AccountClosureContent(
                            onAgreeClicked = {
                                dialogType = DeletionDialogType.Reason
                            },
                            onDismiss = { onSheetDismiss() }
                        )
                    }

                    // The submitted reason is saved before the step changes, so the Details branch
                    // reads the new value on its first composition.
                    DeletionDialogType.Reason -> {
                        AccountDeletionReasonDialog(
                            onSubmitReason = { reason ->
                                deletionReason = reason
                                dialogType = DeletionDialogType.Details
                            },
                            onDismiss = { onSheetDismiss() })
                    }

                    DeletionDialogType.Details -> {
                        // With no view model, both the country code and the phone default to empty
                        // strings.
                        val phoneDetails = viewModel?.getCountryCodeAndPhone() ?: Pair("", "")
                        // The OTP screen gets the same view model and the stored reason; only its
                        // onAccountDeleted callback moves the flow on, to Confirm.
                        OtpVerificationScreen(
                            viewModel,
                            phoneDetails.first,
                            phoneDetails.second,
                            deletionReason,
                            onAccountDeleted = { dialogType = DeletionDialogType.Confirm }
                        )
                        
                    }

                    DeletionDialogType.Confirm -> {
                        // Okay routes through onSheetDismiss, which in the Confirm step calls
                        // logoutFromServer instead of closing the sheet.
                        AccountDeletedSuccess (
                            onOkayClicked = { onSheetDismiss() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out two buttons of equal weight in a full-width row, outlined Continue on the left and
 * filled Cancel on the right.
 */
@Composable
fun ActionButtons(
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row (
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        AppButton(
            text = stringResource(R.string.label_continue),
            onClick = { onContinue() },
            style = ButtonStyle.Outlined,
            modifier = Modifier.weight(1f)
        )
        // Inside a Row, size adds a fixed 16dp horizontal gap that the weighted buttons do not
        // share.
        Spacer(Modifier.size(16.dp))
        AppButton(
            text = stringResource(R.string.cancel),
            onClick = onCancel,
            style = ButtonStyle.Filled,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Shows the deletion note string on a tinted, rounded card spanning the full width.
 */
@Composable
fun AccountDeletionNote() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = Color(0xFFFFF8EB))
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.account_deletion_note),
            fontSize = 14.sp,
            style = ThemeLocal.current.bodyStyle()
        )
    }
}

/**
 * Centres a warning icon, a bold heading and a description on a white rounded card; the icon has
 * no content description, so accessibility services skip it.
 */
@Composable
fun WarningHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_warning_triangle),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.please_read_this_carefully),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = ThemeLocal.current.headingStyle()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.account_deletion_description),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = ThemeLocal.current.bodyStyle()
        )
    }
}
