/*
 * Keeps the last known device location and reports it as LocationUpdate objects. The listener
 * given to the owner tracks whether the session is in the foreground and, on entering it,
 * refreshes the location and passes an update to t; the v override hands m a Task2 that does the
 * same refresh for the new callback. Both paths share enabled, foreground, locationRequested and
 * lastLocation.
 */
package app.telemetry;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.flurry.sdk.C0_2;
import com.flurry.sdk.D0_2;

public final class LocationProvider extends C0_2 {

    public boolean enabled = true;
    private boolean locationRequested = false;
    private boolean foreground = false;

    private Location lastLocation;
    protected Listener listener;
    private D0_2 owner;

    public LocationProvider(D0_2 owner) {
        super("LocationProvider");

        listener = new Listener() {
            @Override
            public void onEvent(Object event) {
                // Any event other than a SessionChangeEvent would fail this cast.
                SessionChangeEvent sv = (SessionChangeEvent)event;
                foreground = sv.state == SessionState.FOREGROUND;
                if (foreground) notifyLocation();
            }
        };

        this.owner = owner;
        owner.v(listener);

    }

    private Location fetchLocation() {
        // When disabled or in the background this returns null without touching locationRequested,
        // so the flag keeps its last value.
        if (!enabled || !foreground) {
            return null;
        }

        String provider;
        LocationManager locationManager;
        // Fine permission selects the passive provider, coarse the network provider; with neither,
        // the flag is cleared.
        if (PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        } else if (PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            locationRequested = false;
            return null;
        }

        locationRequested = true;

        locationManager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.getLastKnownLocation(provider);
        }

        return null;
    }

    public final void notifyLocation() {
        Location loc;
        // A null fetch keeps the previous lastLocation, so an update can carry an older or null
        // location.
        if ((loc = fetchLocation()) != null) {
            lastLocation = loc;
        }

        t(new LocationUpdate(enabled, locationRequested, lastLocation));
    }

    @Override
    public final void v(final Listener callback) {
        super.v(callback);
        m(new Task2() {
            @Override
            public void execute() {
                Location loc;
                if ((loc = fetchLocation()) != null) {
                    lastLocation = loc;
                }
                callback.onEvent(new LocationUpdate(enabled, locationRequested, lastLocation));
            }
        });
    }
}
