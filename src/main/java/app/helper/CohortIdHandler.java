package app.helper;

/**
 * Shared by the screens through the application graph; holds the cohort the courses tab last chose.
 */
public final class CohortIdHandler {
    private String cohortId;

    public void saveCohortId(String cohortId) {
        this.cohortId = cohortId;
    }
}
