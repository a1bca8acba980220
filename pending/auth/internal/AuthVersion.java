package auth.internal;

import android.text.TextUtils;

import common.VersionRegistry;

/**
 * Looks up the version of the firebase-auth library.
 */
public abstract class AuthVersion {

    /**
     * Gets version.
     *
     * @return the version, or "-1" if it is not known
     */
    static String getVersion() {
        return getLibraryVersion("firebase-auth");
    }

    private static String getLibraryVersion(String moduleId) {

        String version = VersionRegistry.getInstance().getVersion(moduleId);
        // TextUtils.isEmpty also covers null, so a missing, empty or "UNKNOWN" version all map to
        // "-1".
        if (TextUtils.isEmpty(version) || version.equals("UNKNOWN")) {
            version = "-1";
        }
        return version;
    }
}
