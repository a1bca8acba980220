package app.util;

/**
 * A competitions section; the code doubles as the section list's view type, so codes are distinct.
 */
public enum CompetitionStatus {
    LIVE_AND_UPCOMING(0),
    PREVIOUS(1);

    private final int code;

    CompetitionStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
