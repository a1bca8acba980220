/*
 * Supplies an ImageStoryViewModel by having an AppComponent build its sharing view model from six
 * dependencies.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.ShareRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import story.ImageStoryViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class AnalyticsProvider2 implements c_2 {
    public static ImageStoryViewModel provideAnalytics(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5, ShareRepository p6) {
        // Arguments pass through unchanged and in order; the cast to ImageStoryViewModel throws
        // ClassCastException if b_2.d hands back another type.
        return (ImageStoryViewModel) b_2.d(
                instance.provideSharingViewModel(p1, p2, p3, p4, p5, p6));
    }
}
