/*
 * Shop screen sections, from info and pathway through commodities, invites and transaction
 * history. Each constant stores a label identical to its name, which getLabel returns.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShopSection {
    INFO("INFO"),
    PATHWAY("PATHWAY"),
    IN_APP_COMMODITY("IN_APP_COMMODITY"),
    EXTERNAL_COMMODITY("EXTERNAL_COMMODITY"),
    INVITE("INVITE"),
    TRANSACTION_HISTORY("TRANSACTION_HISTORY");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    ShopSection(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
