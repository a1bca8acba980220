package app.di2;

import app.videoquality.VideoQualityAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VideoQualityAdapterProvider implements Factory {
    public static VideoQualityAdapter resolve(DashboardViewModels appComponent) {
        // A non-null result other than VideoQualityAdapter fails this cast.
        return Preconditions.checkNotNullFromProvides(appComponent.createVideoQualityAdapter());
    }
}
