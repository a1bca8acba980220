package app.telemetry;

import android.text.TextUtils;

public abstract class ArgumentChecks {

    // only the first two arguments are checked
    public static boolean allNotNull(Object... args) {
        for(int i = 0; i < 2; i++) {
            if(args[i] == null) {
                return false;
            }
        }

        return true;
    }

    // only the first four arguments are checked
    public static boolean allNotEmpty(String... args) {
        for(int i = 0; i < 4; i++) {
            if(TextUtils.isEmpty(args[i])) {
                return false;
            }
        }

        return true;
    }
}
