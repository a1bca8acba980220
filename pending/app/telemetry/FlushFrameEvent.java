/*
 * Adds a flush frame code and reason to the JSON built by ReportEvent, under two fixed keys.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushFrameEvent extends ReportEvent {

    public int frameCode;
    public String reason;

    public FlushFrameEvent(int frameCode, String reason) {
        this.frameCode = frameCode;
        this.reason = reason;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();
        obj.put("fl.flush.frame.code", frameCode);
        // A null reason leaves no reason entry, since org.json's put with a null value removes the
        // mapping.
        obj.put("fl.flush.frame.reason", reason);
        return obj;
    }
}
