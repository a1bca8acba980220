/*
 * Shows a countdown on the activity's start-time label once per second: a plain "Starts in "
 * prefix followed by the remaining time in bold.
 */
package com.fendavo.ui.competition.competitiondetail

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.util.DateUtils

class CountdownTimer(millisInFuture: Long, private val activity: CompetitionDetailActivity) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val timeUntilCompetition = DateUtils.formatDurationAuto(millisUntilFinished)

        val spannableBuilder = SpannableStringBuilder()
            .append("Starts in ")

        val boldSpan = StyleSpan(Typeface.BOLD)
        // The offset is taken before appending, so the bold span covers only the duration and not
        // the prefix.
        val start = spannableBuilder.length
        spannableBuilder.append(timeUntilCompetition)
        spannableBuilder.setSpan(boldSpan, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        activity.binding.tvStartAtTime.text = spannableBuilder
    }

    /**
     * When the countdown ends, the label keeps its last tick's text.
     */
    override fun onFinish() {}
}
