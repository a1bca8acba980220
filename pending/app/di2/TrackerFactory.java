/*
 * Produces the analytics tracker that AppModule.provideAnalyticsTracker builds from
 * UserPreferences, either statically or through get, which pulls the preferences from the stored
 * a_2.
 */
package app.di2;

import app.prefs.UserPreferences;

import Kg.a_2;

import Sf.b_2;
import Sf.c_2;

import app.analytics2.AppsFlyerTracker;

public final class TrackerFactory implements c_2 {
    private final AppModule module;
    private final a_2 provider;

    public TrackerFactory(AppModule instance, a_2 p1) {
        this.module = instance;
        this.provider = p1;
    }

    public static AppsFlyerTracker provideTracker(AppModule instance, UserPreferences userPreferences) {
        return (AppsFlyerTracker) b_2.d(
                instance.provideAnalyticsTracker(userPreferences));
    }

    public static TrackerFactory create(AppModule instance, a_2 p1) {
        return new TrackerFactory(instance, p1);
    }

    @Override
    public AppsFlyerTracker get() {
        // Each get fetches UserPreferences again and calls the module anew, since nothing is
        // stored here; a source of another type fails the cast.
        return TrackerFactory.<AppsFlyerTracker>provideTracker(this.module, (UserPreferences) provider.get());
    }
}
