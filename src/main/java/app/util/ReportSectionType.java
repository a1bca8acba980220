/*
 * Report sections, twelve constants with the last three being share variants. Each holds a label
 * equal to its name and returned by getLabel, so label and name() agree throughout.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportSectionType {
    PERFORMANCE("PERFORMANCE"),
    ACHIEVEMENT("ACHIEVEMENT"),
    PROFICIENCY("PROFICIENCY"),
    SKILL("SKILL"),
    CONCEPT("CONCEPT"),
    SUGGESTION("SUGGESTION"),
    SUMMARY("SUMMARY"),
    COURSE("COURSE"),
    COMPETITION("COMPETITION"),
    OVERALL_REPORT_CARD_SHARE("OVERALL_REPORT_CARD_SHARE"),
    ACHIEVEMENT_SHARE("ACHIEVEMENT_SHARE"),
    OUTCOMES_SHARE("OUTCOMES_SHARE");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    ReportSectionType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
