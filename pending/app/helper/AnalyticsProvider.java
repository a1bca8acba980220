package app.helper;

/**
 * Each constant's string value is identical to its name, in upper case.
 */
public enum AnalyticsProvider {
    FIREBASE("FIREBASE"),
    FLURRY("FLURRY"),
    MOE("MOE"),
    ADJUST("ADJUST");

    private static final Pg.a_2 lookup = Pg.b_2.a(values());
    private final String value;

    AnalyticsProvider(final String value) {
        this.value = value;
    }
}
