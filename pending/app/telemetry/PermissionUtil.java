/*
 * Answers whether the app context holds a given permission.
 */
package app.telemetry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class PermissionUtil {

    public static boolean hasPermission(String permission) {
        Context context = AppContext.getContext();

        // Without a context the check can't run, so it logs an error and reports the permission as
        // denied.
        if(context != null) {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        CrashReporter.log(Log.ERROR, "PermissionUtil", "Context is null when checking permission.");
        return false;
    }
}
