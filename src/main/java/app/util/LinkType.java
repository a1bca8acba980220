/*
 * Link kinds, from NONE through the HTML event variants, each holding a label identical to its
 * name; getLabel returns it, so label and name() agree for every constant.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinkType {

    NONE("NONE"),
    DEEPLINK("DEEPLINK"),
    WEB("WEB"),

    HTML_PLAIN("HTML_PLAIN"),

    HTML_EVENT_REGISTER("HTML_EVENT_REGISTER"),

    HTML_EVENT_REGISTERED("HTML_EVENT_REGISTERED");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    LinkType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
