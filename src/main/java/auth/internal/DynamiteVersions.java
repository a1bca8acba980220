package auth.internal;

/**
 * Cached module versions; -1 until they have been looked up.
 */
public abstract class DynamiteVersions {

    /**
     * Static and process-wide; if either field is -1, the next AuthModuleCallable.call() repeats
     * the lookup.
     */
    static int moduleStatus = -1;

    static int moduleVersion = -1;
}
