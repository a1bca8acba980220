/*
 * Adds a long counter to ReportEvent's JSON under one fixed key; the counter is final, so each
 * instance always writes the same value.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameLogCounterEvent extends ReportEvent {

    public final long counter;

    public FrameLogCounterEvent(long counter) {
        this.counter = counter;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();
        obj.put("fl.frame.log.counter", counter);
        return obj;
    }
}
