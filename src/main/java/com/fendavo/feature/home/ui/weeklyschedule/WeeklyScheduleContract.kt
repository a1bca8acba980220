/*
 * Defines the weekly schedule screen's state, the events the UI sends in and the one-off effects
 * sent back out. Week holds an inclusive Monday-to-Sunday date range and moves by seven days at a
 * time. Week.initialize records the week containing the current moment in initialWeek, and
 * getCurrentWeekStatus compares other weeks against it. Because State's default currentWeek calls
 * initialize, each State built without an explicit week also resets initialWeek.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

interface WeeklyScheduleContract {

    /**
     * An empty batchId and a null error are the defaults before any data is fetched.
     */
    data class State(
        val isLoadedOnce: Boolean = false,
        val isLoading:Boolean=false,
        val currentWeek: Week = Week.initialize(),
        val batchId:String="",
        val weeklySchedule: WeeklySchedule = WeeklySchedule(),
        val error: String? = null,
    )

    /**
     * Both dates are inclusive, and endDate is six days after startDate.
     */
    data class Week(
        val startDate: LocalDate,
        val endDate: LocalDate
    ) {
        companion object {
            /**
             * Holds the week from the latest initialize call; reading it before any call throws
             * UninitializedPropertyAccessException.
             */
            lateinit var initialWeek: Week

            fun initialize(): Week {
                val currentDateTime: Instant = Clock.System.now()

                // Counts the days back to Monday in the system time zone; for example, a Sunday
                // subtracts 6 and a Thursday subtracts 3.
                val daysToSubtract = when (currentDateTime.toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek) {
                    DayOfWeek.TUESDAY -> 1
                    DayOfWeek.WEDNESDAY -> 2
                    DayOfWeek.THURSDAY -> 3
                    DayOfWeek.FRIDAY -> 4
                    DayOfWeek.SATURDAY -> 5
                    DayOfWeek.SUNDAY -> 6
                    else -> 0 // Monday doesn't need subtraction
                }

                // Subtracts whole days in the system zone so that only the calendar date moves,
                // and the time of day is dropped later by taking .date.
                val startDate = currentDateTime.minus(daysToSubtract, DateTimeUnit.DAY, TimeZone.currentSystemDefault())

                // Adding 6 days to the Monday start gives the Sunday that ends the week.
                val endDate = startDate.plus(6, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault()).date

                val week = Week(startDate.toLocalDateTime(TimeZone.currentSystemDefault()).date, endDate)

                initialWeek = week

                return week
            }
        }

        /**
         * Shifting both ends by 7 days keeps the week Monday-to-Sunday.
         */
        fun nextWeek(): Week {
            return this.copy(
                startDate = this.startDate.plus(7, DateTimeUnit.DAY),
                endDate = this.endDate.plus(7, DateTimeUnit.DAY)
            )
        }

        fun previousWeek(): Week {
            return this.copy(
                startDate = this.startDate.minus(7, DateTimeUnit.DAY),
                endDate = this.endDate.minus(7, DateTimeUnit.DAY)
            )
        }
        /**
         * Takes the uppercase month name, such as MARCH, and keeps its first three letters with a
         * capital first letter, so day 5 gives "Mar 5".
         */
        fun getFormattedDate(date: LocalDate): String {
            val firstThree = date.month.name.take(3).lowercase().replaceFirstChar { it.uppercaseChar() }
            return "$firstThree ${date.dayOfMonth}"
        }

        enum class WeekStatus {
            PREVIOUS {
                override fun toString(): String = "Previous Week"
            },
            CURRENT {
                override fun toString(): String = "Current Week"
            },
            UPCOMING {
                override fun toString(): String = "Upcoming Week"
            }
        }

        /**
         * Data class equality compares both dates; otherwise a later endDate than the recorded
         * week means UPCOMING, and an earlier one means PREVIOUS.
         */
        fun getCurrentWeekStatus(): WeekStatus {
            return when {
                this == initialWeek -> WeekStatus.CURRENT
                initialWeek.endDate < this.endDate -> WeekStatus.UPCOMING
                else -> WeekStatus.PREVIOUS
            }
        }
    }

     /**
      * Actions sent from the UI; the type, fromPage and id fields are passed through as plain
      * strings.
      */
     sealed class Event {
        data class OnScheduleClickEvent(val individualSchedule: IndividualSchedule, val type: String,val fromPage:String): Event()
        data class OnJoinLiveClass(val individualSchedule: IndividualSchedule, val type: String,val fromPage: String,val id:String):Event()
        data class UpcomingClass(val startTime: String?) : Event()
        data object OnPreviousWeekClicked:Event()
        data object OnNextWeekClicked:Event()
        data class FetchData(val batchId: String):Event()
         data class ViewFile(val fileUrl:String):Event()
         data class DownloadFile(val homeWork: HomeWork):Event()
         data object OnBackClicked:Event()
         data object NotAPremiumWebRtc:Event()
         data object AvailableSoon:Event()
         data class ShowSnackBar(val message:String):Event()
         data class OnJoinZoomClass(val individualSchedule: IndividualSchedule, val type: String,val fromPage: String,val id:String):Event()

    }

    /**
     * One-off actions for the UI to carry out, such as opening a viewer, a player or a download,
     * or going back.
     */
    sealed class Effect{
        data class NavigateToPdfViewer(val fileUrl:String):Effect()
        data class DownloadFile(val homeWork: HomeWork):Effect()
        data object NavigateToPreviousScreen:Effect()
        data class OpenVideoPlayer(val url:String):Effect()
        data class OpenLiveVideoPlayer(val url:String,val id:String):Effect()
    }
}
