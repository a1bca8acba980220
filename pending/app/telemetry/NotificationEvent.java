/*
 * Adds notification state to ReportEvent's JSON: the enabled flag always, the key only when
 * present.
 */
package app.telemetry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationEvent extends ReportEvent {

    public final String key;
    public final boolean enabled;

    public NotificationEvent(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();
        // TextUtils.isEmpty treats both null and the empty string as empty, so either omits the
        // key entry.
        if (!TextUtils.isEmpty(key)) {
            obj.put("fl.notification.key", key);
        }
        obj.put("fl.notification.enabled", enabled);
        return obj;
    }
}
