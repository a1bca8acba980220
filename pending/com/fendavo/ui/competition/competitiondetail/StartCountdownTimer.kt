/*
 * Counts down the given total time in one-second steps, and on each tick rewrites the detail
 * screen's tvStartsIn label as "Starts in " followed by the formatted remaining time in bold.
 */
package com.fendavo.ui.competition.competitiondetail

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import k4.CompetitionDetailBinding

import vg.DateFormatter

class StartCountdownTimer(
    totalTime: Long,
    private val activity: CompetitionDetailActivity
): CountDownTimer(totalTime, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val timeString = DateFormatter.formatCountdown(millisUntilFinished)
        val builder = SpannableStringBuilder()
            .append("Starts in ")

        val boldSpan = StyleSpan(Typeface.BOLD)
        // The builder's length after the prefix marks where the time text begins, so the bold span
        // covers only the time and not "Starts in ".
        val start = builder.length

        builder.append(timeString)
        builder.setSpan(
            boldSpan,
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        (activity.binding as CompetitionDetailBinding).tvStartsIn.text = builder
    }

    override fun onFinish() {
    }
}
