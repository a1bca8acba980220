package app.di2;

import app.videoquality.VideoQualityAdapter;

import Sf.c_2;

public abstract class VideoQualityAdapterProvider implements c_2 {
    public static VideoQualityAdapter resolve(AppComponent appComponent) {
        // A non-null result other than VideoQualityAdapter fails this cast.
        return (VideoQualityAdapter) Sf.b_2.d(appComponent.createVideoQualityAdapter());
    }
}
