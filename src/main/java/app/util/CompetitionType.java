package app.util;

/**
 * A competition's section by its dates, under the label the competitions API takes in its path.
 */
public enum CompetitionType {
    LIVE_COMPETITION("LIVE"),
    UPCOMING_COMPETITION("UPCOMING"),
    PREVIOUS_COMPETITION("PREVIOUS");

    private final String label;

    CompetitionType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
