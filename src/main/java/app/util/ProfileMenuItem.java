/*
 * Profile menu entries covering settings, contact, app sharing, invites and five social connect
 * items, each with a label equal to its constant name. getLabel returns the label, matching name()
 * for every entry.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileMenuItem {

    SETTINGS("SETTINGS"),
    CONTACT_US("CONTACT_US"),
    SHARE_APP("SHARE_APP"),
    INVITE_AND_EARN("INVITE_AND_EARN"),
    INSTAGRAM_CONNECT("INSTAGRAM_CONNECT"),
    FACEBOOK_CONNECT("FACEBOOK_CONNECT"),
    TELEGRAM_CONNECT("TELEGRAM_CONNECT"),
    TWITTER_CONNECT("TWITTER_CONNECT"),
    YOUTUBE_CONNECT("YOUTUBE_CONNECT");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    ProfileMenuItem(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
