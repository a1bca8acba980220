package app.util;

/**
 * Row kinds of a text/image lesson list; only the constants that the list code names.
 * type is the served text/image category, value the list's view type.
 */
public enum TextImageType {
    TEXT("TEXT", 0),
    IMAGE("IMAGE", 1);

    private final String type;
    private final int value;

    TextImageType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
