package app.util;

/**
 * Row kinds of the stream module list; only the constants that the list code names.
 */
public enum ItemViewType {
    MODULE,
    CERTIFICATE,
    COACH,
    ONBOARDING_VIDEO;

    /** The name sent with analytics events. */
    public String getCode() { return name(); }

    /** The row's view type in the list adapter. */
    public int getValue() { return ordinal(); }
}
