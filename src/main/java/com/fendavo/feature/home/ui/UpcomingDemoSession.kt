/*
 * Renders a home-screen section that presents demo sessions: a heading, an optional intro video,
 * and a horizontally paged row of session cards. UpcomingDemoSession picks a BookingStatus for
 * each DemoSession and passes it to DemoSessions, which draws one card. The footer of each card
 * depends on that status. A booked session shows a greyed "Booked" panel. An unbooked session
 * shows a booking button that forwards to the caller's onClick. A live session shows a join button
 * that reports the join and then pushes a classroom screen onto the Voyager navigator.
 * UpcomingDemoSessionOptions draws the icon, label and value rows inside each card.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.recordedclass.RecordedLiveClassExtension
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.widgets.VideoPlayer
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.ButtonType
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_booked
import renbezo.composeapp.generated.resources.ic_calendar
import renbezo.composeapp.generated.resources.ic_subjects
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import kotlin.time.ExperimentalTime

/**
 * Section entry point. The caller owns the session list and decides what booking and joining do,
 * through onClick and onJoinSession.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UpcomingDemoSession(
    videoUrl:String,
    demoSessions: List<DemoSession>,
    onClick: (DemoSession) -> Unit,
    onJoinSession: (DemoSession) -> Unit
) {
// The page count is a lambda, so the pager reads demoSessions.size again on each query instead of
// keeping the size from first composition.
var state= rememberPagerState(pageCount = {demoSessions.size })
    Column(
        modifier = Modifier
            .background(localThemeColors.current.basicColor.color_FFFFFF)
            .padding(vertical = 20.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ){
            PWCText(
                text = "What we offer",
                style = localTextStyles.current.h3Bold
            )
            Spacer(modifier = Modifier.size(2.dp))
            PWCText(
                text = "Get an up-close look at our program, inquire, and discover its advantages!",
                color = localThemeColors.current.textPaletteColors.body_text_1_AAA,
                style = localTextStyles.current.bodySmallMedium
            )
            // An empty URL hides the player completely. When shown, it starts paused and unmuted,
            // and its restart and stop callbacks do nothing.
            if(videoUrl.isNotEmpty()) {
                VideoPlayer(
                    modifier = Modifier.padding(vertical = 14.dp).aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(16.dp)),
                    videoUrl = videoUrl,
                    isPlaying = false,
                    isMuted = false,
                    onVideoRestart = { _, _ -> },
                    onVideoStop = { _, _ -> })
            }
        }

       // Pages have a fixed width of 350dp. The end padding of 44dp is larger than the 16dp start
       // padding, so part of the next card shows at the right edge. Up to two pages beyond the
       // visible ones stay composed.
       HorizontalPager(
           state = state,
           contentPadding = PaddingValues(start = 16.dp, end = 44.dp),
           pageSize = PageSize.Fixed(350.dp),
           beyondViewportPageCount = 2,
           pageSpacing = 12.dp) {
           // The order of checks sets the priority. canJoin is checked before isAlreadyRegistered,
           // so a session with both set to true is shown as LIVE, not BOOKED. Only a session with
           // both false becomes UNBOOKED.
           val status = when {
               demoSessions[it].canJoin -> BookingStatus.LIVE
               demoSessions[it].isAlreadyRegistered -> BookingStatus.BOOKED
               else -> BookingStatus.UNBOOKED
           }
           // The card's parameterless onClick is wrapped so it reports which session was tapped.
           // onJoinSession is passed through unchanged, because the card calls it with its own
           // session.
           DemoSessions(
               bookingStatus = status,
               demoSession = demoSessions[it],
               onClick = { onClick(demoSessions[it]) },
               onJoinSession = onJoinSession
           )
       }



    }
}

/**
 * Draws one session card: a topic header, subject and date rows, a coloured message strip, and an
 * action area chosen by bookingStatus.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun DemoSessions(
    modifier: Modifier = Modifier,
    bookingStatus: BookingStatus,
    demoSession: DemoSession,
    onClick: () -> Unit,
    onJoinSession: (DemoSession) -> Unit
) {
    // Throws if no Voyager navigator is provided in the composition, even for cards that never
    // navigate.
    val navigator = LocalNavigator.currentOrThrow
    // This is keyed only on startTimeInIso, so it is computed once for each start time and is not
    // recomputed as time passes. The flag keeps its first-composition value until the key changes
    // or the card leaves composition. Instant.parse throws on a malformed ISO string. Example: a
    // start of 10:00:00 and a now of 10:05:01 give 301 seconds, which is true. Exactly 300
    // seconds, or a start time in the future (a negative duration), gives false.
    val startedMoreThanFiveMinutesAgo = remember(demoSession.startTimeInIso) {
        val startTime = Instant.parse(demoSession.startTimeInIso)
        val durationSinceStart = Clock.System.now() - startTime

        // 300 seconds = five minutes
        durationSinceStart.inWholeSeconds > 300
    }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .border(
                BorderStroke(
                    1.dp,
                    localThemeColors.current.pwStrokeColor.strokeLight
                ), RoundedCornerShape(16.dp)
            )
    ) {

        // The header has a fixed height of 84dp, and the topic is capped at two lines so it fits
        // inside it.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(84.dp)
                .background(localThemeColors.current.secondaryColor.secondary_indigo_50).padding(12.dp)
        ) {
            PWCText(
                modifier = Modifier.align(Alignment.CenterStart),
                text = demoSession.topic,
                color = localThemeColors.current.secondaryColor.secondary_blue_600,
                style = localTextStyles.current.h3SemiBold,
                maxLines = 2
            )
        }

        // A fixed height of 50dp holds the two option rows with 8dp between them.
        Column(
            modifier = Modifier.padding(top = 14.dp).height(50.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UpcomingDemoSessionOptions(
                icon = Res.drawable.ic_subjects,
                optionName = "Subject",
                optionDescription = demoSession.subjects
            )
            UpcomingDemoSessionOptions(
                icon = Res.drawable.ic_calendar,
                optionName = "Date & Time",
                optionDescription = "${demoSession.date}, ${demoSession.startTime}"
            )

        }
        // Chooses the strip's background, message and text colour. BOOKED uses green with white
        // text. UNBOOKED and LIVE share the primary colours and differ only in the message.
        val (backgroundColor,message,color) = when(bookingStatus){
            BookingStatus.BOOKED->{
                Triple( localThemeColors.current.secondaryColor.secondary_green_600,"Get ready for an exciting experience!",localThemeColors.current.basicColor.color_FFFFFF)
            }
            BookingStatus.UNBOOKED->{ Triple(localThemeColors.current.primaryColor.primary_50,"Only a few spots left! Hurry!",localThemeColors.current.primaryColor.primary_700)}
            BookingStatus.LIVE->{
                Triple(localThemeColors.current.primaryColor.primary_50,"Get ready for an exciting experience!",localThemeColors.current.primaryColor.primary_700)
            }
        }
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 14.dp)) {
            // Both children sit in one Box, so they overlap. The 48dp message strip is drawn
            // first. The action area starts 24dp down and is drawn on top of it, so only the upper
            // part of the strip, where the top-aligned message sits, stays visible.
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.height(48.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(backgroundColor)
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    PWCText(
                        text  = message,
                        color = color,
                        style = localTextStyles.current.bodySmallSemiBold
                    )
                }
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp)

                ) {
                    when (bookingStatus) {
                        // A booked card gets a static grey panel with a tick-style icon in the
                        // top-end corner and no click handling.
                        BookingStatus.BOOKED -> {
                            Box(
                                modifier = Modifier
                                    .height(48.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(localThemeColors.current.greyPaletteColors.grey_6)
                                    .fillMaxWidth()
                            ) {
                                Image(
                                    painter = painterResource(Res.drawable.ic_booked),
                                    contentDescription = "Session Booked",

                                    modifier = Modifier.align(Alignment.TopEnd).padding(end = 16.dp)
                                )
                                PWCText(
                                    modifier = Modifier.align(Alignment.Center),
                                    text = "Booked",
                                    style = localTextStyles.current.bodyRegMedium.copy(letterSpacing = 2.sp),
                                    color = localThemeColors.current.textPaletteColors.body_text_1_AAA
                                )
                            }
                        }

                        // Booking is left entirely to the caller. From the pager, this invokes
                        // onClick with this card's session.
                        BookingStatus.UNBOOKED -> {
                            PWCButton(
                                modifier = Modifier.fillMaxWidth(),
                                type = ButtonType.SECONDARY,
                                text = "Book a FREE Demo",
                                onClick = onClick
                            )
                        }

                        // A live card is the only one that navigates from inside this composable.
                        BookingStatus.LIVE -> {
                            PWCButton(
                                modifier = Modifier.fillMaxWidth(),
                                type = ButtonType.PRIMARY,
                                text = "Join Session".plus(if (startedMoreThanFiveMinutesAgo) "@${demoSession.startTime}" else ""),
                                onClick = {
                                    onJoinSession(demoSession)
                                    val demoUrl =
                                        BuildKonfig.WEB_URL + "/classroom/pw-live-class/${demoSession.scheduleId}?webview=${true}"
                                    val liveClassExtension =
                                        RecordedLiveClassExtension(demoUrl,true,demoSession.scheduleId,demoSession.batchId)

                                    navigator.push(liveClassExtension)
                                }

                            )
                        }
                    }
                }
            }
        }


    }
}

/**
 * Shows one labelled detail row: an icon, a 6dp gap, the label followed by " : ", and then the
 * value.
 */
@Composable
fun UpcomingDemoSessionOptions(
    modifier: Modifier = Modifier,
    icon: DrawableResource,
    optionName: String,
    optionDescription: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(icon), contentDescription = "option")

        Spacer(modifier = Modifier.size(6.dp))
        PWCText(text = "$optionName : ", style = localTextStyles.current.bodyRegMedium)
        // The value is limited to a single line with an ellipsis, so a long subject list does not
        // grow the row past the fixed-height column that contains it.
        PWCText(
            text = optionDescription,
            style = localTextStyles.current.bodyRegSemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    }
}
