package app.util;

/**
 * Row kinds of the stream module list; only the constants that the list code names.
 */
public enum ItemViewType {
    MODULE,
    CERTIFICATE,
    COACH,
    ONBOARDING_VIDEO
}
