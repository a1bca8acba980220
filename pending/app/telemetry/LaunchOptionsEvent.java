/*
 * Serializes one launch option key and its list of values into ReportEvent's JSON, with the values
 * as a JSON array.
 */
package app.telemetry;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchOptionsEvent extends ReportEvent {

    public final String key;
    public final List values;

    public LaunchOptionsEvent(String key, List values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();

        JSONArray values_array = new JSONArray();

        // Values keep list order; an empty list gives an empty array and a null list throws.
        for(Object v : values) values_array.put(v);

        obj.put("fl.launch.options.key", key);
        obj.put("fl.launch.options.values", values_array);
        return obj;
    }

}
