/*
 * Stateless singleton that decides whether a prompt may be shown by running a chain of early-exit
 * checks over counts and timestamps supplied by the caller.
 */
package app.util;

public final class PromptEligibility {

    public static final PromptEligibility INSTANCE = new PromptEligibility();

    private PromptEligibility() {
    }

    // Decides whether the prompt may be shown again, based on counts and elapsed time.
    public final boolean isEligible(boolean enableConfig,
                                    long currentTimestamp,
                                    int promptCount,
                                    long firstVisitTime,
                                    long lastVisitTime,
                                    long lastPromptTime,
                                    int sessionCount,
                                    int promptLimit,
                                    int cooldownPeriod,
                                    int sessionThreshold) {

        if (!enableConfig) return false;

        // A count equal to the limit already fails, so a limit of 3 lets through only counts 0, 1
        // and 2.
        if (promptCount >= promptLimit) return false;

        // Rejects when the first and last visit times are equal and at least one prompt has
        // already been counted.
        if (lastVisitTime == firstVisitTime && promptCount > 0) return false;

        // A session count at or above the threshold blocks the prompt, so a threshold of 5 allows
        // counts 0 to 4.
        if (sessionCount >= sessionThreshold) return false;

        // Passes once the cooldown has elapsed: lastPromptTime 1000 with cooldown 500 passes at
        // 1500 or later; the int cooldown is widened to long before the addition.
        return lastPromptTime + cooldownPeriod <= currentTimestamp;
    }
}
