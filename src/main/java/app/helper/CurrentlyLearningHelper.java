package app.helper;

/**
 * Shared by the screens through the application graph.
 */
public final class CurrentlyLearningHelper {
    private boolean languageChooserShown;

    /** Set once the first-run language screen has been shown. */
    public void setLanguageChooserShown(boolean shown) {
        languageChooserShown = shown;
    }
}
