// A stand-in for the video-player SDK's Logger (com.ralronia.aegis; the SDK's own class is not in
// the tree): its log calls go to android.util.Log, and Ids hands out view ids.
package common;

import android.util.Log;
import android.view.View;

public final class Logger {
    private Logger() {}

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static final class Ids {
        private Ids() {}

        public static int next() {
            return View.generateViewId();
        }
    }
}
