package app.util;

/**
 * Row kinds of a text/image lesson list; only the constants that the list code names.
 */
public enum TextImageType {
    TEXT,
    IMAGE
}
