/*
 * Subscription states from preview and trial through pro, free curriculum and the two end states;
 * each keeps a label equal to its name, returned by getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionState {

    PREVIEW("PREVIEW"),
    TRIAL("TRIAL"),
    PRO("PRO"),

    FREE_CURRICULUM("FREE_CURRICULUM"),

    TRIAL_END("TRIAL_END"),

    SUBSCRIPTION_END("SUBSCRIPTION_END");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    SubscriptionState(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
