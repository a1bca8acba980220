/*
 * Stores a given UserStarsState in an exit screen activity's learningSummaryHelper field,
 * replacing any earlier value.
 */
package app.lesson3;

import app.helper.UserStarsState;

import com.fendavo.ui.exitscreen.ExitScreenActivity;

public abstract class ExitWiring {
    public static void injectLearningSummaryHelper(ExitScreenActivity exitScreenActivity, UserStarsState userStarsState) {
        exitScreenActivity.learningSummaryHelper = userStarsState;
    }
}
