/*
 * Checkout actions, each storing a label string that equals its constant name; getLabel returns
 * it, so the label matches name() for every constant.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckoutAction {

    ADD_ADDRESS("ADD_ADDRESS"),
    BUY("BUY"),
    PAY_NOW("PAY_NOW"),
    PLAN("PLAN"),
    PLAN_VIDEO("PLAN_VIDEO"),

    OTHER_CTA("OTHER_CTA"),
    WA_CONNECT("WA_CONNECT");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    CheckoutAction(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
