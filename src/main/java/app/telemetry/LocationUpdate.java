/*
 * Carries one location result: requestId is always -1, as the constructor never sets it, and
 * location may be null when none is known.
 */
package app.telemetry;

import android.location.Location;

public final class LocationUpdate {

    public final int requestId = -1;
    public boolean enabled;
    public boolean locationAvailable;
    public final Location location;


    public LocationUpdate(boolean enabled, boolean locationAvailable, Location location) {
        this.enabled = enabled;
        this.locationAvailable = locationAvailable;
        this.location = location;
    }
}
