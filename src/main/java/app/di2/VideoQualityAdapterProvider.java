/*
 * Supplies a VideoQualityAdapter from DashboardViewModels.createVideoQualityAdapter; Dagger's
 * checkNotNullFromProvides throws NullPointerException if that method returns null.
 */
package app.di2;

import app.videoquality.VideoQualityAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VideoQualityAdapterProvider implements Factory {
    public static VideoQualityAdapter resolve(DashboardViewModels appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.createVideoQualityAdapter());
    }
}
